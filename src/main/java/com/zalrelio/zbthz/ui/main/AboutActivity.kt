/*
 * Shows the about screen, with a white or black status-bar strip chosen by ConfigUtil.isWhite and
 * a fixed version label. It registers no listeners.
 */
package com.zalrelio.zbthz.ui.main

import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityAboutBinding
import com.zalrelio.zbthz.util.ConfigUtil
import com.sdx.statusbar.statusbar.StatusBarUtil

class AboutActivity : BaseActivityV<ActivityAboutBinding>() {
    override fun setContentView(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun init() {
        StatusBarUtil.setTranslucentStatus(this)
        if (ConfigUtil.isWhite){
            StatusBarUtil.setCommonUI(this,true)
            binding.statusBar.setBackgroundColor(getColor(R.color.white))
        }else{
            StatusBarUtil.setCommonUI(this,false)
            binding.statusBar.setBackgroundColor(getColor(R.color.black))
        }
        // A literal string that is not read from the package info.
        binding.tvVersion.text = "v1.0.3"
    }

    override fun setListener() {

    }

}
