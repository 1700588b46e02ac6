/*
 * Shows a splash ad from the TTAdSdk library inside the given FrameLayout, then moves on to
 * PlayStartActivity. startAd initialises the SDK through TTAdManagerHolder; on success it opens
 * AdStartupActivity with the slot id and fromType as extras, on failure it goes straight to
 * PlayStartActivity, and either way it finishes the calling activity. Creating a KpControl
 * requests the ad only if TTAdManagerHolder.sInit is set. requestAd loads a full-screen slot with
 * a 3000 ms timeout and puts the loaded view into fl. On render success it attaches
 * SplashAdListener, which handles the close. Load or render failures go through goToMainActivity,
 * which the isOpen flag limits to one run.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.blankj.utilcode.util.LogUtils
import com.hss01248.dialog.ScreenUtil
import com.zalrelio.api.utils.ToastUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.ui.main.PlayStartActivity
import com.zalrelio.zbthz.util.LaunchUtil
import com.zalrelio.zbthz.util.OnAdInitListener
import com.zalrelio.zbthz.util.UIUtils

import java.lang.ref.WeakReference

class KpControl constructor(var mContext: Context?, val  fl:FrameLayout) {
    companion object{
        fun  startAd( context: Context){
            // Both callbacks leave the current screen: success hands off to AdStartupActivity and
            // failure skips the ad entirely.
            TTAdManagerHolder.Inst().init(
                context,
                "5683522",
                context.getString(R.string.app_name),
                object : OnAdInitListener {
                    override fun success() {
                        val adManager: TTAdManager = TTAdSdk.getAdManager()
                        adManager.setThemeStatus(1)
                        LogUtils.d(
                            "穿山甲sdk版本号：" + adManager.sdkVersion
                        )
                        val intent = Intent(
                            context,
                            AdStartupActivity::class.java
                        )
                        // The extras are passed as strings, so "0" is a String rather than an Int.
                        intent.putExtra("adId", "891211337")
                        intent.putExtra("fromType", "0")
                        // context must be an Activity, because it is cast in order to finish it
                        // after the new activity has been started.
                        context.startActivity(intent)
                        (context as Activity).finish()
                    }

                    override fun fail() {
                        LogUtils.d("穿山甲开屏 fail：")
                        LaunchUtil.launchActivity(
                            context,
                            PlayStartActivity::class.java
                        )
                        (context as Activity).finish()
                    }
                })
        }
    }

    /**
     * Set by goToMainActivity so that later calls do nothing and PlayStartActivity is launched at
     * most once by this instance.
     */
    private var isOpen:Boolean=false

    //开屏广告加载超时时间,单位ms
    val TAG = "穿山甲开屏"
    val AD_TIME_OUT = 3000
    private var mTTAdNative: TTAdNative? = null

    /**
     * Holds the most recently loaded ad; it is assigned in onSplashLoadSuccess.
     */
    private var ad: CSJSplashAd? = null

    fun destroy() {}

    fun showBannerAd() {}

    //创建广告实例
    fun requestAd() {
        // Needs an initialised SDK, which the init block checks through TTAdManagerHolder.sInit
        // before calling this method.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext)
        val dm = DisplayMetrics()
        ScreenUtil.getWindowManager().defaultDisplay.getRealMetrics(dm)
        val statusBarHeight = UIUtils.getStatusBarHeight(mContext).toInt()
        val width = UIUtils.getScreenWidthInPx(mContext)
        // The requested height is the screen height plus the status bar. For example, width 1080,
        // screen height 2300 and a status bar of 80 request a 1080x2380 image.
        val height = UIUtils.getScreenHeight(mContext) + statusBarHeight
        val adSlot = AdSlot.Builder()
            .setCodeId("891211337")
            .setImageAcceptedSize(
                width,
                height
            )
            .build()
        // Created once before loading, then attached to the ad in onSplashRenderSuccess.
        val listener: CSJSplashAd.SplashAdListener =
            SplashAdListener(mContext)
        // The !! holds because mTTAdNative was assigned at the start of this method. The last
        // argument is the load timeout.
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener{
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                Log.e(TAG, "CSJActivity-onSplashLoadSuccess")
                if (csjSplashAd == null) {
                    return
                }
                ad = csjSplashAd
                val view = ad?.getSplashView()
                // The view is detached first because addView throws IllegalStateException if the
                // view still has a parent.
                UIUtils.removeFromParent(view)
                //成功获取开屏广告，设置到容器中
                fl.removeAllViews()
                fl.addView(view)
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                Log.e(
                    TAG, "CSJActivity-onSplashLoadFail, errorCode: " + error.code + ", errorMsg: "
                            + error.msg
                )
                // A load failure or timeout skips the ad and opens the main screen.
                goToMainActivity()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                Log.e(TAG, "CSJActivity-onSplashRenderSuccess")
                // Show, click and close events are only reported from this point, once the ad has
                // rendered.
                csjSplashAd.setSplashAdListener(listener)

                // 4: 下载类广告
                if (csjSplashAd.getInteractionType() == 4) {
                    // Download progress is logged only for ads of that interaction type.
                    csjSplashAd.setDownloadListener(SplashDownloadListener())
                }
            }

            override fun onSplashRenderFail(
                csjSplashAd: CSJSplashAd,
                csjAdError: CSJAdError
            ) {
                Log.e(
                    TAG,
                    "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.code + ", errorMsg: "
                            + csjAdError.msg
                )
                // A render failure leaves the same way as a load failure; isOpen stops a second
                // launch if both failures occur.
                goToMainActivity()
            }

        }, AD_TIME_OUT)
    }

    /**
     * 跳转到主页面
     */
    fun goToMainActivity() {
        // If called twice, for example after a load failure and then a render failure, the second
        // call finds isOpen true and returns.
        if (!isOpen) {
            if (null != mContext) {
                mContext!!.startActivity(
                    Intent(
                        mContext,
                        PlayStartActivity::class.java
                    )
                )
            }
            (mContext as Activity?)!!.finish()
            // Set after finishing, so later failure callbacks are ignored.
            isOpen=true
        }
    }

    /**
     * Holds the activity weakly. When the ad closes, it launches PlayStartActivity and finishes
     * the activity, and it neither reads nor sets KpControl's isOpen.
     */
    class SplashAdListener(//提供广告的监听器
                                   context: Context?
    ) :
        CSJSplashAd.SplashAdListener {
        val TAG = "KpControl"
        /**
         * The cast runs at construction, so KpControl has to be given an Activity, or
         * ClassCastException is thrown here.
         */
        var mContextRef: WeakReference<Activity> =
            WeakReference(context as Activity)

        override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
            Log.d(TAG, "onAdShow")
        }

        override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
            Log.d(TAG, "onAdClicked")
        }

        override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
            goToMainActivity()
        }

        private fun showToast(context: Context?, msg: String) {
            if (context != null) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg)
                }
            }
        }

        /**
         * Navigates through the weak reference, calling get() separately for the check, the launch
         * and finish().
         */
        private fun goToMainActivity() {
            if (null != mContextRef.get()) {
                mContextRef.get()!!.startActivity(
                    Intent(mContextRef.get(), PlayStartActivity::class.java)
                )
            }
            mContextRef.get()!!.finish()
        }
    }

    /**
     * Logs the download state of a download-type splash ad.
     */
    class SplashDownloadListener
        : TTAppDownloadListener {
        val TAG = "KpControl"
        // Each progress update calls onDownloadActive, and this flag limits the "downloading" log
        // to the first one.
        private var hasShow = false
        override fun onIdle() {}
        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            if (!hasShow) {
                Log.d(TAG, "下载中...")
                hasShow = true
            }
        }

        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            Log.d(TAG, "下载暂停...")
        }

        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String,
            appName: String
        ) {
            Log.d(TAG, "下载失败...")
        }

        override fun onDownloadFinished(
            totalBytes: Long,
            fileName: String,
            appName: String
        ) {
            Log.d(TAG, "下载完成...")
        }

        override fun onInstalled(fileName: String, appName: String) {
            Log.d(TAG, "安装完成...")
        }
    }


    /**
     * Kotlin runs property initialisers and init blocks in the order they appear, so placing this
     * block last ensures TAG, AD_TIME_OUT and fl are ready before requestAd. If the SDK is not
     * initialised, nothing is loaded and no navigation happens.
     */
    init {
        if (TTAdManagerHolder.sInit) {
            //拉取开屏广告代码
            requestAd()
        }
    }
}
