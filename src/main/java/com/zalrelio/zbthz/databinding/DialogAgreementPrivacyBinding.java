/*
 * Created by UserGuideActivityDialog through inflate(layoutInflater); bind() checks the four
 * TextViews in turn and throws on the first one absent. The dialog's content is getRoot(), a
 * LinearLayout, and callers set texts and click handlers through the public fields.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;

/**
 * Binds R.layout.dialog_agreement_privacy, a LinearLayout root with a title, a text and two
 * buttons.
 */
public final class DialogAgreementPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  private DialogAgreementPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds a detached root, for a dialog that attaches it through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the inflater never adds the view to parent
    // itself.
    View root = inflater.inflate(R.layout.dialog_agreement_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree, content, exit, title; if two are missing, the exception
    // names the earlier one, since id keeps the id of the lookup that broke out.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four found; the cast assumes the layout root is a LinearLayout and fails with
      // ClassCastException otherwise.
      return new DialogAgreementPrivacyBinding((LinearLayout) rootView, tvAgree, tvContent, tvExit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name, e.g. package:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
