/*
 * Adds, reuses or hides a container for ISI content on an ad view and loads that content into a
 * WebView. injectOrRemoveISI launches a main-thread coroutine that waits 800 ms and then looks for
 * a tagged container or an isiContentView field on the injectable. It hides that container when
 * the ad has no ISI; otherwise it creates a container if the view is large enough and fills it
 * through addISIWebView. If no container can be found or created, or anything throws, the ad data
 * is marked invalid and CoreSettings.isISIEnabledState is set to false.
 */
package net.sydalor.sdk.injector

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreSettings
import com.sydalor.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable

object Utils {

    fun injectOrRemoveISI(view: View?, data: NtvAdData, injectable: NtvInjectable) {

        // Each call gets a new scope on Dispatchers.Main, so the view work runs on the UI thread.
        // Because of the delay, the view sizes read below are those after 800 ms, not those at
        // call time.
        CoroutineScope(Dispatchers.Main).launch {
            delay(800)
            try {

                // Both configured sizes are in dp and are converted to px further down.
                val minWidth = CoreConfigService.config.isiMinWidthDp.toFloat()
                val isiHeightDp = CoreConfigService.config.isiHeightDp.toFloat()

                //Look up an existing ISI container on the ad view.
                var isiView =
                    injectable.view.findViewWithTag<ViewGroup>("337")

                if (isiView == null) {

                    try {
                        // As a fallback, a field named isiContentView is read by reflection.
                        // getDeclaredField sees only the injectable's own class, not its
                        // superclasses. A missing field or a non-FrameLayout value throws, the
                        // exception is swallowed, and isiView stays null.
                        val field = injectable.javaClass.getDeclaredField("isiContentView")
                        field.isAccessible = true

                        injectable.let {
                            isiView = field[it] as FrameLayout?
                        }
                    } catch (ignored: Exception) {
                    }
                }

                val adIsiData = data.isiData
                val isi = adIsiData?.content
                // When there is no ISI content, only an existing container is hidden; nothing is
                // created, reported or invalidated.
                if (isi == null) {
                    if (isiView != null) {
                        //The container may be left over from a previous ad; hide it since this ad has no ISI.
                        isiView?.visibility = View.GONE
                    }
                    return@launch
                }

                //Convert the configured ISI dimensions from dp to px
                val widthInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    minWidth,
                    injectable.view.resources.displayMetrics
                ).toInt()

                val heightInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    isiHeightDp,
                    injectable.view.resources.displayMetrics
                ).toInt()


                // The size gate compares the height against half the minimum width, not against
                // isiHeightDp. With a 300 dp minimum at density 2.0, the view must be at least 600
                // px wide and 300 px tall.
                if (isiView == null) {

                    //Only add the container if the view meets the minimum width & height for showing ISI
                    if (view != null && view.width >= widthInPx && (view.height) >= (widthInPx / 2)) {

                        // Add the isiView.
                        isiView = FrameLayout(view.context)
                        // The container spans the view's width at the configured height. The top
                        // margin pins it to the view's bottom, so a 400 px view with a 100 px ISI
                        // gets a 300 px margin.
                        val layoutParams = FrameLayout.LayoutParams(view.width, heightInPx)
                        layoutParams.topMargin = (view.height - heightInPx)
                        isiView!!.layoutParams = layoutParams

                        // A ViewGroup receives the container as a child. Any other view has the
                        // container added to its parent as a sibling that overlaps its bottom
                        // edge.
                        if (view is ViewGroup) {
                            view.addView(isiView)
                        } else {
                            if (view.parent is ViewGroup) {
                                val parentView = view.parent as ViewGroup

                                if (parentView is ConstraintLayout) {
                                    // Add the isiView to the ConstraintLayout
                                    val constraintLayoutParams =
                                        net.sydalor.android.r6.e(view.width, heightInPx)
                                    constraintLayoutParams.e = view.id
                                    constraintLayoutParams.l = view.id

                                    isiView!!.layoutParams = constraintLayoutParams

                                } else {
                                    // Otherwise position the isiView with FrameLayout params
                                    val parentLayoutParams =
                                        FrameLayout.LayoutParams(view.width, heightInPx)
                                    // Outside a ConstraintLayout, margins align the container with
                                    // the view's left edge and bottom. A view at top 50 with
                                    // height 400 and a 100 px ISI gives a top margin of 350.
                                    parentLayoutParams.topMargin =
                                        view.top + (view.height - heightInPx)
                                    parentLayoutParams.leftMargin = view.left
                                    isiView!!.layoutParams = parentLayoutParams
                                }

                                parentView.addView(isiView)
                            }
                        }
                    }
                }

                //If a container exists, load the ISI HTML into a new WebView
                if (isiView != null) {

                    // Tagging lets the next call find this container through findViewWithTag
                    // instead of adding another one.
                    isiView!!.tag = "337"

                    //Set the height, in case the container is reused.
                    isiView!!.layoutParams.height = heightInPx

                    //Remove any previous WebView and add the new one.
                    isiView!!.removeAllViews()
                    addISIWebView(isiView!!, isi)
                    isiView!!.visibility = View.VISIBLE
                } else {
                    // This is reached when ISI content exists but no container was found and none
                    // was added, because the view was null or below the size gate.
                    Log.warn("Ad contains Important Saftely Information(ISI) but no container(isiContentView) found.")
                    CoreErrorReporting.report(
                        CoreCompositeError(
                            null,
                            "Ad contains Important Saftely Information(ISI) but no container(isiContentView) found."
                        )
                    )
                    data.setInvalid()
                    // Besides invalidating this ad, the global ISI enabled state is switched off;
                    // the catch below does the same.
                    CoreSettings.isISIEnabledState = false
                }
            } catch (e: Exception) {
                Log.error("Failed to inject ISI", e)
                CoreErrorReporting.report(CoreCompositeError(e, "Failed to inject ISI"))
                data.setInvalid(e)
                CoreSettings.isISIEnabledState = false
            }
        }

    }


    /**
     * The WebView fills the container and runs with JavaScript enabled. Because "base64" is passed
     * as the encoding, loadData expects the isi string to already be Base64-encoded.
     */
    private fun addISIWebView(isiView: ViewGroup, isi: String) {
        val context = isiView.context
        val webView = WebView(context)

        // Set layoutParams for the WebView
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView.layoutParams = layoutParams

        // Set WebView settings
        webView.settings.javaScriptEnabled = true

        // Load the HTML content into the WebView
        webView.loadData(isi, "text/html", "base64")

        // Add the WebView to the isiView
        isiView.addView(webView)
    }
}
