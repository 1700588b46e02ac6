/*
 * Checks connectivity through the active network; a null context or no active network yields
 * false.
 */
package com.zalrelio.zbthz.util

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {
    /** Whether the active network is connected. */
    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
