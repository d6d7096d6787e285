package net.sydalor.android.preferences

/**
 * What a row of the settings screen asks for when tapped: one of [PreferenceActions], or the
 * location switch turned on or off ([LocationToggle]).
 */
sealed interface PreferenceAction

/** The settings screen's rows that open something. */
enum class PreferenceActions : PreferenceAction {
    NOTIFICATIONS_CONFIG,
    DISPLAY_SETTINGS,
    FONT_SIZE,
    PRIVACY_CHOICES,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    NOTICE_OF_COLLECTION,
    INFORMATION_DISCLOSURE,
    INFORMATION_SHARING,
    CONTACT_SUPPORT,
    ABOUT,
    FEATURE_FLAG_OVERRIDES,
    ADMIN_MENU,
}

/** The location switch, now [enabled] or not. */
data class LocationToggle(@JvmField val enabled: Boolean) : PreferenceAction
