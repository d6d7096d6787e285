/*
 * Extends PreferenceCache with a single entry named properties in the given Preferences. The entry
 * is backed by PropertiesFactory, which creates a new PropertiesData each time it is invoked.
 */
package net.sydalor.android.properties2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.persistence.PreferenceEntry;
import net.sydalor.android.persistence.PreferenceCache;
import net.sydalor.android.preferences.Preferences;

public class PropertiesCache extends PreferenceCache {
    public PropertiesCache(Preferences prefs) {
        super(new PreferenceEntry(PropertiesFactory.INSTANCE, "properties", prefs));
        // This null check runs only after prefs has already been passed to the superclass
        // constructor.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
    }
}
