/*
 * Screen base that holds a presenter of type P alongside its view binding.
 */
package com.zalrelio.zbthz.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zalrelio.base.base.BaseActivityV

/** BaseActivityV with a presenter, made by getPresenter() before the screen is built. */
abstract class KYTYBaseActivityV<VB : ViewBinding, P> : BaseActivityV<VB>() {
    protected var mPresenter: P? = null

    abstract fun getPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which runs init() and setListener(), so both already see
        // mPresenter.
        mPresenter = getPresenter()
        super.onCreate(savedInstanceState)
    }
}
