// Stand-in for the com.hss01248.dialog library (not served here): the window manager of the
// application that init() was given.
package com.hss01248.dialog;

import android.content.Context;
import android.view.WindowManager;

public final class ScreenUtil {
  private static Context context;

  private ScreenUtil() {}

  public static void init(Context appContext) {
    context = appContext.getApplicationContext();
  }

  public static WindowManager getWindowManager() {
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }
}
