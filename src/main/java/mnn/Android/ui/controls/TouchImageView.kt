/*
 * Shows a picture that can be zoomed by pinch or double tap and panned by dragging, all through
 * one matrix that is fitted to the view first and then scaled and moved. Zoom stays between 1 and
 * maxZoom, and after each change the picture is shifted so a zoomed one covers the view and a
 * smaller one stays centred.
 */
package mnn.Android.ui.controls

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import si.garratia.inuit.android.ui.InovaImageView

/**
 * Image view that loads like InovaImageView and lets the user zoom the picture by pinching or
 * double tapping, and pan it while zoomed. The picture is fitted to the view at zoom 1.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        InovaImageView(context, attrs, defStyleAttr) {

    /** Told of each zoom change: the new zoom and the horizontal focus of the gesture. */
    fun interface OnTouchImageViewListener {
        fun onScale(scale: Float, focusX: Int)
    }

    /**
     * Upper bound of zoom; a double tap at zoom 1 jumps straight to it.
     */
    var maxZoom = 3f

    /**
     * Zoom relative to the fitted picture, so 1 means fitted.
     */
    private var zoom = 1f
    private val zoomMatrix = Matrix()
    /**
     * Previous touch point, from which each move's pan distance is taken.
     */
    private val last = PointF()
    private var doubleTapEnabled = true
    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null
    private var touchImageViewListener: OnTouchImageViewListener? = null

    val isZoomed: Boolean
        get() = zoom != 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Accepting the down event lets the detector go on to report taps.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
                doubleTapListener?.onSingleTapConfirmed(e) ?: performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val consumed = doubleTapListener?.onDoubleTap(e) ?: false
            if (doubleTapEnabled) {
                // Toggles: at zoom 1 with maxZoom 3 the factor is 3; at zoom 2 it is 0.5, which
                // brings zoom back to 1.
                zoomBy((if (isZoomed) 1f else maxZoom) / zoom, e.x, e.y)
            }
            return consumed || doubleTapEnabled
        }
    })

    init {
        // The matrix scale type makes the view draw the drawable through imageMatrix.
        super.setScaleType(ScaleType.MATRIX)
    }

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        doubleTapListener = listener
    }

    fun setOnTouchImageViewListener(listener: OnTouchImageViewListener?) {
        touchImageViewListener = listener
    }

    fun setDoubleTapEnabled(enabled: Boolean) {
        doubleTapEnabled = enabled
    }

    fun resetZoom() {
        zoom = 1f
        fitImage()
        // The view's horizontal centre is reported as the focus.
        touchImageViewListener?.onScale(zoom, width / 2)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || drawable == null) {
            return super.onTouchEvent(event)
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            // Panning happens only while zoomed and not pinching, so a pinch's moves do not also
            // pan.
            MotionEvent.ACTION_MOVE -> if (isZoomed && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - last.x, event.y - last.y)
                keepInside()
                imageMatrix = zoomMatrix
                last.set(event.x, event.y)
            }
        }
        // While zoomed the parent may not intercept, so drags pan the picture; at zoom 1 the
        // parent may take the touch again, for example to swipe pages.
        parent?.requestDisallowInterceptTouchEvent(isZoomed)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size needs a new fit at zoom 1.
        resetZoom()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        zoom = 1f
        fitImage()
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // Clamping then dividing gives the factor actually applied: zoom 2.5 times 1.6 is clamped
        // to 3, so the matrix scales by 1.2.
        val newZoom = (zoom * factor).coerceIn(1f, maxZoom)
        val applied = newZoom / zoom
        zoom = newZoom
        zoomMatrix.postScale(applied, applied, focusX, focusY)
        keepInside()
        imageMatrix = zoomMatrix
        touchImageViewListener?.onScale(zoom, focusX.toInt())
    }

    /** Fits the drawable inside the view, centred, at zoom 1. */
    private fun fitImage() {
        val image = drawable ?: return
        // Until the view is laid out and the drawable has a size, the matrix is left as it is.
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) {
            return
        }
        // A 1000x800 view and a 500x500 picture give scale 1.6, an 800x800 picture moved 100px
        // right to centre it.
        val scale = minOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
        zoomMatrix.setScale(scale, scale)
        zoomMatrix.postTranslate((width - image.intrinsicWidth * scale) / 2, (height - image.intrinsicHeight * scale) / 2)
        imageMatrix = zoomMatrix
    }

    /** Keeps a zoomed picture covering the view, and a smaller one centred. */
    private fun keepInside() {
        val image = drawable ?: return
        val values = FloatArray(9)
        zoomMatrix.getValues(values)
        val imageWidth = image.intrinsicWidth * values[Matrix.MSCALE_X]
        val imageHeight = image.intrinsicHeight * values[Matrix.MSCALE_Y]
        // Scale and translation are read back from the matrix, which holds fit, zoom and pan
        // together.
        val dx = correction(values[Matrix.MTRANS_X], imageWidth, width.toFloat())
        val dy = correction(values[Matrix.MTRANS_Y], imageHeight, height.toFloat())
        zoomMatrix.postTranslate(dx, dy)
    }

    private fun correction(translation: Float, imageSize: Float, viewSize: Float): Float = when {
        // A picture no bigger than the view is centred; a bigger one has its left or top edge
        // pulled to 0, or its right or bottom edge to the view's, so a 1500px picture at -600 in a
        // 1000px view moves 100px.
        imageSize <= viewSize -> (viewSize - imageSize) / 2 - translation
        translation > 0 -> -translation
        translation + imageSize < viewSize -> viewSize - imageSize - translation
        else -> 0f
    }
}
