/*
 * Remembers a value across composition and restores it from a saveable state registry, keyed by
 * the composite key hash. On the first composition, rememberSaveableImpl tries the registry's
 * restored data through the saver, and falls back to init when nothing is restored. It keeps a
 * SaveableHolder in the composition. When any input, the saver, the registry or the value changes,
 * it replaces an updater effect and runs it as a side effect. The two wrappers copy the inputs and
 * repack the caller's changed bits before delegating.
 */
@file:JvmName("RememberSaveableKt")

package net.sydalor.android.runtime

import net.sydalor.android.au0.BiFunction2
import net.sydalor.android.account2.QueryDispatcher
import net.sydalor.android.saver.SaverImpl
import net.sydalor.android.signin2.BookmarkSelectionCallback
import androidx.compose.runtime.Composer
import net.sydalor.android.state3.Effects

/**
 * Used when defaults bit 2 is set, and always by rememberSaveableWithDefaultSaver.
 */
@JvmField
val DefaultSaver: SaverImpl = SaverImpl(BiFunction2(0.toByte(), 13), 15, QueryDispatcher(12), false)

/**
 * Builds the error text for a value the registry cannot store, naming the value first.
 */
fun unsavableMessage(value: Any?): String = "$value cannot be saved using the current " +
        "SaveableStateRegistry. The default implementation only supports types which can be stored " +
        "inside the Bundle. Please consider implementing a custom Saver for this class and pass it " +
        "to rememberSaveable()."

/**
 * The save function is wrapped in a callback object. The restore function passes through
 * unchanged, behind an unchecked cast to the untyped form SaverImpl takes.
 */
fun <T> createSaveableHolder(
    save: (Any?, T) -> Any?,
    restore: (Any) -> T?
): SaverImpl {
    val saveFunction = BookmarkSelectionCallback(6, save)
    @Suppress("UNCHECKED_CAST")
    val restoreFunction = restore as (Any) -> Any?
    return SaverImpl(saveFunction, 15, restoreFunction, false)
}

/**
 * Copying the inputs keeps later edits to the caller's array out of the holder's comparison. For
 * example, changed 0x200 becomes 0x1000 after the shift and mask, and 0x1180 after the or.
 */
fun rememberSaveable2(
    inputs: Array<Any?>,
    saver: Saver?,
    init: () -> Any?,
    composer: Composer,
    changed: Int
): Any? = rememberSaveableImpl(inputs.copyOf(), saver, init, composer, 0x180 or ((changed shl 3) and 0x1c00), 0)

fun rememberSaveableImpl(
    inputs: Array<Any?>,
    saver: Saver?,
    init: () -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int
): Any? {
    // When bit 2 of defaults is set, the passed saver is ignored.
    val selectedSaver = if ((defaults and 2) != 0) DefaultSaver else saver
    val composerImpl = composer as Composer

    // key used to allocate our entry inside SaveableStateRegistry and SaveableHolder
    val key = composerImpl.compositeKeyHashCode.toString(36)
    val finalSaver = selectedSaver as Saver
    val registry = composerImpl.consume(SaveableRegistryLocal.LocalSaveableStateRegistry) as SaveableStateRegistry?

    var remembered = composerImpl.rememberedValue()
    var value: Any? = null
    val empty = Composer.Empty
    // Only the first composition creates the holder. The restored value wins over init, and init
    // runs only when nothing was restored.
    if (remembered === empty) {
        val restored = registry?.consumeRestored(key)
        val restoredValue = if (restored != null) finalSaver.restore(restored) else null
        val initialValue = restoredValue ?: init.invoke()
        val newHolder = SaveableHolder(finalSaver, registry, key, initialValue, inputs)
        composerImpl.updateRememberedValue(newHolder)
        remembered = newHolder
    }
    val holder = remembered as SaveableHolder

    // the stored value only counts while the inputs are unchanged
    if (inputs.contentEquals(holder.inputs)) {
        value = holder.value
    }
    // init can run again here, either because the inputs changed or because the stored value is
    // null, which includes a first-composition init that returned null.
    if (value == null) {
        value = init.invoke()
    }

    // The non-short-circuit or makes every changed check run on every composition, not just until
    // the first true one.
    val invalid = composerImpl.changedInstance(holder) or
            ((((changed and 0x70) xor 0x30) > 32 && composerImpl.changedInstance(finalSaver)) || (changed and 0x30) == 32) or
            composerImpl.changedInstance(registry) or
            composerImpl.changed(key) or
            composerImpl.changedInstance(value) or
            composerImpl.changedInstance(inputs)
    var effect = composerImpl.rememberedValue()
    // A new updater replaces the old one whenever anything changed, and on the first pass, when
    // nothing is remembered yet.
    if (invalid || effect === empty) {
        val updater = SaveableHolderUpdater(holder, finalSaver, registry, key, value, inputs)
        composerImpl.updateRememberedValue(updater)
        effect = updater
    }
    @Suppress("UNCHECKED_CAST")
    Effects.sideEffect(effect as () -> Unit, composerImpl)
    return value
}

/**
 * Same as rememberSaveable2, except that the DefaultSaver is fixed and the caller's bits are
 * shifted by 6 instead of 3.
 */
fun rememberSaveableWithDefaultSaver(
    inputs: Array<Any?>,
    init: () -> Any?,
    composer: Composer,
    changed: Int
): Any? = rememberSaveableImpl(inputs.copyOf(), DefaultSaver, init, composer, ((changed shl 6) and 0x1c00) or 0x180, 0)
