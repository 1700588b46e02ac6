/*
 * Wraps the activity_menu layout, exposing six FrameLayout entries, a title bar and two text views
 * as final fields. Construction goes through inflate, which inflates the layout and passes its
 * root to bind, or straight through bind on an existing view tree. bind checks nine ids one after
 * another and either returns a fully populated binding or throws for the first id it cannot find.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.TitleBarLayout;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FrameLayout flSuggest;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final FrameLayout flZan;

  @NonNull
  public final TitleBarLayout tblTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMaxScore;

  /**
   * Stores the views as given; callers reach it only through bind, which has already rejected
   * nulls.
   */
  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAbout,
      @NonNull FrameLayout flPrivacy, @NonNull FrameLayout flScore, @NonNull FrameLayout flSuggest,
      @NonNull FrameLayout flUser, @NonNull FrameLayout flZan, @NonNull TitleBarLayout tblTitle,
      @NonNull TextView tvCompany, @NonNull TextView tvMaxScore) {
    this.rootView = rootView;
    this.flAbout = flAbout;
    this.flPrivacy = flPrivacy;
    this.flScore = flScore;
    this.flSuggest = flSuggest;
    this.flUser = flUser;
    this.flZan = flZan;
    this.tblTitle = tblTitle;
    this.tvCompany = tvCompany;
    this.tvMaxScore = tvMaxScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate is told not to attach so it returns the layout root rather than parent;
    // attaching is then done by addView. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each lookup writes its id first, so after
    // a break id names the missing view, e.g. if fl_zan is absent the message reports fl_zan even
    // though the five earlier views were found.
    missingId: {
      id = R.id.fl_about;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.fl_privacy;
      FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.fl_suggest;
      FrameLayout flSuggest = ViewBindings.findChildViewById(rootView, id);
      if (flSuggest == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.fl_zan;
      FrameLayout flZan = ViewBindings.findChildViewById(rootView, id);
      if (flZan == null) {
        break missingId;
      }

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_max_score;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new ActivityMenuBinding((LinearLayout) rootView, flAbout, flPrivacy, flScore,
          flSuggest, flUser, flZan, tblTitle, tvCompany, tvMaxScore);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
