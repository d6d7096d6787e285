/*
 * Stores a single identity model on top of a persisted store kept under the "identity" key, which
 * creates its models through IdentityFactory.INSTANCE.
 */
package net.sydalor.android.identity3;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.models.PersistedModelStore;
import net.sydalor.android.models.SingleModelStore;
import net.sydalor.android.preferences.PreferencesService;

public class IdentityStorage
extends SingleModelStore {
    public IdentityStorage(PreferencesService prefs) {
        super(new PersistedModelStore(IdentityFactory.INSTANCE, "identity", checkedPrefs(prefs)));
    }

    /**
     * Static so that the null check on prefs runs inside the super call's argument, before any
     * construction happens.
     */
    private static PreferencesService checkedPrefs(PreferencesService prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return prefs;
    }
}
