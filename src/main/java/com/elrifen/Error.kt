/*
 * Sealed set of failure results; cases that need detail carry a message, and the others are single
 * data objects.
 */
package com.elrifen

sealed class Error {
    data class InternalError(val message: String): Error()
    data class InvalidParameters(val message: String): Error()
    data object AlreadyEnabled: Error()
    data object NotEnabled: Error()
    data class InteractionRetrievalError(val message: String): Error()
    data class UnsupportedAndroidAPI(val message: String): Error()
    data object NoNetworkConnectionError: Error()
}
