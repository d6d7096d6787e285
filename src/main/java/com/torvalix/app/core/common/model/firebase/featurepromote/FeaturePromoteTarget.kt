package com.torvalix.app.core.common.model.firebase.featurepromote

/**
 * The navigation items a feature promotion can point at. FeaturePromoteManager compares each
 * token with the trimmed, lowercased value of the promotion setting, so tokens stay lowercase.
 */
enum class FeaturePromoteTarget(val token: String) {
    NavAccount("nav_account"),
    NavBookmark("nav_bookmark"),
    NavComments("nav_comments"),
    NavNotifications("nav_notifications"),
    NavShare("nav_share")
}
