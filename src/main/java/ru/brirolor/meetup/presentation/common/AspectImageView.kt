/*
 * An image view that fills the width it is offered and takes its height from the drawable's aspect
 * ratio. Without a drawable, it measures like a plain ImageView.
 */
package ru.brirolor.meetup.presentation.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Изображение с шириной на всю доступную ширину и пропорциональной высотой
 */
class AspectImageView constructor(context: Context,
                                  attrs: AttributeSet?)
    : ImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int,
                           heightMeasureSpec: Int) {
        val d: Drawable? = drawable

        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        // The offered height spec is ignored. For example, width 1080 with a 400x300 drawable
        // gives 1080*300/400 = 810, and integer division truncates the result.
        val height: Int = (width * d.intrinsicHeight) / d.intrinsicWidth
        setMeasuredDimension(width, height)
    }
}
