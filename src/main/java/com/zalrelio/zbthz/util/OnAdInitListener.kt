/*
 * Callback pair to which TTAdManagerHolder.init reports the outcome of starting the SDK.
 */
package com.zalrelio.zbthz.util

/** The outcome of starting the ad SDK. */
interface OnAdInitListener {
    fun success()

    fun fail()
}
