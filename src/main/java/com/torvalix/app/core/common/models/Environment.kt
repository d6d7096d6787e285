package com.torvalix.app.core.common.models

import androidx.annotation.Keep

/**
 * Kept for config parsing; when no android block is supplied, the nested AppEnvironment falls back
 * to its own defaults.
 */
@Keep
data class Environment (
    /**
     * Contains the endpoint for graphql
     */
    val endpointUrl: String = "/graphql/delivery/ap/v1",

    /**
     * The default is false
     */
    val requiresAuth: Boolean = false,

    /**
     * DIMS3 images are disabled by default
     */
    val disableDIMS3Images: Boolean = true,

    val android: AppEnvironment = AppEnvironment()
)
