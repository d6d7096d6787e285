package net.sydalor.android.adliteconfig

/** The entitlement that AdLite is sold as. */
enum class AdLiteKey(val id: String) {
    KEY("AdLite")
}
