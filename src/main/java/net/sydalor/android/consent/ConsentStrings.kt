package net.sydalor.android.consent

/**
 * The consent signals handed to a consent-aware embed: the IAB TCF consent string and the GPP
 * string, each null when the consent SDK has stored none.
 */
class ConsentStrings(
    @JvmField val tcf: String?,
    @JvmField val gpp: String?,
)
