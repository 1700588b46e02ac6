/*
 * Base dialog in the CustomDialog style whose content is the binding the subclass supplies.
 */
package com.zalrelio.base.dialog

import android.app.Dialog
import android.content.Context
import androidx.viewbinding.ViewBinding
import com.zalrelio.base.R

/**
 * A dialog whose content is setBinding(); onInitDialog() has run when the constructor returns.
 */
abstract class CommonDialog<VB : ViewBinding>(context: Context) : Dialog(context, R.style.CustomDialog) {
    /**
     * Built during base construction, before subclass fields are set, so setBinding() and
     * onInitDialog() must not read them.
     */
    val dialogBinding: VB = setBinding()

    init {
        setContentView(dialogBinding.root)
        onInitDialog()
    }

    abstract fun setBinding(): VB

    abstract fun onInitDialog()

    fun setCanClose(canClose: Boolean) {
        setCancelable(canClose)
        setCanceledOnTouchOutside(canClose)
    }
}
