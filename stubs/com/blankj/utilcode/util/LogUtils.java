// Stand-in for Blankj's utilcode (its dependencies are not served here): debug logging of the
// given values, joined by spaces, to logcat.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
  private LogUtils() {}

  public static void d(Object... contents) {
    // The tag here is always LogUtils; utilcode's default tag is the calling class's file name.
    Log.d("LogUtils", TextUtils.join(" ", contents));
  }
}
