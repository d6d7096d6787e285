/*
 * IllegalStateException subtype whose message and cause may both be null.
 */
package com.torvalix.app.exception

class UrlExtractPathException(message: String?, exception: Throwable?) : IllegalStateException(message, exception)
