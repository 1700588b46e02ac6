/*
 * View binding for the user guide screen: inflate() builds the layout and passes it to bind(),
 * which finds the three required children by id and throws if any is missing. Screens reach those
 * children through the public final fields and hand getRoot(), a FrameLayout, to setContentView.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.NullLayout;

/**
 * Binds R.layout.activity_user_guide, a FrameLayout root with the content, the guide image and the
 * no-network layout.
 */
public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final NullLayout nl;

  private ActivityUserGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conContent, @NonNull ImageView imgGuide, @NonNull NullLayout nl) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.imgGuide = imgGuide;
    this.nl = nl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so layout params still come from parent, then adds the
    // root itself only when asked.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id, so the message names
    // the first missing view; a layout lacking only nl reports R.id.nl.
    missingId: {
      id = R.id.con_content;
      // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself.
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.nl;
      NullLayout nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityUserGuideBinding((FrameLayout) rootView, conContent, imgGuide, nl);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
