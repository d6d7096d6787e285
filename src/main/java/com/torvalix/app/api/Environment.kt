/*
 * Pairs an endpoint URL and auth requirement with optional Android and iOS settings.
 */
package com.torvalix.app.api

import androidx.annotation.Keep

@Keep
class Environment(
    var endpointUrl: String = "",
    var requiresAuth: Boolean = false,
    var android: AppEnvironment? = null,
    var iOS: AppEnvironment? = null
)
