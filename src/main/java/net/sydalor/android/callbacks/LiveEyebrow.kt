package net.sydalor.android.callbacks

import android.content.Context
import android.view.View
import android.widget.TextView
import java.util.Locale
import mnn.Android.R
import net.sydalor.android.views.hide
import net.sydalor.android.views.show

/**
 * The live-blog eyebrow of the feed rows (the breaking label, the live progress bar and the
 * "minutes ago" label), moved out of [ComponentFactory], where the obfuscated build had merged it
 * with unrelated helpers.
 */
object LiveEyebrow {

    /** Returns whole minutes between now and [lastUpdatedTimeInMilliseconds], or null when trending, the timestamp is not positive, or 60 or more minutes have passed. */
    @JvmStatic
    fun minutesSince(lastUpdatedTimeInMilliseconds: Long?, isTrending: Boolean = false): Int? {
        val nowMs = System.currentTimeMillis()
        // Trending is checked first, so trending callers may pass a null timestamp.
        if (isTrending) return null
        // A missing timestamp on a non-trending call gives null.
        val epochMs = lastUpdatedTimeInMilliseconds ?: return null
        if (epochMs <= 0L) return null
        // A timestamp in the future counts as 0 minutes. For example, 150_000 ms elapsed gives 2,
        // and 3_600_000 ms gives 60, which returns null.
        val elapsedMillis = (nowMs - epochMs).coerceAtLeast(0L)
        val minutes = elapsedMillis / 60_000L
        if (minutes >= 60L) return null
        return minutes.toInt()
    }

    @JvmStatic
    fun bindEyebrow(
        ctx: Context,
        isDarkThemeActive: Boolean,
        container: View,
        eyeBrowTextView: TextView,
        progressBar: View,
        duration: TextView,
        showBreakingNewsEyebrow: Boolean,
        isLatest: Boolean,
        isLiveUpdated: Boolean,
        lastUpdatedTimeInMilliseconds: Long?,
        isTrending: Boolean,
    ) {
        // The eyebrow shows only when both the feature flag and isLatest are set.
        if (!showBreakingNewsEyebrow || !isLatest) {
            container.hide()
            return
        }
        container.show()
        if (isDarkThemeActive) {
            duration.setBackgroundResource(R.color.black)
            duration.setTextColor(ctx.getColor(R.color.eyebrow_color_dark))
            eyeBrowTextView.setTextColor(ctx.getColor(R.color.eyebrow_color_dark))
        } else {
            duration.setBackgroundResource(R.color.white)
            duration.setTextColor(ctx.getColor(R.color.eyebrow_color))
            eyeBrowTextView.setTextColor(ctx.getColor(R.color.eyebrow_color))
        }
        when {
            isLiveUpdated -> {
                eyeBrowTextView.show()
                progressBar.hide()
                duration.hide()
            }

            else -> {
                eyeBrowTextView.hide()
                progressBar.show()
                // When minutesSince gives null (trending, no valid time, or an hour or more), the
                // duration label is hidden while the progress bar stays visible.
                val minutesAgo = minutesSince(lastUpdatedTimeInMilliseconds, isTrending)
                if (minutesAgo != null) {
                    duration.show()
                    // Locale.ROOT keeps upper-casing independent of device locale rules, such as
                    // Turkish dotted i.
                    val durationText =
                        ctx.resources
                            .getQuantityString(
                                R.plurals.live_minutes_ago,
                                minutesAgo,
                                minutesAgo,
                            ).uppercase(Locale.ROOT)
                    duration.text = durationText
                } else {
                    duration.hide()
                }
            }
        }
    }
}
