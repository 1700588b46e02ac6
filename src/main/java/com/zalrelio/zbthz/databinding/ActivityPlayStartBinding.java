/*
 * Gives typed access to the eleven required views of the activity_play_start layout, whose root is
 * a ConstraintLayout: an input field, a container, three images, a CircleProgressView, four text
 * views and a plain view. inflate creates the tree and forwards its root to bind; bind resolves
 * each id in declaration order and builds the binding only when all eleven exist. A missing view
 * aborts with a NullPointerException naming it, so code using these fields can skip null checks.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.CircleProgressView;

public final class ActivityPlayStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgMusicClose;

  @NonNull
  public final ImageView imgMusicOpen;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvZan;

  /**
   * Typed only as View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPlayStartBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout fl, @NonNull ImageView img, @NonNull ImageView imgMusicClose,
      @NonNull ImageView imgMusicOpen, @NonNull CircleProgressView progress,
      @NonNull TextView tvCommit, @NonNull TextView tvRestart, @NonNull TextView tvScore,
      @NonNull TextView tvZan, @NonNull View viewTop) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.fl = fl;
    this.img = img;
    this.imgMusicClose = imgMusicClose;
    this.imgMusicOpen = imgMusicOpen;
    this.progress = progress;
    this.tvCommit = tvCommit;
    this.tvRestart = tvRestart;
    this.tvScore = tvScore;
    this.tvZan = tvZan;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; when a parent is
    // given it only shapes the layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_play_start, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayStartBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup control breaks out of this block with id still holding the id just
    // searched, e.g. a missing progress view leaves id set to the progress id after the five
    // earlier lookups passed.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_music_close;
      ImageView imgMusicClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicClose == null) {
        break missingId;
      }

      id = R.id.img_music_open;
      ImageView imgMusicOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicOpen == null) {
        break missingId;
      }

      id = R.id.progress;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so the root cannot satisfy any of these ids.
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ActivityPlayStartBinding((ConstraintLayout) rootView, etInput, fl, img,
          imgMusicClose, imgMusicOpen, progress, tvCommit, tvRestart, tvScore, tvZan, viewTop);
    }
    // The resource name of the failing id makes the exception message identify the view, not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
