/*
 * Bundles a Preferences instance with a ConfigModelStore in two public final fields. The
 * constructor rejects a null for either argument through Kotlin's parameter checks before it
 * stores them.
 */
package net.sydalor.android.classnames;

import net.sydalor.android.configstore.ConfigModelStore;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.prefs.Preferences;

public final class PreferencesConfigHolder {
    public final Preferences preferences;
    public final ConfigModelStore configModelStore;

    public PreferencesConfigHolder(Preferences preferences, ConfigModelStore _configModelStore) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(_configModelStore, "_configModelStore");
        this.preferences = preferences;
        this.configModelStore = _configModelStore;
    }
}
