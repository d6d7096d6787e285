/*
 * Maps each named feature flag to the exact string key used to look it up, covering commenting,
 * user name, registration gate, donation, ads, promotion, carousel and shortcuts.
 */
package com.torvalix.app.core.common.model.firebase.featureflag

/**
 * Keys are written out rather than derived from constant names, so renaming a constant keeps its
 * key, but editing a key string changes the lookup.
 */
enum class FirebaseFeatureFlag(val key: String) {
    AndroidCommentingNative("android_commenting_native"),
    AndroidUserName("android_user_name"),
    AndroidRegistrationGate("android_registration_gate"),
    AndroidDonation("android_donation"),
    AndroidDonationUrl("android_donate_url"),
    AndroidAdArticlesInline("android_ad_articles_inline"),
    AndroidAdLite("android_ad_lite"),
    AndroidAdMinTouchDurationMs("android_ad_min_touch_duration_ms"),
    AndroidElrifen("android_elrifen"),
    AndroidFeaturePromote("android_feature_promote"),
    AndroidCarouselB("android_carousel_b"),
    AndroidLongpressShortcuts("android_longpress_shortcuts")
}
