/*
 * Wraps one boolean entry of a PreferenceStore's SharedPreferences, reading it lazily once and
 * caching it, and writing changes through while updating the cache.
 */
package net.sydalor.android.analytics2;

import android.content.SharedPreferences;

import net.sydalor.android.parcelcreators.Preconditions2;

public final class BooleanPref {

    public final PreferenceStore store;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPref(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions2.checkNotEmpty( key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Reads the stored value on the first call only; later calls return the cached value.
     */
    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = store.getPreferences()
                    .getBoolean(key, defaultValue);
        }

        return value;
    }

    /**
     * apply() writes asynchronously. The cache is updated, but loaded is left unchanged.
     */
    public final void setValue( boolean value) {
        SharedPreferences.Editor editor = store.getPreferences()
                .edit();
        editor.putBoolean(key, value);
        editor.apply();
        this.value = value;
    }

}
