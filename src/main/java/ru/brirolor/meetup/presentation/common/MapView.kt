/*
 * Overlays clickable marker icons on a pannable, zoomable map image and places each marker at
 * fractional coordinates of the shown image. The first child is used as the TouchImageView. After
 * inflation, its move and measure callbacks recompute every marker's margins from the image matrix
 * translation and the image size. setMapObjects replaces all markers and positions them at once,
 * and their clicks go to the listener stored by setMapObjectClickListener.
 */
package ru.brirolor.meetup.presentation.common

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import ru.brirolor.meetup.R
import ru.brirolor.meetup.extensions.laziness
import ru.brirolor.meetup.presentation.common.TouchImageView.OnMeasureImageViewListener
import ru.brirolor.meetup.presentation.common.TouchImageView.OnTouchImageViewListener
import ru.brirolor.meetup.presentation.map.MapObjectClickListener
import ru.brirolor.meetup.presentation.map.MapObjectViewModel

class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var objectClickListener: MapObjectClickListener? = null

    /**
     * Pairs each marker view with its model; positioning walks this map, and the next
     * setMapObjects removes exactly these views.
     */
    private val imagesMap = mutableMapOf<ImageView, MapObjectViewModel>()
    /**
     * Resolved lazily on first use, so it is read only once children exist; the cast throws if
     * child 0 is not a TouchImageView.
     */
    private val touchableMap by laziness { getChildAt(0) as TouchImageView}

    override fun onFinishInflate() {
        super.onFinishInflate()
        touchableMap.onTouchImageViewListener = object : OnTouchImageViewListener {
            override fun onMove() {
                invalidateObjectsPosition()
            }
        }
        touchableMap.onMeasureImageViewListener = object : OnMeasureImageViewListener{
            override fun onMeasure() {
                invalidateObjectsPosition()
            }
        }
        touchableMap.setZoom(0.99f)
    }


    fun setMapObjects(value: List<MapObjectViewModel>) {
        // Only tracked marker views are removed, so the map child at index 0 stays in place.
        imagesMap.forEach { removeView(it.key) }
        imagesMap.clear()

        // Items whose icon has no resourceId get no marker and are skipped.
        value.forEach { item ->
            item.icon.resourceId?.let { iconRes ->
                val image = ImageView(context)
                image.setImageResource(iconRes)
                image.setBackgroundResource(R.drawable.marker_hot_zone)
                // The listener field is read at click time, so a listener set after the markers
                // still receives clicks.
                image.setOnClickListener { objectClickListener?.onClick(item) }
                // These params are MarginLayoutParams, which the positioning step needs in order
                // to set margins.
                image.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                imagesMap[image] = item
                addView(image)
            } ?: return@forEach

        }
        invalidateObjectsPosition()
    }

    fun setMapObjectClickListener(listener: MapObjectClickListener) {
        objectClickListener = listener
    }


    /**
     * Places each marker's centre on its point, e.g. with translation (10, 20), a 400x300 image,
     * position (0.5, 0.25) and a 40x40 marker, the left margin is 10+200-20=190 and the top margin
     * is 20+75-20=75.
     */
    private fun invalidateObjectsPosition() {
        val vertTranslate = touchableMap.matrixValues[Matrix.MTRANS_Y]
        val horTranslate = touchableMap.matrixValues[Matrix.MTRANS_X]
        val width = touchableMap.imageWidth
        val height = touchableMap.imageHeight
        // Markers stay hidden until the image has a positive size.
        val imageVisibility = if (width > 0 && height > 0) View.VISIBLE else View.INVISIBLE

        imagesMap.forEach {
            val image = it.key
            val mapObject = it.value
            // The view width is 0 before layout, so the drawable's intrinsic size keeps the
            // centring correct on the first pass.
            val imageHalfWidth = Math.max(image.width, image.drawable.intrinsicWidth) / 2
            val imageHalfHeight = Math.max(image.height, image.drawable.intrinsicHeight) / 2
            val y = (vertTranslate + mapObject.positionY * height - imageHalfHeight).toInt()
            val x = (horTranslate + mapObject.positionX * width - imageHalfWidth).toInt()

            (image.layoutParams as? MarginLayoutParams)?.let {
                it.setMargins(x, y, 0,0)
                image.layoutParams = it
            }
            // change object visibility depend on touchable map bounds
            image.visibility = imageVisibility
        }
    }

}
