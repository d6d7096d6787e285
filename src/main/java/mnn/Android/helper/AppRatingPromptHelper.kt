/*
 * Decides when to ask the user to rate the app and records the answer, using only values kept in
 * SettingsManager. The host counts launches with increaseAppOpenCounter and asks
 * shouldShowRatingPrompt; when that returns true it opens one of the two message dialogs, whose
 * request codes let the caller tell the replies apart. Agreeing stores the rated flag and opens
 * the store page, while declining stores the time before which no prompt is shown.
 */
package mnn.Android.helper

import java.util.Date
import java.util.concurrent.TimeUnit

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.SettingsManager
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.main.MainActivity

object AppRatingPromptHelper {

    /**
     * These are durations, not points in time: 60 days is 5,184,000,000 ms and 15 days is
     * 1,296,000,000 ms.
     */
    val LONG_REMINDER_TIMESTAMP = TimeUnit.DAYS.toMillis(60)
    val SHORT_REMINDER_TIMESTAMP = TimeUnit.DAYS.toMillis(15)

    fun increaseAppOpenCounter() {
        SettingsManager.setNumberOfAppOpens(SettingsManager.numberOfAppOpens + 1)
    }

    fun shouldShowRatingPrompt(): Boolean {
        if (SettingsManager.userRatedApp) return false
        // At least five recorded opens are needed, so with four this returns false whatever the
        // stored timestamp is.
        if (SettingsManager.numberOfAppOpens < 5) return false

        val now = Date().time
        val nextPromptTimestamp = SettingsManager.nextPromptTimestamp
        return now > nextPromptTimestamp
    }

    fun showFirstRateUsDialog(activity: MainActivity) {
        ScreenOpener.openMessageDialog(activity,
            ScreenRequestCodes.RATE_US_FIRST_DIALOG,
            activity.getString(R.string.rate_us_first_title),
            null,
            activity.getString(R.string.rate_us_first_positive_button),
            activity.getString(R.string.rate_us_first_negative_button),
            activity.getString(R.string.rate_us_first_neutral_button),
            false)
    }

    fun showSecondRateUsDialog(activity: MainActivity) {
        ScreenOpener.openMessageDialog(activity,
            ScreenRequestCodes.RATE_US_SECOND_DIALOG,
            activity.getString(R.string.rate_us_second_title),
            activity.getString(R.string.rate_us_second_message),
            activity.getString(R.string.rate_us_second_positive_button),
            activity.getString(R.string.rate_us_second_negative_button),
            activity.getString(R.string.rate_us_second_neutral_button),
            false)
    }

    /**
     * The rated flag is stored first, so shouldShowRatingPrompt returns false from then on,
     * whatever the open count.
     */
    fun userDecidedToRateApp(activity: MainActivity) {
        SettingsManager.setUserRatedApp(true)
        ScreenOpener.openStorePage(activity)
        Analytics.reportRateGoToStore()
    }

    fun userDeclinedRating(nextPromptIn: Long) {
        // The value is stored unchanged and later compared with Date().time, so the prompt can
        // return only once the current epoch time in milliseconds is past it.
        SettingsManager.setNextPromptTimestamp(nextPromptIn)
    }
}
