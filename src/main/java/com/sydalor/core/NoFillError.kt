package com.sydalor.core

/**
 * Error for an ad request that returned no ad.
 */
class NoFillError(val sectionUrl: String, val location: Any): Error() {

    /**
     * Only the location appears in the message; sectionUrl is kept as a field.
     */
    override val message: String
        get() = "No fill for ad request at $location"
}
