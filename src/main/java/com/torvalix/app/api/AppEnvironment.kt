/*
 * Holds one platform's store links, upgrade message, version and a disable flag.
 */
package com.torvalix.app.api

import androidx.annotation.Keep

@Keep
class AppEnvironment(
    var appStoreShareUrl: String? = null,
    var appStoreUrl: String? = null,
    var upgradeMessage: String? = null,
    var version: String? = null,
    var disableProximic: Boolean = false
)
