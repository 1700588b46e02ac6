/*
 * Binds the activity_suggest layout, rooted at a RelativeLayout, to an edit field, a
 * StatusBarHeightView, a title bar and a commit text view. inflate produces the view tree and
 * hands its root to bind, which looks the four views up by id and throws for the first one it
 * cannot find, so a returned binding has no null fields.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.TitleBarLayout;
import com.sdx.statusbar.statusbar.StatusBarHeightView;

public final class ActivitySuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TitleBarLayout tblTitle;

  @NonNull
  public final TextView tvCommit;

  private ActivitySuggestBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull StatusBarHeightView statusBar, @NonNull TitleBarLayout tblTitle,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.statusBar = statusBar;
    this.tblTitle = tblTitle;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the layout, so the returned view is the layout root that bind
    // expects; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order et_content, statusBar, tbl_title, tv_commit; id is updated before
    // each lookup so the thrown message names the first absent one.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivitySuggestBinding((RelativeLayout) rootView, etContent, statusBar, tblTitle,
          tvCommit);
    }
    // The id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
