/*
 * Known preference keys. SharedPreferencesRepository walks all four when upgrading from version 27
 * and unquotes each stored value, so the names must match the stored keys.
 */
package net.sydalor.android.storage;

public final class PreferenceKeys extends PreferenceKey {
    public static final PreferenceKeys configuration = new PreferenceKeys("configuration");
    public static final PreferenceKeys deviceId = new PreferenceKeys("deviceId");
    public static final PreferenceKeys lastActivityTimestamp = new PreferenceKeys("lastActivityTimestamp");
    public static final PreferenceKeys sessionId = new PreferenceKeys("sessionId");

    public PreferenceKeys(String str) {
        super(str);
    }
}
