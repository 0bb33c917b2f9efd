/*
 * Hosts a SurfaceView that shows a vision CameraSource preview and sizes it to the layout width.
 * Starting is deferred: start() records the source and a pending request, and startIfReady() calls
 * CameraSource.start only once the surface callback has reported the surface as created. This
 * means start() may be called before or after the surface exists. The surface callback and
 * onLayout also try startIfReady, but they log permission or IO failures instead of throwing.
 * stop() keeps the source and the pending flag, while release() drops both.
 */
package ru.brirolor.meetup.presentation.common

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import java.io.IOException
import timber.log.Timber

class CameraPreview constructor(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        holder.addCallback(SurfaceCallback())
    }

    /**
     * Set by start() and cleared once the source has actually started, so each request starts the
     * camera at most once.
     */
    private var isStartRequested: Boolean = false
    /**
     * Driven by SurfaceCallback; startIfReady waits for this as well as for a pending request.
     */
    private var isSurfaceAvailable: Boolean = false
    private var cameraSource: CameraSource? = null

    init {
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(source: CameraSource) {
        cameraSource = source
        isStartRequested = true
        startIfReady()
    }

    fun stop() {
        if (cameraSource != null) {
            cameraSource?.stop()
        }
    }

    /**
     * Clearing the reference and the pending start means a later start() needs a new source.
     */
    fun release() {
        if (cameraSource != null) {
            cameraSource?.release()
            cameraSource = null
        }
        isStartRequested = false
    }

    override fun onLayout(changed: Boolean,
                          left: Int,
                          top: Int,
                          right: Int,
                          bottom: Int) {
        val previewSize = cameraSource?.previewSize
        // Without a source, a 1280x720 ratio is assumed.
        var w = previewSize?.width ?: 1280
        var h = previewSize?.height ?: 720

        if (isPortraitMode()) { // В портретной ориентации берём размеры самого view
            w = width
            h = height
        }

        val layoutWidth = right - left
        // The height keeps the w:h ratio at full layout width. For example, a width of 1080 with
        // the 1280x720 default gives 1080/1280*720 = 607. In portrait, w and h are the view's own
        // size.
        val layoutHeight = (layoutWidth.toFloat() / w * h).toInt()

        (0 until childCount)
                .map { getChildAt(it) }
                .forEach { it.layout(0, 0, layoutWidth, layoutHeight) }

        // Layout is one of the triggers for a pending start, and failures here are logged rather
        // than thrown out of the layout pass.
        try {
            startIfReady()
        } catch (e: SecurityException) {
            Timber.e(e, "Do not have permission to start the camera")
        } catch (e: IOException) {
            Timber.e(e, "Could not start camera source.")
        }
    }

    @Throws(IOException::class, SecurityException::class)
    private fun startIfReady() {
        if (isStartRequested && isSurfaceAvailable) {
            cameraSource!!.start(surfaceView.holder)
            // The request is cleared only after start returns, so a thrown exception leaves it
            // pending for the next surfaceCreated or layout.
            isStartRequested = false
        }
    }

    private fun isPortraitMode(): Boolean {
        return context.resources.configuration.orientation == ORIENTATION_PORTRAIT
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            isSurfaceAvailable = true
            try {
                startIfReady()
            } catch (e: SecurityException) {
                Timber.e(e, "Do not have permission to start the camera")
            } catch (e: IOException) {
                Timber.e(e, "Could not start camera source.")
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Nothing is stopped here; a later surfaceCreated restarts only if a start request is
            // still pending.
            isSurfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder,
                                    format: Int,
                                    width: Int,
                                    height: Int) {

        }
    }
}
