/*
 * Asks the session delegate, cast to NtvSessionManager, to make a web request for the URL, and
 * does nothing when no delegate is set. Any throwable, including a failed cast, is stashed once
 * with the URL attached.
 */
package com.sydalor.core

import net.sydalor.sdk.manager.NtvSessionManager

internal suspend fun requestWithWebViewFor(url: String) {
    try {
        val delegate = CoreSessionManager.delegate
        if (delegate != null) {
            (delegate as NtvSessionManager).makeWebRequest(url)
        }
    } catch (error: Throwable) {
        val compositeError = CoreCompositeError(
            cause = error,
            desc = "Failed to make web request",
            info = url
        )
        if (!CoreErrorReporting.stash.contains(compositeError)) {
            CoreErrorReporting.stashError(compositeError)
        }
    }
}
