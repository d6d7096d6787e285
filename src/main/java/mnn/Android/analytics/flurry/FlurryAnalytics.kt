/*
 * Starts the Flurry agent when init is given a Context, as this class's implementation of
 * SimpleAnalyticsHandler.
 */
package mnn.Android.analytics.flurry

import android.content.Context
import android.util.Log
import com.flurry.android.FlurryAgent
import mnn.Android.analytics.SimpleAnalyticsHandler

class FlurryAnalytics : SimpleAnalyticsHandler {

    override fun init(context: Context) {
        // Turns logging and crash capture off, and treats a return within 10 seconds (10 * 1000
        // ms) as the same session.
        FlurryAgent.Builder()
                .withLogEnabled(false)
                .withLogLevel(Log.VERBOSE)
                .withCaptureUncaughtExceptions(false)
                .withContinueSessionMillis(10 * 1000L)
                .build(context, "YOUR_FLURRY_API_KEY")
    }

}
