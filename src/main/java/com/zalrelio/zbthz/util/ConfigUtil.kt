/*
 * Holds app-wide ids, hosts, channel and secret as constants, plus mutable flags that live only in
 * memory.
 */
package com.zalrelio.zbthz.util

object ConfigUtil {
    const val app_id = "YOUR_APP_ID"
    const val kp_id = "YOUR_SPLASH_AD_ID"
    const val cp_id = "YOUR_INTERSTITIAL_AD_ID"
    const val banner_250_id = "YOUR_BANNER_250_AD_ID"
    const val banner_150_id = "YOUR_BANNER_150_AD_ID"
    const val banner_75_id = "YOUR_BANNER_75_AD_ID"

    const val HOST = "http://www.baidu.com/"

    const val H5_HOST = "http://www.baidu.com/"

    //渠道号
    const val CHANNEL = "1"

    const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
    /**
     * These vars are not saved anywhere, so each starts false again whenever the process restarts.
     */
    var hasGuide = false
    var isWhite = false//是否为白包
    var isOpenAd = false
    const val openTime = "2025-09-12"
}
