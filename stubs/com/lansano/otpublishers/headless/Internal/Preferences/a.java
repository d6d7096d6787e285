// Stands in for the unserved consent SDK: the store of one consent profile when the device keeps
// several ("OT_ENABLE_MULTI_PROFILE"). It is the default user's store with the profile id appended
// to its name; mode 0 and 1 (the consent or the shared store) open the same file here.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class a implements SharedPreferences {
    private final SharedPreferences store;

    public a(Context context, SharedPreferences base, String profileId, int mode) {
        store = profileId == null || profileId.isEmpty() ? base
                : context.getSharedPreferences(d.PREFIX + ".OT_CMP_DEFAULT_USER_" + profileId, Context.MODE_PRIVATE);
    }

    @Override public Map<String, ?> getAll() { return store.getAll(); }
    @Override public String getString(String key, String defValue) { return store.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return store.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return store.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return store.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return store.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return store.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return store.contains(key); }
    @Override public Editor edit() { return store.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { store.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { store.unregisterOnSharedPreferenceChangeListener(l); }
}
