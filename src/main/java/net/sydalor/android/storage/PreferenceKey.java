/*
 * Base for named preference keys; name is the string used as the SharedPreferences key.
 */
package net.sydalor.android.storage;

public abstract class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
