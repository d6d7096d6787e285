package net.sydalor.android.theme

/**
 * The value MainActivity's header follows (stage 0 of MainActivityStartup): true also clears the
 * pending terms state, false only redraws the header, null leaves the screen as it is.
 */
class ThemeEvent(@JvmField val value: Boolean?)
