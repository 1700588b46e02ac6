/*
 * Loads a full-screen video ad from the TTAdSdk ad SDK as soon as the object is constructed, and
 * shows it over the hosting activity once it has been cached. requestAd builds the slot and starts
 * loading, and the cached-ad callback stores the ad and calls showBannerAd, which registers the
 * interaction listener and displays it. A load error finishes the activity. Closing, skipping or
 * tapping the video bar closes it through BaseActivityV.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalrelio.base.base.BaseActivityV

/**
 * mContext must be a BaseActivityV. It is cast to Activity when loading and to BaseActivityV when
 * showing and closing, and these casts throw for any other context or null.
 */
class CpControl constructor(var mContext: Context?) {
    val TAG = "穿山甲 插屏 "

    private var mTTAdNative: TTAdNative? = null
    private var ad: TTFullScreenVideoAd? = null


    init {
        if (TTAdManagerHolder.sInit) {
            requestAd()
        }
    }

    /**
     * Requests a single portrait ad.
     */
    fun requestAd() {
        //创建广告请求参数AdSlot
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        //获取屏幕宽高
        val displayMetrics = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_FULLSCREEN_CODE_ID") //广告位id
            .setOrientation(1) //竖屏
            .setAdLoadType(TTAdLoadType.LOAD) //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载
            .setAdCount(1)
            .build()

        if (mTTAdNative != null) {
            mTTAdNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    // A failed load finishes the host activity.
                    LogUtils.d(TAG, "onError")
                    (mContext as Activity).finish()
                }

                // At this point the ad is loaded but not cached. Nothing is stored here, so
                // showing waits for the cached callback below.
                override fun onFullScreenVideoAdLoad(loadedAd: TTFullScreenVideoAd?) {
                    LogUtils.d(TAG, "onFullScreenVideoAdLoad")
                }

                override fun onFullScreenVideoCached() {
                    LogUtils.d(TAG, "onFullScreenVideoCached")
                }

                // Only this overload stores the ad and shows it at once. The overload without an
                // argument only logs.
                override fun onFullScreenVideoCached(cachedAd: TTFullScreenVideoAd?) {
                    ad = cachedAd
                    showBannerAd()
                }
            })
        }
    }

    /**
     * Registers the interaction listener, then shows the ad on the host. It does nothing useful
     * until the cached callback has set ad.
     */
    fun showBannerAd() {
        if (ad != null) {
            ad?.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() {
                    LogUtils.d(TAG, "InterstitialFull onAdShow")
                }

                // Tapping the video bar, closing and skipping each close the host activity.
                // Finishing the video does not.
                override fun onAdVideoBarClick() {
                    LogUtils.d(TAG, "InterstitialFull onAdVideoBarClick")
                    (mContext as BaseActivityV<*>).closeCurrActivity()
                }

                override fun onAdClose() {
                    LogUtils.d(TAG, "InterstitialFull onAdClose")
                    (mContext as BaseActivityV<*>).closeCurrActivity()
                }

                override fun onVideoComplete() {
                    LogUtils.d(TAG, "InterstitialFull onVideoComplete")
                }

                override fun onSkippedVideo() {
                    LogUtils.d(TAG, "InterstitialFull onSkippedVideo")
                    (mContext as BaseActivityV<*>).closeCurrActivity()
                }
            })
        }
        if (ad != null) {
            ad?.showFullScreenVideoAd(
                mContext as BaseActivityV<*>
            )
        } else {
            // Logged when no ad has been cached yet.
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告")
        }
    }
}
