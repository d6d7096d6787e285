/*
 * Watches ad views inside a scrollable container and reports viewability events to every
 * registered Trackable. startAdPlacementTracking wraps each view in a TrackingAdViewable, keeps it
 * in viewables and checks it at once. The debouncer and the scroll-settle runnable both call
 * trackViewable for every held viewable. trackViewable finds the view again by adapter position,
 * then checkPixelInView measures the visible area, fires a pixel-in-view event once and starts or
 * cancels the viewable's PausableTimer. When the timer fires, or at once if the delay is zero,
 * firePrimaryImpression reports the impression and drops the viewable; detach cancels timers and
 * removes listeners.
 */
package net.sydalor.sdk.analytics

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import com.sydalor.core.isSet
import com.sydalor.core.readValue
import com.sydalor.core.setFlag
import net.sydalor.android.tracking.ScrollChangeListener
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.NtvDebouncer
import net.sydalor.sdk.utils.PausableTimer

@SuppressLint("SetJavaScriptEnabled")
internal class NtvTracker(val container: ViewGroup) {

    companion object {

        /**
         * Returns true only when the view is VISIBLE, getLocalVisibleRect reports some part of it
         * on screen, and it and its ancestors are shown; the Rect is only scratch space.
         */
        fun isViewVisible(view: View): Boolean {
            val rect = Rect()
            return view.visibility == View.VISIBLE && view.getLocalVisibleRect(rect) && view.isShown
        }
    }

    /**
     * view is a var because trackViewable swaps in the child that currently holds the ad's
     * position; the timer calls firePrimaryImpression once durationMillis has been counted.
     */
    inner class TrackingAdViewable(var view: View, val adData: NtvAdData, val durationMillis: Long, val visibleThreshold: Double) {

        val timer: PausableTimer = PausableTimer(durationMillis) { firePrimaryImpression(this) }
    }


    /**
     * Scroll offset seen on the previous runnable pass; two equal readings in a row mean scrolling
     * has stopped.
     */
    var lastScrollY: Int = 0
    val viewables: MutableList<TrackingAdViewable> = mutableListOf()
    val delayMillis: Long = 300
    /**
     * runnable reposts itself through this handler; while it is null the repost is skipped and
     * checking stops.
     */
    var handler: Handler? = null
    /**
     * Iterates a copy of viewables because firePrimaryImpression removes entries while tracking
     * runs.
     */
    val trackingDebouncer: NtvDebouncer = NtvDebouncer({ this.viewables.toList().forEach { trackViewable(it) } }, delayMillis)

    val layoutListener: GlobalLayoutTracker = GlobalLayoutTracker(this)

    val focusListener: GlobalFocusTracker = GlobalFocusTracker(this)

    init {
        try {

            // Installs scroll, global layout, global focus and focus listeners, each given this
            // tracker; any failure is stashed and rethrown as IllegalStateException, so no tracker
            // is returned half-wired.
            Log.debug("Tracker using container ${container.javaClass.name}with hash ${container.hashCode()}")
            container.setOnScrollChangeListener(ScrollChangeListener(this))
            container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            container.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
            container.onFocusChangeListener = FocusTracker(this)

        } catch (t: Exception) {

            CoreErrorReporting.stashError(CoreCompositeError(t, "Failed create NtvTracker"))
            throw IllegalStateException("Failed to create NtvTracker. Cannot report ad analytics.")
        }
    }

    // re-checks the tracked views once scrolling has stopped
    val runnable: Runnable = object : Runnable {

        override fun run() {

            // check if the view has stopped scrolling
            val scrollY: Int = container.scrollY
            // Example: last 120, now 120, so every viewable is checked; now 180, so 180 is stored
            // and the check retries in 300 ms.
            if (lastScrollY - scrollY == 0) {

                viewables.toList().forEach {

                    // check if pixels in viewport
                    trackViewable(it)
                }

            } else {

                lastScrollY = container.scrollY
                handler?.postDelayed(this, delayMillis)
            }
        }
    }

    fun startAdPlacementTracking(view: View, data: NtvAdData) {
        try {
            data.coreAdData?.let { coreAdData ->
                val placementFlag = coreAdData.placementFlag
                // Invalid ads, ads whose placement flag is already set, and closed ads are
                // skipped, so a second call for the same ad adds no second viewable.
                if (data.isInvalid) { return }
                if (placementFlag.isSet(CoreAdData.delegatedProperties[4]) || coreAdData.closedFlag.isSet(CoreAdData.delegatedProperties[3])) return

                TrackableEventNotifier.getTrackables().forEach { trackable: Trackable ->

                    trackable.trackAdClick(data)
                    trackable.trackAdClose(data)
                }

                // Set only after the trackables are notified, so these notifications happen once
                // per ad.
                placementFlag.setFlag(CoreAdData.delegatedProperties[4], true)

                // Delay and visibility ratio come from the ad's sysInfo; the new viewable is
                // checked right away rather than waiting for a scroll or layout event.
                TrackingAdViewable(view, data, coreAdData.sysInfo.viewableDelay, coreAdData.sysInfo.viewableRatio)
                    .also { viewables.add(it) }
                    .also { trackViewable(it) }
            }
        } catch (e: Exception) {
            // Errors are stashed and logged but not rethrown, so the caller carries on without
            // tracking for this ad.
            CoreErrorReporting.stashError(CoreCompositeError(e, "Failed startAdPlacementTrackingOnMultiAdView"))
            Log.error("startAdPlacementTrackingOnMultiAdView: ${e.message}", e)
        }
    }

    // remove listeners and stop tracking
    internal fun detach() {

        try {

            // Cancelling each running countdown keeps impressions from firing after detach; the
            // list is then emptied.
            viewables.forEach {
                if (it.timer.running) {
                    it.timer.countdown.cancel()
                    it.timer.running = false
                }
            }
            viewables.clear()

            container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            container.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
            container.onFocusChangeListener = null
            container.setOnTouchListener(null)
            container.setOnScrollChangeListener(null)

            // Drops any pending scroll-settle pass before the handler reference is cleared.
            handler?.let {

                it.removeCallbacks(runnable)
            }
            handler = null

        } catch (e: Exception) {

            CoreErrorReporting.stashError(CoreCompositeError(e, "Failed to remove tracker"))
        }
    }

    internal fun checkPixelInView(viewable: TrackingAdViewable) {

        val view: View = viewable.view
        val pausable: PausableTimer = viewable.timer
        val adData: NtvAdData = viewable.adData

        if (isViewVisible(view)) {

            val rect: Rect = Rect()
            // RecyclerView children are measured with getGlobalVisibleRect, others with
            // getLocalVisibleRect; only the rect's width and height are used below.
            if (container is RecyclerView) viewable.view.getGlobalVisibleRect(rect) else viewable.view.getLocalVisibleRect(rect)

            // Whole percent computed in Long to avoid Int overflow; a zero-area view gives 0.
            // Example: view 200x100 is 20000, visible 200x50 is 10000, so 100*10000/20000 = 50; a
            // threshold of 50.0 passes, 60.0 does not.
            val visiblePercentage: Long = when((view.height.toLong() * view.width)) {

                0L -> 0

                else -> {

                    val area: Long = view.height.toLong() * view.width
                    val visibleArea: Long = rect.height().toLong() * rect.width()

                    100 * visibleArea / area
                }
            }

            if (visiblePercentage >= viewable.visibleThreshold) {

                // A zero delay fires the impression at once; otherwise the timer is started and
                // fires it when it completes.
                if (viewable.durationMillis == 0L) {

                    firePrimaryImpression(viewable)

                } else {

                    pausable.start()
                }

            } else {

                // Falling below the threshold cancels the countdown, so the impression needs the
                // timer to be started again.
                if(pausable.running) {

                    pausable.countdown.cancel()
                    pausable.running = false
                }
            }

            try {
                // do "pixel in view" callback
                adData.coreAdData?.let { coreAdData ->
                    val pixelFlag = coreAdData.pixelFlag
                    // Fires when the view is visible at all, whatever the threshold; the flag set
                    // afterwards limits it to one report per ad.
                    if (!coreAdData.isInvalid() && !pixelFlag.isSet(CoreAdData.delegatedProperties[5]) && !coreAdData.closedFlag.isSet(CoreAdData.delegatedProperties[3])) {

                        TrackableEventNotifier.getTrackables().forEach { trackable: Trackable ->

                            trackable.trackAdExpand(adData)
                        }

                        pixelFlag.setFlag(CoreAdData.delegatedProperties[5], true)
                    }
                }

            } catch (e: Exception) {
                Log.error("Failed fire PixelInViewTracking", e)
                // Marking the ad closed makes later tracking of it skip, since trackViewable and
                // firePrimaryImpression both check the closed flag.
                adData.coreAdData?.let { it.closedFlag.setFlag(CoreAdData.delegatedProperties[3], true) }
                CoreErrorReporting.stashError(CoreCompositeError(e, "Failed firePixelInViewTracking with ad: $adData"))
            }

        } else {

            // A hidden view cancels its countdown the same way as a view below the threshold.
            if (pausable.running) {
                pausable.countdown.cancel()
                pausable.running = false
            }
        }
    }

    // "primary impression"
    internal fun firePrimaryImpression(viewable: TrackingAdViewable) {
        try {
            // check that it hasn't already been fired
            viewable.adData.coreAdData?.let { coreAdData ->
                val flag = coreAdData.primaryFlag
                // The flag is set before notifying, so a repeat timer or check cannot report the
                // impression twice.
                if (!coreAdData.isInvalid() && !flag.isSet(CoreAdData.delegatedProperties[6]) && !coreAdData.closedFlag.isSet(CoreAdData.delegatedProperties[3])) {
                    flag.setFlag(CoreAdData.delegatedProperties[6], true)

                    // notify the registered trackables
                    viewable.let {
                        val adData: NtvAdData = it.adData
                        val view: View = it.view

                        TrackableEventNotifier.getTrackables().forEach { trackable: Trackable ->

                            trackable.trackViewableImpression(view, adData)
                        }
                    }

                    // Removing the viewable ends all further checks for this ad.
                    viewables.remove(viewable)
                }
            }
        } catch (e: Exception) {

            Log.error("Failed to fire PrimaryImpressionTracking", e)
            viewable.adData.coreAdData?.let { it.closedFlag.setFlag(CoreAdData.delegatedProperties[3], true) }
            CoreErrorReporting.stashError(CoreCompositeError(e, "Failed firePrimaryImpressionTracking with ad: ${viewable.adData}"))
        }
    }

    internal fun trackViewable(viewable: TrackingAdViewable) {
        try {
            viewable.adData.coreAdData?.let { coreAdData ->
                if (!coreAdData.isInvalid() && !coreAdData.closedFlag.isSet(CoreAdData.delegatedProperties[3])) {
                    // Lists recycle children, so the view is looked up again by position.
                    // AdapterView indexes children from the first visible row: position 12 with
                    // firstVisiblePosition 10 gives child 2. A null lookup keeps the old view.
                    val adPosition = coreAdData.adPosition.readValue(CoreAdData.delegatedProperties[0])

                    if (adPosition is Int) {
                        val updated = when {
                            container is AdapterView<*> -> container.getChildAt(adPosition - container.firstVisiblePosition)
                            container is RecyclerView -> container.layoutManager?.findViewByPosition(adPosition)
                            else -> null
                        }

                        viewable.view = updated ?: viewable.view
                    }

                    checkPixelInView(viewable)
                }
            }
        } catch (e: Exception) {
            Log.error("Failed viewableAdTracking", e)
            // Same handling as the other paths: log, mark closed, stash.
            viewable.adData.coreAdData?.let { it.closedFlag.setFlag(CoreAdData.delegatedProperties[3], true) }
            CoreErrorReporting.stashError(CoreCompositeError(e, "Failed firePrimaryImpressionTracking with ad: ${viewable.adData}"))
        }
    }
}
