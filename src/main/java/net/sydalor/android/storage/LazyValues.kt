package net.sydalor.android.storage

import kotlin.jvm.internal.PropertyReference

/**
 * Reads a lazy value as a delegated property; moved out of overlay/HtmlFormatter, where the
 * obfuscated build had merged it.
 */
object LazyValues {
    @JvmStatic
    fun invokeWith(function: LazyValue<*>, ignored: PropertyReference): Any? {
        // The property reference is ignored. The value always comes from function.
        return function.invoke()
    }
}
