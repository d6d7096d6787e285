package com.sydalor.core

import net.sydalor.sdk.section.NtvSectionConfig

/** Error callback for prefetch failures. Cleans up tracking, forwards to callback. */
internal class PrefetchErrorCallback(
    private val wrapper: CoreSectionWrapper,
    private val request: AdRequest,
    private val callback: (Throwable) -> Unit
) : (Throwable) -> Unit {
    /**
     * The request is removed from pending before the error is forwarded, so a failed request no
     * longer counts toward the prefetch limit.
     */
    override fun invoke(error: Throwable) {
        (wrapper as NtvSectionConfig).coreSection.pendingRequests.remove(request)
        callback(error)
    }
}
