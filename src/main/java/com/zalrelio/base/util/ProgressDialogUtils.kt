/*
 * Keeps at most one non-cancelable loading dialog over the resumed BaseActivityV screen.
 */
package com.zalrelio.base.util

import android.app.ProgressDialog
import com.zalrelio.base.R
import com.zalrelio.base.base.BaseActivityV

/** A loading dialog over the screen in front. */
object ProgressDialogUtils {
    private var dialog: ProgressDialog? = null

    fun Show() {
        // With no resumed BaseActivityV screen, nothing is shown.
        val activity = BaseActivityV.front ?: return
        // Dismisses an earlier dialog first, so repeated Show() calls leave exactly one.
        Cancel()
        dialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.common_loading))
            setCancelable(false)
            show()
        }
    }

    fun Cancel() {
        dialog?.dismiss()
        dialog = null
    }
}
