package mnn.Android.ui.gallery

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Double-tap listener whose callbacks do nothing and consume nothing; subclasses override the ones
 * they need.
 */
open class SimpleDoubleTapListener : GestureDetector.OnDoubleTapListener {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = false

    override fun onDoubleTap(e: MotionEvent): Boolean = false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
}
