/*
 * Title bar built in code: a 48dp back icon at the start and an 18sp black title in the centre.
 * When the context is an Activity, the title copies its label at construction and back finishes
 * it, so the activity title must be set before this view is created.
 */
package com.zalrelio.zbthz.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zalrelio.zbthz.R

/** A screen's title bar: its title (the screen's label) and a back button that closes it. */
class TitleBarLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val imgBack = ImageView(context)
    val tvTitle = TextView(context)

    init {
        // 48dp in pixels, used for the back icon's square and the bar's minimum height.
        val size = (48 * resources.displayMetrics.density).toInt()
        imgBack.setImageResource(R.drawable.ic_back)
        imgBack.scaleType = ImageView.ScaleType.CENTER
        addView(imgBack, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        tvTitle.setTextColor(context.getColor(R.color.black))
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = size
        (context as? Activity)?.let { activity ->
            tvTitle.text = activity.title
            // A context that is not itself an Activity, such as a wrapper, leaves the title empty
            // and back inert.
            imgBack.setOnClickListener { activity.finish() }
        }
    }
}
