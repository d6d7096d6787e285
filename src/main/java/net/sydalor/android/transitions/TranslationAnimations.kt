/*
 * Builds the animator that moves a view's translation in a straight line to its end translation
 * during a slide transition. When the end view carries a transitionPosition tag, the movement
 * starts from that position instead. The view's translation is set to the start point before any
 * animation runs. A TranslationListener is registered with both the transition and the animator
 * and is given the target position and the view's original translation. No animator is returned
 * when the start already equals the end.
 */
package net.sydalor.android.transitions

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.graphics.Path
import android.transition.TransitionValues
import android.view.View
import androidx.leanback.transition.FadeAndShortSlide
import mnn.Android.R

/**
 * The translation animator of a slide transition; moved out of overlay/HtmlFormatter, where the
 * obfuscated build had merged it.
 */
object TranslationAnimations {
    @JvmStatic
    fun animateTranslation(
        view: View,
        endValues: TransitionValues,
        startX: Int,
        startY: Int,
        startTransX: Float,
        startTransY: Float,
        endTransX: Float,
        endTransY: Float,
        interpolator: TimeInterpolator,
        listener: FadeAndShortSlide
    ): ObjectAnimator? {
        var finalX = startTransX
        var finalY = startTransY
        val transX = view.getTranslationX()
        val transY = view.getTranslationY()
        val pos = endValues.view.getTag(R.id.transitionPosition) as IntArray?
        if (pos != null) {
            // Example: startX 100, a tagged x of 130 and a current translationX of 5 give finalX
            // 35, which is the offset to the tagged spot added on top of the present translation.
            finalX = (pos[0].toFloat() - startX.toFloat()) + transX
            finalY = (pos[1].toFloat() - startY.toFloat()) + transY
        }
        // Takes the translation back out to get the position the start point refers to. With the
        // numbers above, round(35 − 5) + 100 = 130, the tagged x.
        val x = Math.round(finalX - transX) + startX + 0
        val y = Math.round(finalY - transY) + startY + 0
        view.setTranslationX(finalX)
        view.setTranslationY(finalY)
        // This is an exact float comparison, so any difference at all produces an animator.
        if (finalX != endTransX || finalY != endTransY) {
            val path: Path = Path()
            path.moveTo(finalX, finalY)
            path.lineTo(endTransX, endTransY)
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
            val callback = TranslationListener(
                view, endValues.view, x, y, transX, transY
            )
            listener.addListener(callback)
            animator.addListener(callback)
            animator.addPauseListener(callback)
            animator.setInterpolator(interpolator)
            return animator
        }
        return null
    }
}
