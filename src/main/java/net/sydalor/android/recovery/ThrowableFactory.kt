package net.sydalor.android.recovery

import java.lang.reflect.Constructor

/**
 * kind picks the constructor shape: 0 (message, cause), 1 (cause), 2 (message), anything else
 * no-argument.
 */
internal class ThrowableFactory(
    private val constructor: Constructor<*>,
    private val kind: Int,
) : (Throwable) -> Throwable? {
    // Builds a new throwable from the given one through the wrapped constructor; null when that fails.
    override fun invoke(e: Throwable): Throwable? {
        // runCatching turns every failure into null, including a constructor of the wrong shape or
        // initCause rejecting a cause that is already set.
        return when (kind) {
            // (message, cause) constructor
            0 -> runCatching { constructor.newInstance(e.message, e) as Throwable }.getOrNull()
            // (cause) constructor
            1 -> runCatching { constructor.newInstance(e) as Throwable }.getOrNull()
            // (message) constructor, cause attached afterwards
            2 -> runCatching { (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) } }.getOrNull()
            // no-argument constructor, cause attached afterwards
            else -> runCatching { (constructor.newInstance() as Throwable).also { it.initCause(e) } }.getOrNull()
        }
    }
}
