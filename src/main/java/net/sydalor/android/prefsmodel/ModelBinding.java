package net.sydalor.android.prefsmodel;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.storage.KeyValueStore;

/**
 * Ties a model to its key in the key-value store, with the factory of an empty model.
 */
public final class ModelBinding {
    public final Function0 factory;
    public final String key;
    public final KeyValueStore prefs;

    public ModelBinding(Function0 factory, String key, KeyValueStore prefs) {
        this.factory = factory;
        this.key = key;
        this.prefs = prefs;
    }
}
