/*
 * Loads the native "secrets" library on first use of the object, so the external key getter can
 * resolve.
 */
package com.torvalix.app.core.network.secrets

object Secrets {
    init {
        System.loadLibrary("secrets")
    }

    external fun getGcpApiKey(): String
}
