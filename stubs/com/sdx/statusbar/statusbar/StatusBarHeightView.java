// Stand-in for the com.sdx.statusbar library (not served here): a strip as tall as the status bar,
// for pages whose content reaches under it.
package com.sdx.statusbar.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarHeightView extends View {
  public StatusBarHeightView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
    int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
  }
}
