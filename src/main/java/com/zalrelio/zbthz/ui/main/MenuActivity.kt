/*
 * Runs the settings menu. init applies the light or dark theme, reads the best score from DataUtil
 * into score, and builds a one-button dialog from the agreement/privacy layout. setListener links
 * each row to a web page, the about screen, the app store, the score dialog or the suggestion
 * screen. The dialog is created once in init, shown from the score row, and dismissed in onDestroy
 * if it is still open.
 */
package com.zalrelio.zbthz.ui.main

import android.view.Gravity
import android.view.View

import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityMenuBinding
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding
import com.zalrelio.zbthz.ui.suggest.SuggestActivity
import com.zalrelio.zbthz.util.AppStoreUtils
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.widget.WebviewUrlActivity
import com.sdx.statusbar.statusbar.StatusBarUtil

class MenuActivity : BaseActivityV<ActivityMenuBinding>() {
    private var dialog: CommonDialog<DialogAgreementPrivacyBinding>? = null
    /**
     * Read once in init. The score label and the dialog text both format this same value.
     */
    var score=0
    override fun setContentView(): ActivityMenuBinding {
        return ActivityMenuBinding.inflate(layoutInflater)
    }

    override fun init() {

        StatusBarUtil.setTranslucentStatus(this)
        if (ConfigUtil.isWhite){
            StatusBarUtil.setCommonUI(this,true)
        }else{
            StatusBarUtil.setCommonUI(this,false)
            // The dark theme recolours the background, title bar, title text and back icon, while
            // the light theme keeps the layout's own colours.
            binding.root.setBackgroundColor(getColor(R.color.color_161616))
            binding.tblTitle.setBackgroundColor(getColor(R.color.color_161616))
            binding.tblTitle.tvTitle.setTextColor(getColor(R.color.white))
            binding.tblTitle.imgBack.setColorFilter(getColor(R.color.white))
        }
        score=DataUtil.readMaxScore(mContext)
        // Fills the template with score; for example, a stored best of 120 shows that number.
        binding.tvMaxScore.text = String.format(getString(R.string.menu_score_history_),score)
        initDialog()
    }

    private fun initDialog() {

        // Reuses the privacy-agreement layout as a plain notice: the exit button is hidden and the
        // agree button becomes a confirm button that closes the dialog.
        dialog = object : CommonDialog<DialogAgreementPrivacyBinding>(mContext) {
            override fun setBinding(): DialogAgreementPrivacyBinding {
                return DialogAgreementPrivacyBinding.inflate(layoutInflater)
            }

            override fun onInitDialog() {
                val binding = dialogBinding
                binding.tvAgree.setOnClickListener {
                    // Dismisses through the outer dialog field, so this does nothing if that field
                    // is null.
                    dialog?.dismiss()
                }
                binding.tvContent.gravity= Gravity.CENTER
                binding.tvExit.visibility=View.GONE
                binding.tvTitle.text=getString(R.string.menu_score_history)
                // The content is the formatted score line followed by a newline and the tip text.
                binding.tvContent.text=String.format(getString(R.string.menu_score_history_),score)+"\n"+getString(R.string.menu_score_history_tip)
                binding.tvAgree.text=getString(com.zalrelio.base.R.string.common_sure)

            }
        }
    }

    override fun setListener() {
        // Each row opens an in-app web view with a URL and title taken from string resources.
        clickView(binding.flPrivacy).subscribe {
            WebviewUrlActivity.startWebView(
                mContext,
                getString(R.string.guide_agreement_url),
                getString(R.string.user_agree_1)
            )
        }
        clickView(binding.flUser).subscribe {
            WebviewUrlActivity.startWebView(
                mContext,
                getString(R.string.guide_user_url),
                getString(R.string.user_tip)
            )
        }
        clickView(binding.flAbout).subscribe {
            startActivity(
                AboutActivity::class.java
            )
        }
        // Opens the store page for this app's own package name.
        clickView(binding.flZan).subscribe { AppStoreUtils.jumpToStore(mContext,packageName) }
        clickView(binding.flScore).subscribe {
            // The safe call means nothing happens if dialog has not been built or was cleared in
            // onDestroy.
            dialog?.show()
        }

        clickView(binding.flSuggest).subscribe {
            startActivity(
                SuggestActivity::class.java
            )
        }

    }


    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity; it is set to null only when it was showing.
        if (dialog!=null && dialog!!.isShowing){
            dialog?.dismiss()
            dialog=null
        }
        super.onDestroy()
    }

}
