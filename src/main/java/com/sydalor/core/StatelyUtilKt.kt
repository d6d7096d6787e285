package com.sydalor.core

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import net.sydalor.android.gr0.ImageTransformation
import net.sydalor.android.i60.TaskDispatcher

/**
 * A null stored value returns null; the unchecked cast lets a type mismatch surface at the caller.
 */
internal actual fun <T> AtomicReference<Any?>.getReferenceValue(property: ImageTransformation): T? {
    return this.get() as? T
}

internal actual fun <T> AtomicReference<Any?>.setReferenceValue(property: ImageTransformation, value: T?) {
    this.set(value)
}

/**
 * Stores 1 for true and 0 for false; target must be an AtomicInteger or the cast throws.
 */
internal actual fun TaskDispatcher.setAtomicFlag(property: ImageTransformation, value: Boolean) {
    (this.target as AtomicInteger).set(if (value) 1 else 0)
}

internal actual fun TaskDispatcher.getAtomicFlag(property: ImageTransformation): Boolean {
    return this.isSet()
}
