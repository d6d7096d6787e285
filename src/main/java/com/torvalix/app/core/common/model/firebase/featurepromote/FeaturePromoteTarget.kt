package com.torvalix.app.core.common.model.firebase.featurepromote

/**
 * The places a feature promotion can point at. The remote token names one of them; it is matched
 * against [token] after trimming and lowercasing, so each token is lowercase.
 */
enum class FeaturePromoteTarget(val token: String) {
    NavBookmark("nav_bookmark"),
    NavShare("nav_share"),
    NavComments("nav_comments"),
    NavNotifications("nav_notifications"),
    NavAccount("nav_account")
}
