/*
 * Helpers for Robolectric screen tests: the application context, flag reset, a fake network state,
 * fake-time advancing, and reads of started intents and toasts.
 */
package com.zalrelio.zbthz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.zalrelio.zbthz.ui.ad.TTAdManagerHolder
import com.zalrelio.zbthz.util.ConfigUtil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared steps of the screen tests. */
object TestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The process-wide flags that a test may have set go back to their launch values. */
    fun resetFlags() {
        // These are process-wide statics, so a value one test sets would otherwise leak into the
        // next.
        ConfigUtil.hasGuide = false
        ConfigUtil.isWhite = false
        ConfigUtil.isOpenAd = false
        TTAdManagerHolder.sInit = false
    }

    fun setOnline(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A connected Wi-Fi NetworkInfo makes activeNetworkInfo connected; null leaves no active
        // network, so NetWorkUtils.isNetworkConnected reports false.
        shadowOf(manager).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true)
            else null
        )
    }

    /**
     * Runs main-looper tasks due within millis of fake time; advance(0) runs only what is already
     * due.
     */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Removes the intent it returns, so repeated calls walk through the launches and yield null
     * once none remain.
     */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
