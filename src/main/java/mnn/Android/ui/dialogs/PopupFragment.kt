/*
 * Shows a short popup that dismisses itself, with the image and message chosen by the PopupType
 * argument. The container is revealed first, and after 300 ms the message is faded in with a 150
 * ms transition. Right after that, the container is handed to UiUtils to be hidden, with a 1200 ms
 * value and a callback that finishes the host activity, so the sequence ends with the activity
 * closing. A Handler holds the delayed step, and onDestroyView clears it.
 */
package mnn.Android.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import mnn.Android.R
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.UiUtils

class PopupFragment : BaseFragment() {
    /**
     * These are all in milliseconds: the length of the message transition, the wait before it, and
     * the value passed to UiUtils when hiding.
     */
    private val transitionDuration: Long = 150
    private val delayDuration: Long = 300
    private val displayDuration: Long = 1200
    private val handler = Handler()
    /**
     * The type is read once, on first use. Without arguments or the key, the cast to a non-null
     * PopupType throws, so callers must supply a type.
     */
    private val popupType: PopupType by lazy { (if (arguments != null) arguments!!.getSerializable("PopupFragment.type") else null) as PopupType }

    private fun animateHide() {
        // Passes displayDuration to UiUtils together with a callback that finishes the host
        // activity.
        UiUtils.animateViewVisibility(requireView().findViewById<LinearLayout>(R.id._container_popup), View.GONE, displayDuration) { finishActivity(this@PopupFragment) }
    }

    private fun showContainer(animate: Boolean) {
        // The reveal is animated only on first creation; on restore the container is shown at once
        // so it does not animate in again.
        if (animate) {
            UiUtils.animateViewVisibility(requireView().findViewById<LinearLayout>(R.id._container_popup), View.VISIBLE)
        } else {
            requireView().findViewById<LinearLayout>(R.id._container_popup).visibility = View.VISIBLE
        }
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Based On popup type

        when (popupType) {
            // Each type picks an image and a message; both bookmark types share the bookmark icon
            // and differ only in text.
            PopupFragment.PopupType.ADD_TOPIC -> {
                // Set image
                requireView().findViewById<ImageView>(R.id._popup_image).setImageDrawable(ContextCompat.getDrawable(context as PopupActivity, R.drawable.ic_popup_add_topic))
                // Set text
                requireView().findViewById<TextView>(R.id._tv_popup_message).text = getString(R.string.added_to_my_topics)
            }
            PopupFragment.PopupType.SAVE_BOOKMARK -> {
                // Set image
                requireView().findViewById<ImageView>(R.id._popup_image).setImageDrawable(ContextCompat.getDrawable(context as PopupActivity, R.drawable.ic_popup_bookmark))
                // Set text
                requireView().findViewById<TextView>(R.id._tv_popup_message).text = getString(R.string.saved)
            }
            PopupFragment.PopupType.REMOVE_BOOKMARK -> {
                // Set image
                requireView().findViewById<ImageView>(R.id._popup_image).setImageDrawable(ContextCompat.getDrawable(context as PopupActivity, R.drawable.ic_popup_bookmark))
                // Set text
                requireView().findViewById<TextView>(R.id._tv_popup_message).text = getString(R.string.removed)
            }
            PopupFragment.PopupType.EMAIL_SENT -> {
                // Set image
                requireView().findViewById<ImageView>(R.id._popup_image).setImageDrawable(ContextCompat.getDrawable(context as PopupActivity, R.drawable.ic_checked_circle))
                // Set text
                requireView().findViewById<TextView>(R.id._tv_popup_message).text = getString(R.string.forgot_enter_email_sent)
            }
        }

        // A non-null savedInstanceState means the fragment is being recreated, for example after
        // rotation, so the reveal animation is skipped.
        showContainer(if (savedInstanceState != null) false else true)

        // The delayed call uses requireView, so it is removed when the view is destroyed within the
        // 300 ms delay.
        handler.postDelayed({ showMessage(this@PopupFragment) }, delayDuration)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    enum class PopupType {
        SAVE_BOOKMARK, REMOVE_BOOKMARK, ADD_TOPIC, EMAIL_SENT
    }

    companion object {

        /**
         * Takes the fragment explicitly and must run only while its view exists, because
         * requireView throws otherwise.
         */
        private fun showMessage(popupFragment: PopupFragment) {
            val container = popupFragment.requireView().findViewById<LinearLayout>(R.id._container_popup)

            val transitionSet: TransitionSet = AutoTransition()
            transitionSet.setDuration(popupFragment.transitionDuration)

            // beginDelayedTransition records the container's current state, so the visibility
            // change made next is animated over 150 ms instead of applied at once.
            TransitionManager.beginDelayedTransition(container, transitionSet)

            popupFragment.requireView().findViewById<TextView>(R.id._tv_popup_message).visibility = View.VISIBLE

            // Hiding starts straight after the message reveal is scheduled, not after it finishes.
            popupFragment.animateHide()
        }


        private fun finishActivity(popupFragment: PopupFragment) {
            // activity is null once the fragment is detached, and finishing is then skipped.
            val activity: Activity? = popupFragment.activity
            activity?.finish()
        }
    }
}
