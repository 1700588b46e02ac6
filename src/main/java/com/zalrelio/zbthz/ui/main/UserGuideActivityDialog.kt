/*
 * Agreement dialog that inflates the agreement-privacy binding from the dialog's own
 * layoutInflater.
 */
package com.zalrelio.zbthz.ui.main

import android.content.Context
import com.zalrelio.base.dialog.CommonDialog
import com.zalrelio.zbthz.databinding.DialogAgreementPrivacyBinding

/** The user agreement and privacy policy dialog of the first launch. */
class UserGuideActivityDialog(context: Context) : CommonDialog<DialogAgreementPrivacyBinding>(context) {
    override fun setBinding(): DialogAgreementPrivacyBinding =
        DialogAgreementPrivacyBinding.inflate(layoutInflater)

    override fun onInitDialog() {
        // Neither the back key nor an outside touch dismisses it.
        setCanClose(false)
    }
}
