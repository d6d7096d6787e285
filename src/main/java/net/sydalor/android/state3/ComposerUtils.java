/*
 * Static helpers that compiled composables call to write node values, set key hashes, adjust
 * restart flags, start effects and provide composition locals. Most methods only forward to one of
 * a few bodies: set for object values, setCompositeKeyHash for int hashes, init for blocks that
 * run once per node, and the runtime's updateChangedFlags and EffectsKt functions. set and init
 * act on the composer's current position, so they belong inside the node group being composed.
 * Callers must call them in the same order on every composition, because the remembered value is
 * read back by position.
 */
package net.sydalor.android.state3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// The static helpers that the compiled composables call for node updates, restart flags and
// effects. Compose keeps these as inline functions (Updater.set, Updater.init, rememberCoroutineScope)
// whose bodies cannot be reached from Java, so each one repeats that body against the runtime.
public final class ComposerUtils {

    /**
     * No instances exist; every member is static.
     */
    private ComposerUtils() {
    }

    /**
     * Updater.set: writes the value into the node when the node is new or the value changed, and
     * remembers it for the next composition.
     */
    public static void set(Object value, Composer composer, Function2 block) {
        // When the node is being inserted there is nothing remembered to compare with, so the
        // value is always written. Objects.equals also treats null and null as unchanged. For
        // example, a remembered 5 with a new 5 is skipped, while a new 6 is written.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            // The value is remembered before the block is queued, so the next composition compares
            // against this value.
            composer.updateRememberedValue(value);
            // The block is handed to the applier, which calls it with the current node and the
            // value.
            composer.apply(value, block);
        }
    }

    /**
     * Same argument order as set (value, composer, block), so it behaves exactly like set.
     */
    public static void update(Object value, Composer composer, Function2 block) {
        set(value, composer, block);
    }

    public static void updateNode(Object value, Composer composer, Function2 block) {
        set(value, composer, block);
    }

    public static void setProperty(Object value, Composer composer, Function2 block) {
        set(value, composer, block);
    }

    public static void applyNodeValue(Object value, Composer composer, Function2 block) {
        set(value, composer, block);
    }

    /**
     * Updater.set for the composite key hash, given as an int.
     */
    public static void setCompositeKeyHash(Composer composer, int hash, Function2 block) {
        set(Integer.valueOf(hash), composer, block);
    }

    /**
     * The composer-first aliases box the int through setCompositeKeyHash. A hash of 42 boxed again
     * equals the remembered 42 under Objects.equals, so it is not applied a second time.
     */
    public static void updateKeyHash(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    public static void setKeyHash(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    public static void setInt(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    public static void setWithKey(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    public static void setKey(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    public static void setCompositeKey(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    public static void applyKeyHash(Composer composer, int hash, Function2 block) {
        setCompositeKeyHash(composer, hash, block);
    }

    /**
     * Takes the composer before the value, the reverse of set, but writes the same way.
     */
    public static void setIfChanged(Composer composer, Object value, Function2 block) {
        set(value, composer, block);
    }

    /**
     * Updater.init: runs the block on the node only when the node is being inserted.
     */
    public static void init(Composer composer, final Function1 block) {
        // On later compositions the node already exists and nothing runs, so the block runs once
        // per inserted node.
        if (composer.getInserting()) {
            // Unit serves as the value, and the wrapper drops it, fitting a one-argument block to
            // the applier's two-argument form.
            composer.apply(Unit.INSTANCE, new Function2() {
                @Override
                public Object invoke(Object node, Object unit) {
                    block.invoke(node);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static void initNode(Composer composer, Function1 block) {
        init(composer, block);
    }

    public static void applyNodeUpdate(Composer composer, Function1 block) {
        init(composer, block);
    }

    /**
     * The key hash setter with the hash first, as some callers order it.
     */
    public static void setKeyHashAndApply(int hash, Composer composer, Function2 block) {
        // Same effect as setCompositeKeyHash, with the hash given first.
        setCompositeKeyHash(composer, hash, block);
    }

    /**
     * The restart flags: the force bit is kept, the changed bits of every slot are turned into
     * "same" bits for the restarted call.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Each of these aliases returns exactly what updateChangedFlags returns for the same flags.
     */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int adjustFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int getResourceId(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void launchedEffect(Object key, Composer composer, Function2 block) {
        // Passing 0 as the changed flags gives the runtime no knowledge about the key. It compares
        // the key itself and restarts the block when the key changes.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void LaunchedEffect(Object key, Composer composer, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void effect(Object key, Composer composer, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /**
     * The multi-key variants take the block before the composer, unlike the one-key ones.
     */
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launchedEffectWithKeys(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launchedEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /**
     * rememberCoroutineScope's body: a scope tied to this place in the composition.
     */
    public static CoroutineScope createCompositionScope(Composer composer) {
        // EmptyCoroutineContext adds nothing to the context the runtime supplies for this scope.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static CoroutineScope createCoroutineScope(Composer composer) {
        return createCompositionScope(composer);
    }

    /**
     * The value is read from the map passed in, not from the composer's current locals.
     */
    public static Object read(CompositionLocalMap map, CompositionLocal local) {
        return map.get(local);
    }

    public static Object currentValue(CompositionLocalMap map, CompositionLocal local) {
        return map.get(local);
    }

    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        // The caller's changed flags are passed on unchanged, unlike provideLocal below.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void provideAll(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** CompositionLocalProvider of one value around the content. */
    public static void provideLocal(androidx.compose.runtime.ProvidedValue value, Function2 content, Composer composer, int changed) {
        // Only the bits under the mask 0x70 pass on. For example, 0x7F becomes 0x70, so the lowest
        // four bits of the caller's flags are cleared.
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed & 0x70);
    }
}
