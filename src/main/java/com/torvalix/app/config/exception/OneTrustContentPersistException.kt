/*
 * Unchecked IllegalStateException subtype that takes a nullable message and cause.
 */
package com.torvalix.app.config.exception

class OneTrustContentPersistException(message: String?, cause: Throwable?) : IllegalStateException(message, cause)
