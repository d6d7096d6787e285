/*
 * Error for a successful request that found no section for the url, which the message names.
 */
package com.sydalor.core

class InvalidSectionError(val sectionUrl: String): Error() {

    override val message: String
        get() = "The ad request was successful but no section was found for '$sectionUrl'. Please check that you have the correct section URL and/or contact a representative at support@sample-ads.example."
}
