// Stand-in for androidx.constraintlayout (its dependencies are not served here): a plain layout
// that holds its children as a FrameLayout does; no constraints are read.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
