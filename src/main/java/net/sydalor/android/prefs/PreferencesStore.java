/*
 * Holds the injected Preferences, null-checked on construction, as this Contract implementation
 * and exposes it through the final public prefs field.
 */
package net.sydalor.android.prefs;

import net.sydalor.android.contracts.Contract;
import net.sydalor.android.prefsdata.Preferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesStore implements Contract {

    public final Preferences prefs;

    public PreferencesStore(Preferences _prefs) {
        Intrinsics.checkNotNullParameter(_prefs, "_prefs");
        this.prefs = _prefs;
    }
}
