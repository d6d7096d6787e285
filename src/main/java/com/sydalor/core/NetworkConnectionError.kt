package com.sydalor.core

/**
 * Error for an ad request when no internet connection is detected.
 */
class NetworkConnectionError(val sectionUrl: String): Error() {

    /**
     * The message leaves out sectionUrl, which is kept only as a field.
     */
    override val message: String
        get() = "No internet connection detected."
}
