package net.sydalor.android.common

/**
 * The shared default helper; moved out of overlay/HtmlFormatter, where the obfuscated build had
 * merged it with that class's static fields.
 */
object CommonHelpers {
    @JvmField
    var sDefaultHelper: CommonHelper? = null
}
