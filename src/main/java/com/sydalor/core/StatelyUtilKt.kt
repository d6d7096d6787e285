/*
 * Lets AtomicReference, AtomicBoolean and AtomicInteger back Kotlin delegated properties declared
 * with `by`, so each read or write of such a property becomes one get or set on the atomic
 * instance.
 */
package com.sydalor.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KProperty

/**
 * A null stored value returns null.
 */
internal operator fun <T> AtomicReference<T>.getValue(thisRef: Any?, property: KProperty<*>): T {
    return this.get()
}

/**
 * thisRef and property are ignored, so one atomic instance can back a property of any owner.
 */
internal operator fun <T> AtomicReference<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.set(value)
}

/**
 * The flag is read and written atomically.
 */
internal operator fun AtomicBoolean.setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
    this.set(value)
}

internal operator fun AtomicBoolean.getValue(thisRef: Any?, property: KProperty<*>): Boolean {
    return this.get()
}

/**
 * A compound update such as counter++ through the property is a separate get and set, not one
 * atomic step.
 */
internal operator fun AtomicInteger.getValue(thisRef: Any?, property: KProperty<*>): Int = this.get()

internal operator fun AtomicInteger.setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
    this.set(value)
}
