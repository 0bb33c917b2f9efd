package ru.brirolor.meetup.presentation.common

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * An image that fits itself into the view and can be zoomed with two fingers and dragged with one.
 * Listeners hear of each move and each measure, so that views laid over the image can follow it.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    interface OnTouchImageViewListener {
        fun onMove()
    }

    interface OnMeasureImageViewListener {
        fun onMeasure()
    }

    var onTouchImageViewListener: OnTouchImageViewListener? = null

    var onMeasureImageViewListener: OnMeasureImageViewListener? = null

    /** The nine values of the image's matrix: its scale, and at [Matrix.MTRANS_X]/[Matrix.MTRANS_Y] its top left corner. */
    val matrixValues = FloatArray(9)

    /** The width of the image as shown, in pixels. */
    val imageWidth get() = imageIntrinsicWidth * matrixValues[Matrix.MSCALE_X]

    /** The height of the image as shown, in pixels. */
    val imageHeight get() = imageIntrinsicHeight * matrixValues[Matrix.MSCALE_Y]

    private val imageIntrinsicWidth get() = Math.max(drawable?.intrinsicWidth ?: 0, 0)

    private val imageIntrinsicHeight get() = Math.max(drawable?.intrinsicHeight ?: 0, 0)

    private val zoomMatrix = Matrix()

    /** Zoom relative to the fitted image: 1 shows the whole image as large as the view allows. */
    private var zoom = 1f

    private var fitScale = 0f

    private var translateX = 0f

    private var translateY = 0f

    private var lastX = 0f

    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(zoom * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setZoom(scale: Float) {
        zoomTo(scale, measuredWidth / 2f, measuredHeight / 2f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (imageIntrinsicWidth > 0 && imageIntrinsicHeight > 0) {
            val scale = Math.min(measuredWidth.toFloat() / imageIntrinsicWidth, measuredHeight.toFloat() / imageIntrinsicHeight)
            // A new image or view size fits the image anew, centred.
            if (scale != fitScale) {
                fitScale = scale
                translateX = (measuredWidth - imageIntrinsicWidth * scale * zoom) / 2
                translateY = (measuredHeight - imageIntrinsicHeight * scale * zoom) / 2
            }
        }
        applyMatrix()
        onMeasureImageViewListener?.onMeasure()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                translateX += event.x - lastX
                translateY += event.y - lastY
                applyMatrix()
            }
            // The finger that stays goes on dragging from where it is.
            MotionEvent.ACTION_POINTER_UP -> {
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
                return true
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    private fun zoomTo(newZoom: Float, focusX: Float, focusY: Float) {
        val clamped = Math.max(MIN_ZOOM, Math.min(newZoom, MAX_ZOOM))
        // The point under the focus stays where it is.
        translateX = focusX - (focusX - translateX) * clamped / zoom
        translateY = focusY - (focusY - translateY) * clamped / zoom
        zoom = clamped
        applyMatrix()
    }

    /** Keeps the image centred along a side where it is smaller than the view, else covering it. */
    private fun applyMatrix() {
        val scale = fitScale * zoom
        val width = imageIntrinsicWidth * scale
        val height = imageIntrinsicHeight * scale
        translateX = clampTranslation(translateX, width, measuredWidth.toFloat())
        translateY = clampTranslation(translateY, height, measuredHeight.toFloat())
        zoomMatrix.setScale(scale, scale)
        zoomMatrix.postTranslate(translateX, translateY)
        zoomMatrix.getValues(matrixValues)
        imageMatrix = zoomMatrix
        onTouchImageViewListener?.onMove()
    }

    private fun clampTranslation(translate: Float, imageSize: Float, viewSize: Float) =
        if (imageSize <= viewSize) (viewSize - imageSize) / 2 else Math.max(viewSize - imageSize, Math.min(translate, 0f))

    private companion object {
        const val MIN_ZOOM = 0.5f
        const val MAX_ZOOM = 5f
    }
}
