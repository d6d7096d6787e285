package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.isVisible
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import net.sydalor.android.accessibility.accessibilityManagerOrNull

/**
 * [View.OnFocusChangeListener] for the focusable elements of [OTBannerTVFragment].
 *
 * @param fragment [OTBannerTVFragment] The fragment that has the View.
 * @param mode Changes the behavior of the onFocusChange method based on the mode
 * 0 - Forwards focus from the banner detail page.
 * 1 - Forwards focus to the right side of the banner view.
 * 2 - Moves focus from outside the button view to the close buttons or the detail view.
 * else - Save the [TextView] that was focused
 */
class TvFocusListener3(

    val fragment: OTBannerTVFragment,
    val mode: Int

    ) : View.OnFocusChangeListener {

    /**
     * Every mode acts only when a view gains focus; losing focus is ignored in all branches.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            // Forwards focus from the banner detail page
            0 -> {
                if (hasFocus) {
                    OTLogger.d("OTBannerTVFragment", 3, "Forwarding focus from Banner detail page.")
                    fragment.forwardFocus(fragment.defaultFocusTarget)
                }
            }
            // Forwards focus to the right side of the banner view.
            1 -> {
                if (hasFocus) {
                    OTLogger.d("OTBannerTVFragment", 3, "Forwarding focus to right side of banner view.")
                    when {
                        // Focus the QR code layout if accessibility is enabled
                        fragment.isBannerDetailShown &&
                        (fragment.hostContext?.let {
                            // Accessibility counts as enabled only when banner data exists and a
                            // manager is returned; a null host context also skips this branch.
                            if (fragment.bannerData != null) accessibilityManagerOrNull(it) else null
                        } != null) &&
                        fragment.isQrCodeVisible() -> {

                            // The QR layout wins over the close buttons, so with accessibility on
                            // it receives focus even when a close button is visible.
                            fragment.qrCodeLyt.requestFocus()
                        }

                        // Focus one of the visible close buttons
                        fragment.isBannerDetailShown && fragment.isCloseButtonVisible() -> {
                            // The text close button is tried before the icon; if neither is
                            // visible nothing requests focus here.
                            when {

                                // Focus on the close text button
                                fragment.btnCloseText.isVisible -> {
                                    fragment.btnCloseText.requestFocus()
                                }

                                // Focus on the close icon
                                fragment.bannerClose.isVisible -> {
                                    fragment.bannerClose.requestFocus()
                                }
                            }
                        }
                        else -> {
                            fragment.forwardFocus(fragment.defaultFocusTarget)
                        }
                    }
                }
            }
            // Moves focus from outside the button view.
            2 -> {
                if (hasFocus) {
                    OTLogger.d("OTBannerTVFragment", 3, "Moving focus from outside the button view")

                    if (fragment.isBannerDetailShown) {
                        if (!fragment.hasFocusableDetails) {
                            // The cast is nullable, so a missing description gives null rather
                            // than failing, but non-string text would throw.
                            val text = fragment.bannerUiProperty?.descriptionProperty?.text as String?
                            // Without a link in the text and without accessibility, focus a close button
                            if (text == null || !text.contains("href")) {
                                val manager: AccessibilityManager? =
                                    if (fragment.bannerData != null) accessibilityManagerOrNull(fragment.hostContext!!) else null
                                if (manager == null) {
                                    when {
                                        // Here the icon is tried before the text button, the
                                        // reverse of the order in mode 1.
                                        fragment.bannerClose.isVisible -> fragment.bannerClose.requestFocus()
                                        fragment.btnCloseText.isVisible -> fragment.btnCloseText.requestFocus()
                                    }
                                    // Returning stops the scroll view handling below from also
                                    // moving focus.
                                    return
                                }
                            }
                        }
                        when {
                            fragment.shouldFocusScrollView ->
                            {
                                // The flag is cleared so that only the next focus arrival goes to
                                // the scroll view; later arrivals fall through to the posted
                                // runnable.
                                fragment.shouldFocusScrollView = false // reset the boolean
                                fragment.nestedScrollView.requestFocus()
                            }

                            else -> {
                                // The detail item must already be initialized here
                                fragment.firstFocusedDetailViewItem
                                // Posting to the scroll view defers the focus move until after the
                                // current focus change finishes; the argument selects the
                                // detail-shown behaviour.
                                fragment.nestedScrollView.post(TvBannerRunnable(fragment,2))
                            }
                        }
                    }
                    else {
                        when {
                            fragment.shouldFocusScrollView ->
                            {
                                fragment.shouldFocusScrollView = false // reset the boolean
                                fragment.nestedScrollView.requestFocus()
                            }

                            else -> {
                                // The detail item must already be initialized here
                                fragment.firstFocusedDetailViewItem
                                // Same deferral as the detail branch, with argument 1 for the
                                // banner-only layout.
                                fragment.nestedScrollView.post(TvBannerRunnable(fragment,1))
                            }
                        }
                    }
                }
            }

            // Save the [TextView] that was focused

            else -> {
                if (hasFocus) {
                    // The cast throws if this listener is attached to a view that is not a
                    // TextView.
                    fragment.firstFocusedDetailViewItem = v as TextView
                }
            }
        }
    }
}
