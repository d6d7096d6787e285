package net.sydalor.sdk.injector

import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreResponse

// Reports a failed CTA tracking request for the given URL.
internal class CtaTrackerCallback(private val trackingUrl: String) : kotlin.Function1<CoreResponse, Unit> {
    /**
     * Every response is passed on; deciding whether it counts as an error is left to the reporting
     * call.
     */
    override fun invoke(response: CoreResponse) {
        CoreErrorReporting.reportHttpError(response, "Failed to track CTA", trackingUrl)
    }
}
