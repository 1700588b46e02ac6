/*
 * Runs the launch guide screen. A first-time user must accept the user and privacy agreements in a
 * dialog that cannot be cancelled, while a returning user goes straight on after a short delay.
 * Both paths end in start(), which hands off to the ad flow or to PlayStartActivity depending on a
 * config switch. setContentView applies the theme and the full-screen window setup before
 * inflating the layout, and init then picks the path. Leaving by the back key takes a second press
 * within three seconds, and the dialog is dismissed on destroy.
 */
package com.zalrelio.zbthz.ui.main

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.kaiyun.sport.ui.main.IUserGuideBase
import com.kaiyun.sport.ui.main.UserGuideImpl
import com.zalrelio.api.manager.TokenManager
import com.zalrelio.api.utils.ToastUtil
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.NetWatchdogUtils
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.base.KYTYBaseActivityV
import com.zalrelio.zbthz.databinding.ActivityUserGuideBinding
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.ui.ad.KpControl
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.NetWorkUtils
import com.zalrelio.zbthz.widget.NullLayout
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class UserGuideActivity : KYTYBaseActivityV<ActivityUserGuideBinding, UserGuideImpl>(), IUserGuideBase {

    /**
     * Counts down from 2 in onKeyDown: 2 means no recent press, 1 means one press in the last 3000
     * ms, and 0 means a press was already passed on.
     */
    private var exitPressesLeft = 2
    private var dialog: CommonDialog<DialogAgreementPrivacyBinding>? = null
    private var networkUtils: NetWatchdogUtils? = null
    private var isSuccessToken = false
    override fun getPresenter(): UserGuideImpl {
        return UserGuideImpl(this, true)
    }

    /**
     * stopWatch only runs when a watcher exists and isStart reports it running, and onResume
     * mirrors this, so start and stop are never repeated back to back.
     */
    override fun onPause() {
        super.onPause()
        if (networkUtils != null) {
            if (networkUtils!!.isStart) {
                networkUtils?.stopWatch()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (networkUtils != null) {
            if (!networkUtils!!.isStart) {
                networkUtils?.startWatch()
            }
        }
    }

    override fun onTokenSuccess(isJump: Boolean) {

    }

    override fun onError() {
        isSuccessToken = false
        ToastUtil.showToast(getString(R.string.conversation_network_error_tip))
    }

    override fun onDestroy() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

    /**
     * On API 28 and above the window may draw into the short-edge display cutout; below that the
     * title is removed and the window is made full screen. requestFeature only works before
     * content is added, which is why setContentView calls this before inflating.
     */
    protected fun setContentBefore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        } else {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        val decorView = window.decorView
        // Lays the content out behind the status and navigation bars and hides the navigation bar.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun setContentView(): ActivityUserGuideBinding {
        // The theme is set before inflating so the inflated views use it.
        setTheme(R.style.CustomAppTheme)
        setContentBefore()
        return ActivityUserGuideBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (ConfigUtil.hasGuide) {
            binding.imgGuide.visibility = View.VISIBLE
        } else {
            binding.imgGuide.visibility = View.GONE
        }
        // Retry on the no-network layout checks the connection again and only moves on to start()
        // once one is present.
        binding.nl.setNoNet(object : NullLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showToast(getString(com.zalrelio.base.R.string.load_no_network))
                    return
                }
                start()
            }
        })
        // getIsFirst() is nullable, and only a stored false skips the dialog; null or true shows
        // it.
        if (TokenManager.getInstance().getIsFirst() != null) {
            if (!TokenManager.getInstance().getIsFirst()!!) {
                binding.root.setBackgroundColor(getColor(R.color.black))
                // With no connection the no-network layout replaces the content and guide image,
                // and nothing continues until its retry succeeds.
                if (!NetWorkUtils.isNetworkConnected(mContext)) {
                    binding.nl.visibility = View.VISIBLE
                    binding.conContent.visibility = View.GONE
                    binding.imgGuide.visibility = View.GONE
                    return
                }
                // start() runs after 500 ms unless the activity is finishing by then.
                Handler().postDelayed({
                    if (!isFinishing && mContext != null) {
                        start()
                    }
                }, 500)
                return
            }
        }
        // Agreeing stores first=false so later launches skip the dialog, then continues. Exit ends
        // the process with status 0, and the dialog ignores back presses because it is not
        // cancelable.
        dialog = UserGuideActivityDialog(mContext)
        dialog!!.dialogBinding.tvAgree.setOnClickListener { view: View? ->
            if (dialog != null) dialog!!.dismiss()
            TokenManager.getInstance().setFirst(false)
            start()
        }
        initPrivacy(dialog!!.dialogBinding.tvContent)
        dialog!!.dialogBinding.tvExit.setOnClickListener { view: View? -> exitProcess(0) }
        if (dialog != null) dialog!!.setCancelable(false)
        if (dialog != null) dialog!!.show()
    }

    /**
     * The ad path does not call finish() here; only the direct jump to PlayStartActivity closes
     * this screen.
     */
    private fun start() {
        if (ConfigUtil.isOpenAd) { //开屏开关
            KpControl.startAd(mContext)
        } else {
            startActivity(PlayStartActivity::class.java)
            finish()
        }
    }

    private fun initPrivacy(textView: TextView?) {
        // A transparent highlight keeps a tapped link from showing a coloured block.
        textView?.highlightColor = Color.TRANSPARENT
        // Appends agreement parts 1, 4, 3, 8 and 5 in that order. Each click span applies to the
        // part just appended, so part 4 opens the user page and part 8 opens the agreement page in
        // a web view, each with its own title.
        SpanUtils.with(textView)
            .append(getString(R.string.guide_agreement_1)).append(getString(R.string.guide_agreement_4))
            .setClickSpan(getColor(R.color.color_2978FF), false) { view ->
                view.setBackgroundColor(Color.TRANSPARENT)
                WebviewUrlActivity.startWebView(
                    mContext, getString(R.string.guide_user_url),
                    getString(R.string.user_tip)
                )
            }.append(getString(R.string.guide_agreement_3))
            .append(getString(R.string.guide_agreement_8)).setClickSpan(getColor(R.color.color_2978FF), false) { view: View? ->
                view?.setBackgroundColor(Color.TRANSPARENT)
                WebviewUrlActivity.startWebView(
                    mContext, getString(R.string.guide_agreement_url),
                    getString(R.string.user_agree_1)
                )
            }.append(getString(R.string.guide_agreement_5)).create()
    }

    /**
     * Example: the first back press at state 2 drops it to 1, shows a toast and consumes the
     * event. A second press within 3000 ms hits case 1, sets 0 and lets the default back handling
     * run. Any press at 0 also goes to the default, and the timer sets the state back to 2.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            when (exitPressesLeft) {
                1 -> {
                    exitPressesLeft = 0
                    super.onKeyDown(keyCode, event)
                }
                2 -> {
                    exitPressesLeft = exitPressesLeft - 1
                    // The empty Observable completes after 3000 ms and resets the state to 2 on the
                    // main thread; bindToLifecycle drops it if the activity goes away first.
                    Observable.empty<Any>().delay(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle<Any>())
                        .subscribe({}, {}, { exitPressesLeft = 2 })
                    ToastUtil.showToast("再按一次退出应用")
                    return true
                }
                else -> {
                    super.onKeyDown(keyCode, event)
                }
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun setListener() {
    }
}
