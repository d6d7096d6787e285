package com.sydalor.core

import net.sydalor.sdk.section.NtvSectionConfig

/** Callback listener for prefetched ads. Cleans up tracking, forwards to callback. */
internal class PrefetchAdCallback(
    private val wrapper: CoreSectionWrapper,
    private val request: AdRequest,
    private val callback: (CoreAdData) -> Unit
) : (CoreAdData) -> Unit {
    /**
     * The request is removed from the section's pending set before the callback runs, so the
     * callback sees the count without it.
     */
    override fun invoke(result: CoreAdData) {
        (wrapper as NtvSectionConfig).coreSection.pendingRequests.remove(request)
        callback(result)
    }
}
