package ru.brirolor.meetup.presentation.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frame drawn over the camera preview where the code is to be held. It turns green while a
 * scanned code is accepted.
 */
class FocusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }

    fun toggle(isFocused: Boolean) {
        paint.color = if (isFocused) Color.GREEN else Color.WHITE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A centred square over 60% of the shorter side.
        val half = Math.min(width, height) * 0.3f
        canvas.drawRect(width / 2f - half, height / 2f - half, width / 2f + half, height / 2f + half, paint)
    }
}
