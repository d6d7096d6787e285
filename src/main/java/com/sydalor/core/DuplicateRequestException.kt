/*
 * Signals a repeated ad request; the message names the cancelled location and section.
 */
package com.sydalor.core

class DuplicateRequestException(val sectionUrl: String, val location: Any): Exception() {

    override val message: String
        get() = "Duplicate request detected. Cancelling request for ad at location '$location' in section '${sectionUrl}'"
}
