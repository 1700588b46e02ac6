/*
 * Singleton around the ad SDK: init() starts it and reports to an OnAdInitListener, sInit records
 * success, and get() returns the SDK's ad manager.
 */
package com.zalrelio.zbthz.ui.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalrelio.zbthz.util.OnAdInitListener

/** Starts the ad SDK; sInit tells whether it has started in this process. */
object TTAdManagerHolder {
    var sInit = false

    fun Inst() = this

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    fun init(context: Context, appId: String, appName: String, listener: OnAdInitListener) {
        TTAdSdk.init(context, appId, appName, object : TTAdSdk.InitCallback {
            override fun success() {
                // Set before the listener runs, so the listener already sees true; fail() leaves
                // sInit as it was.
                sInit = true
                listener.success()
            }

            override fun fail(code: Int, msg: String) {
                listener.fail()
            }
        })
    }
}
