/*
 * Plain string store over the repository held by a PreferenceAdapterFactory, with no JSON
 * encoding. get and getString2 behave alike: each returns the raw stored string, or null when the
 * key is absent.
 */
package net.sydalor.android.storage;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore implements KeyValueStore {
    public final PreferenceAdapterFactory store;

    public PreferencesStore(PreferenceAdapterFactory store) {
        this.store = store;
    }

    @Override
    public final Object get(String key) {
        return this.store.repository.getPrefs().getString(key, null);
    }

    @Override
    public final void put(Object obj, String key) {
        // The cast runs before the key check, so a non-String value fails with ClassCastException;
        // on Android a null value removes the key.
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferencesRepository sharedPreferencesRepository = this.store.repository;
        Objects.requireNonNull(sharedPreferencesRepository);
        sharedPreferencesRepository.getPrefs().edit().putString(key, value).apply();
    }

    @Override
    public final String getString2(String key) {
        return this.store.repository.getPrefs().getString(key, null);
    }
}
