/*
 * Wraps retrieval of the platform WebView cookie store so that a failure is logged and turned into
 * null instead of thrown.
 */
package com.elrifen.impl.connection

import com.elrifen.impl.configuration.Logger

object CookieManager {
    private val logger = Logger.getInstance("BC_CONNECTOR")

    /**
     * Gets an instance of the CookieManager
     *
     * @return CookieManager instance
     */
    fun getInstance(): android.webkit.CookieManager? {
        // runCatching catches any exception from the platform call, and getOrNull below returns
        // null in that case, so callers must handle null.
        return runCatching {
            android.webkit.CookieManager.getInstance()
        }.also { result ->
            result.exceptionOrNull()?.also { throwable ->
                throwable.also { exception ->
                    if (exception is IllegalArgumentException) {
                        // IllegalArgumentException is logged by message only; every other
                        // exception also logs its stack trace.
                        logger.error("Unable to retrieve CookieManager: ${exception.message}")
                    } else {
                        logger.error(
                            "Exception caught when retrieving a CookieManager: ${exception.message}",
                            exception
                        )
                    }
                }
            }
        }.getOrNull()
    }
}
