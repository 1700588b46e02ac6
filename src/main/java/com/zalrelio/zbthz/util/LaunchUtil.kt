/*
 * Starts an activity of the given class from the supplied context.
 */
package com.zalrelio.zbthz.util

import android.content.Context
import android.content.Intent

object LaunchUtil {
    fun launchActivity(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
    }
}
