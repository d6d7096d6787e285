/*
 * Ad providers, each paired with its lowercase raw string; NONE marks no provider.
 */
package com.torvalix.app.core.common.model.ads

enum class AdsProvider(val raw: String) {
    PUBMATIC("pubmatic"),
    GOOGLE("google"),
    NATIVO("nativo"),
    NONE("none")
}
