/*
 * No-network placeholder built in code: a vertical centred column with a message and a refresh
 * text acting as a button, whose clicks go to the listener set by setNoNet.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrelio.zbthz.R

/** The no-network view: a message and a refresh button. */
class NullLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface OnRefreshListener {
        fun onRefresh()
    }

    /**
     * Kept as a field so setNoNet can attach the click handler later.
     */
    private val tvRefresh = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply {
            setText(R.string.common_no_net)
            setTextColor(context.getColor(R.color.white))
        })
        tvRefresh.setText(R.string.common_refresh)
        tvRefresh.setTextColor(context.getColor(R.color.white))
        tvRefresh.setBackgroundColor(context.getColor(R.color.color_2978FF))
        // 12dp in pixels, e.g. 36 at density 3, giving 72 px side padding, 36 px vertical padding
        // and a 36 px top margin.
        val padding = (12 * resources.displayMetrics.density).toInt()
        tvRefresh.setPadding(padding * 2, padding, padding * 2, padding)
        addView(tvRefresh, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
    }

    fun setNoNet(listener: OnRefreshListener) {
        // Replaces any earlier handler; before the first call, tapping refresh does nothing.
        tvRefresh.setOnClickListener { listener.onRefresh() }
    }
}
