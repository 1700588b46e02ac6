/*
 * Binds one row of the activity_play_start_rv_item layout: a LinearLayout root holding a
 * tv_content text view and a view_space view. inflate builds the row and bind resolves both
 * children, throwing with the missing view's name if either is absent.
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

public final class ActivityPlayStartRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewSpace;

  private ActivityPlayStartRvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStartRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStartRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent while leaving attachToParent false lets the row take the
    // container's layout params without being added to it.
    View root = inflater.inflate(R.layout.activity_play_start_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayStartRvItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked before view_space, so when both are missing only tv_content is
    // reported.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPlayStartRvItemBinding((LinearLayout) rootView, tvContent, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
