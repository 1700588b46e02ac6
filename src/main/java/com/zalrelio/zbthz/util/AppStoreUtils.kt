/*
 * Opens the app store listing for a package with an ACTION_VIEW intent on a market URI.
 */
package com.zalrelio.zbthz.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppStoreUtils {
    /** Opens the app store's page of packageName; nothing happens where no store is installed. */
    fun jumpToStore(context: Context?, packageName: String) {
        // NEW_TASK allows a non-activity context to start the intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // A null context skips the launch without error.
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
