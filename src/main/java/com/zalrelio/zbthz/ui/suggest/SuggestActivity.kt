/*
 * Shows a feedback form whose colours follow a config flag. init makes the status bar translucent
 * and, when the light setting is off, paints the page and title bar dark with a white title and
 * back icon. setListener runs the submit flow: it checks input, shows progress, waits, then
 * confirms and closes.
 */
package com.zalrelio.zbthz.ui.suggest

import com.zalrelio.api.utils.ToastUtil
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.util.ProgressDialogUtils
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivitySuggestBinding
import com.zalrelio.zbthz.util.ConfigUtil
import com.zalrelio.zbthz.util.NetWorkUtils
import com.sdx.statusbar.statusbar.StatusBarUtil
import kotlin.random.Random
import rx.functions.Action1

class SuggestActivity : BaseActivityV<ActivitySuggestBinding>() {

    override fun setContentView(): ActivitySuggestBinding {
        return ActivitySuggestBinding.inflate(layoutInflater)
    }

    override fun init() {
        StatusBarUtil.setTranslucentStatus(this)
        if (ConfigUtil.isWhite) {
            StatusBarUtil.setCommonUI(this, true)
        } else {
            StatusBarUtil.setCommonUI(this, false)
            binding.root.setBackgroundColor(getColor(R.color.color_161616))
            binding.tblTitle.setBackgroundColor(getColor(R.color.color_161616))
            binding.tblTitle.tvTitle.setTextColor(getColor(R.color.white))
            binding.tblTitle.imgBack.setColorFilter(getColor(R.color.white))
        }
    }

    override fun setListener() {
        // Submit checks the connection first, then rejects text that is empty or whitespace only.
        clickView(binding.tvCommit).subscribe(Action1 {
                if (NetWorkUtils.isNetworkConnected(mContext)) {
                    if (binding.etContent.text.isBlank()) {
                        ToastUtil.showToast(com.zalrelio.base.R.string.message_team_text_null)
                        return@Action1
                    }
                    ProgressDialogUtils.Show()
                    // Random.nextInt(2) gives 0 or 1, so the worker waits 0 or 1000 ms. It then
                    // closes the progress dialog, shows the success toast and finishes the screen
                    // on the UI thread.
                    Thread{
                        Thread.sleep(Random.nextInt(2)*1000L)
                        runOnUiThread {
                            ProgressDialogUtils.Cancel()
                            ToastUtil.showToast(R.string.suggest_success)
                            finish()
                        }
                    }.start()
                } else {
                    ToastUtil.showToast(R.string.conversation_network_error_tip)
                }
            })
    }
}
