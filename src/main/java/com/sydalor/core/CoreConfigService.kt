/*
 * Fetches the SDK configuration from the ad server and publishes it through the shared config
 * property and a one-shot CompletableDeferred. Loading the object registers a default network
 * callback, and it marks the connection state false when no network is active or setup fails.
 * requestConfig then runs on Dispatchers.Default: it prepares session cookies, builds query
 * parameters from SDK, app and consent data, checks the connection flow, performs the GET and
 * decodes the body. When decoding or the request fails, the deferred receives the defaults instead
 * of a fetched config.
 */
package com.sydalor.core

import android.content.Context
import android.net.ConnectivityManager
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.userAgent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object CoreConfigService {
    /**
     * Completed by requestConfig with the fetched or default config; a CompletableDeferred accepts
     * only its first completion, so a later requestConfig can update config but not this value.
     */
    private val scope = CompletableDeferred<CoreConfig>()

    /**
     * Fallback built from the no-argument constructors, used whenever no config could be decoded.
     */
    private val defaultConfig =
        CoreConfig(GAMParameters(), GAMTest(), UrlConfiguration(), TestAdConfiguration())

    private val configRef = AtomicReference(defaultConfig)
    /**
     * Current configuration read by the rest of the SDK, backed by configRef; it starts as
     * defaultConfig and is replaced only after a successful decode.
     */
    var config: CoreConfig by configRef


    init {
        try {
            // If appContext is null, the non-null cast throws, and the catch below turns that into
            // a disconnected state.
            val connectivityManager = CoreUtil.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerDefaultNetworkCallback(ConnectivityStatus.networkCallback)
            val hasActiveNetwork = connectivityManager.activeNetwork != null

            // Only the false case is written here; with an active network the state keeps whatever
            // value it already had.
            if (!hasActiveNetwork) {
                ConnectivityStatus.connectionState.value = false
                android.util.Log.d("Connectivity status", "Disconnected")
            }
            android.util.Log.d("Connectivity status", "Started")
        } catch (e: Exception) {
            android.util.Log.d("Connectivity status", "Failed to start: ${e.message}")
            e.printStackTrace()
            ConnectivityStatus.connectionState.value = false
        }
    }

    fun requestConfig() {
        CoroutineScope(Dispatchers.Default).launch {
            val url = "https://adserver.example/sdk/config"
            var r: CoreConfig? = null
            try {
                // These calls run inside the outer try, so an exception from them ends with the
                // defaults being published.
                CoreSessionManager.clearCookiesIfNeeded()
                CoreSessionManager.managePrivacyConsentCookie()

                val params: MutableMap<String, String?> = mutableMapOf()
                params["ntv_sdk"] = CoreUtil.sdkVersion
                // A missing app version or context falls back to a fixed placeholder, so the
                // parameter still has a value.
                params["ntv_appv"] = CoreUtil.getAppVersion() ?: "1.0.0"
                params["ntv_bundleid"] = CoreUtil.appContext?.packageName ?: "com.example.sampleapp"

                val consents = CoreConsentManager.consentParameters()
                // Consent entries are added after the base keys, so a consent key with the same
                // name overwrites the base value.
                params.putAll(consents)

                // The GAM version is sent only in debug mode, and only when it is set.
                if (CoreSettings.debugFlag) {
                    CoreSettings._gamVersion?.let { gamVersion ->
                        params["ntv_dfp"] = gamVersion
                    }
                }
                // first() suspends until the connection flow yields a value and uses that single
                // value; false stops before any request is made.
                if(!ConnectivityStatus.connectionState.first()){
                    Log.warning("Unable to connect. No internet connection.")
                    return@launch
                }else{
                    try {
                        Log.info("Starting config request")
                        val response =
                            CoreRequestService.httpClient.value.get(url) {
                                for (entry: MutableMap.MutableEntry<String, String?> in params.entries) {
                                    parameter(entry.key, entry.value)
                                }
                                userAgent(CoreSessionManager.userAgent)
                            }
                        try {
                            // A body that does not decode leaves r null, so the defaults are
                            // published and configParseFailed records the failure.
                            r = response.body<CoreConfig>()
                        } catch (e: Exception) {
                            val message = "Failed to transform config JSON: $e"
                            Log.error(message, e)
                            CoreErrorReporting.stashError(
                                CoreCompositeError(
                                    e,
                                    message,
                                    url
                                )
                            )
                            CoreSessionManager.configParseFailed = true
                        }
                    } catch (e: Exception) {
                        Log.error("Failed to request configuration",e)
                        // Timeouts, unknown hosts and refused connections count as network
                        // conditions: they are logged but not stashed for error reporting.
                        if (e !is HttpRequestTimeoutException && e !is UnknownHostException && e !is ConnectException) {
                            CoreErrorReporting.stashError(
                                CoreCompositeError(
                                    e,
                                    "Failed to request configuration",
                                    url
                                )
                            )
                        }
                    }
                }
                // Example: a decoded config replaces config and completes the deferred with it; a
                // parse or request failure leaves config untouched and completes the deferred with
                // the defaults.
                if (r != null) {
                    CoreConfigService.config = r
                    scope.complete(CoreConfigService.config)
                } else {
                    scope.complete(defaultConfig)
                }
            } catch (e: Throwable) {
                val message = "Failed to make config request: \n$e"
                Log.warning(message)
                CoreErrorReporting.stashError(
                    CoreCompositeError(
                        e,
                        "Failed to make config request"
                    )
                )
                scope.complete(defaultConfig)
            }
        }
    }

}
