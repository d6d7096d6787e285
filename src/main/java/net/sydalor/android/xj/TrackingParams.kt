package net.sydalor.android.xj

/**
 * The tracking parameters a shared link drops from its query before its own utm parameters are
 * added (so a link shared on keeps one campaign).
 */
object TrackingParams {
    @JvmField
    val strippedKeys: Set<String> =
        setOf("utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "utm_id", "fbclid", "gclid")
}
