/*
 * Loads one banner express ad from the TTAdSdk ad SDK into a given FrameLayout, but only when
 * TTAdManagerHolder.sInit is set. The ad is cleared on a load failure, and the container is hidden
 * when the user dislikes the ad. The init block waits for the container to be laid out and picks
 * one of three request methods from its width-to-height ratio. Each request method passes the
 * first returned ad to showBannerAd, which wires the callbacks, attaches the ad view and starts
 * rendering. The current ad lives in mBannerAd: each new load destroys it and replaces it, and
 * destroy releases it.
 */
package com.zalrelio.zbthz.ui.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zalrelio.zbthz.util.UIUtils

/**
 * mContext goes to the SDK and is cast to Activity? for the dislike callback, so it must be an
 * Activity or null. fl is both the container whose size picks the ad slot and the parent of the ad
 * view.
 */
class BannerControl constructor(var mContext: Context?, val fl: FrameLayout) {
    val TAG = "穿山甲 Banner "

    /**
     * Each request call replaces this with a fresh instance.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Holds the last loaded ad. Each successful load destroys the previous ad before overwriting
     * it, so at most one ad is held.
     */
    private var mBannerAd: TTNativeExpressAd? = null


    init {
        if (TTAdManagerHolder.sInit) { //发起广告请求，加载广告
            // Posting defers the size read until after layout. Read earlier, width and height can
            // still be 0.
            fl.post {
                LogUtils.d(fl.width.toFloat().toString() + " =====:===== " + fl.height)
                // 按容器宽高比选择对应尺寸的广告位
                val ratio = fl.width.toFloat() / fl.height.toFloat()
                when (ratio) {
                    4.0f -> {
                        request75Ad()
                    }
                    2.0f -> {
                        request150Ad()
                    }
                    else -> {
                        request250Ad()
                    }
                }
            }
        }
    }

    /**
     * Requests the largest banner. Like the other two request methods, it sizes the slot to
     * 300/375 of the screen width and differs only in code id and aspect ratio. On a 1080 px
     * screen, the width is 864 and the height is 864 / 1.2 = 720.
     */
    fun request250Ad() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val width: Float =
            UIUtils.getScreenWidthInPx(mContext) * 300f / 375
        val adSlot = AdSlot.Builder().setCodeId("YOUR_BANNER_250_CODE_ID")
            .setImageAcceptedSize(width.toInt(), (width / 1.2).toInt()).setAdCount(1).build()
        if (mTTAdNative != null) {
            mTTAdNative!!.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                    // On failure the container is emptied, but its visibility is left unchanged.
                    fl.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // Only the first ad is used. An empty list is logged and leaves whatever is
                    // already shown.
                    if (!ads.isEmpty()) {
                        if (mBannerAd != null) {
                            // The old ad is released before its reference is overwritten, since
                            // afterwards it could no longer be reached to destroy.
                            mBannerAd?.destroy()
                        }
                        LogUtils.d(TAG, "banner load success")
                        mBannerAd = ads[0]
                        showBannerAd()
                    } else {
                        LogUtils.d(TAG, "banner load success, but list is null")
                    }
                }
            })
        }
    }

    /**
     * Same flow with a 2:1 slot, so 864 px wide gives 432 px high.
     */
    fun request150Ad() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val width: Float =
            UIUtils.getScreenWidthInPx(mContext) * 300f / 375
        val adSlot = AdSlot.Builder().setCodeId("YOUR_BANNER_150_CODE_ID")
            .setImageAcceptedSize(width.toInt(), (width / 2).toInt()).setAdCount(1).build()
        if (mTTAdNative != null) {
            mTTAdNative!!.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                    fl.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (!ads.isEmpty()) {
                        if (mBannerAd != null) {
                            mBannerAd?.destroy()
                        }
                        LogUtils.d(TAG, "banner load success")
                        mBannerAd = ads[0]
                        showBannerAd()
                    } else {
                        LogUtils.d(TAG, "banner load success, but list is null")
                    }
                }
            })
        }
    }

    /**
     * Same flow with a 4:1 slot, so 864 px wide gives 216 px high.
     */
    fun request75Ad() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        val width: Float =
            UIUtils.getScreenWidthInPx(mContext) * 300f / 375
        val adSlot = AdSlot.Builder().setCodeId("YOUR_BANNER_75_CODE_ID")
            .setImageAcceptedSize(width.toInt(), (width / 4).toInt()).setAdCount(1).build()
        if (mTTAdNative != null) {
            mTTAdNative!!.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtils.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                    fl.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    if (!ads.isEmpty()) {
                        if (mBannerAd != null) {
                            mBannerAd?.destroy()
                        }
                        LogUtils.d(TAG, "banner load success")
                        mBannerAd = ads[0]
                        showBannerAd()
                    } else {
                        LogUtils.d(TAG, "banner load success, but list is null")
                    }
                }
            })
        }
    }

    /**
     * Called from the load callbacks once mBannerAd is set. The listeners are registered before
     * render() is called at the end, so render results arrive through them. The dislike setup
     * casts mContext to Activity?, which throws for a non-null, non-Activity context.
     */
    fun showBannerAd() {
        if (mBannerAd != null) {
            //设置广告互动监听回调
            mBannerAd?.setExpressInteractionListener(object :
                TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                    LogUtils.d(TAG, "banner clicked")
                }

                override fun onAdShow(view: View, type: Int) {
                    LogUtils.d(TAG, "banner showed")
                }

                override fun onRenderFail(view: View, message: String, code: Int) {
                    LogUtils.d(TAG, "banner renderFail, errCode$code, errMsg: $message")
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    LogUtils.d(TAG, "banner render success")
                    // Makes the container visible again, since a dislike may have hidden it.
                    fl.visibility = View.VISIBLE
                }

            })

            //在banner中显示网盟提供的dislike icon
            mBannerAd?.setDislikeCallback(mContext as Activity?, object :
                TTAdDislike.DislikeInteractionCallback {
                // Choosing a dislike option clears and hides the container. mBannerAd keeps its
                // reference, so destroy can still release it.
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    LogUtils.d(TAG, "banner closed")
                    fl.removeAllViews()
                    fl.visibility = View.GONE
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
            //获取广告view
            val bannerView: View? = mBannerAd?.expressAdView
            if (bannerView != null) {
                //把Banner View 添加到bannerContainer.
                fl.removeAllViews()
                // Any previous view was removed just before, so the container holds only this ad
                // view.
                fl.addView(bannerView)
                fl.visibility = View.VISIBLE
                //调用render开始渲染Banner
                mBannerAd?.render()
            }
        } else {
            // Reached only when no ad has loaded yet.
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告")
        }
    }

    /**
     * Releases the held ad only when the SDK holder reports it is initialised. The field still
     * keeps its reference afterwards.
     */
    fun destroy() {
        //调用destroy()方法释放
        if (TTAdManagerHolder.sInit)
            mBannerAd?.destroy()
    }
}
