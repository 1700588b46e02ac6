/*
 * Custom view that draws progress as a ring arc, clamping progress to 0..100 and redrawing on each
 * change.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zalrelio.zbthz.R

/** A ring whose arc shows progress, from 0 to 100. */
class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 6dp in pixels, e.g. 18 px at density 3.
        strokeWidth = 6 * resources.displayMetrics.density
    }
    private val oval = RectF()
    var progress = 100
        set(value) {
            // E.g. 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the oval, so insetting by half its width keeps the ring inside
        // the view.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = context.getColor(R.color.color_2978FF)
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives a 90 degree
        // sweep.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
