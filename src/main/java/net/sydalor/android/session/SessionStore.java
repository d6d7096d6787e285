/*
 * Binds Session models to the given key-value store under the name "session", creating each
 * through SessionFactory.
 */
package net.sydalor.android.session;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.prefsmodel.ModelBinding;
import net.sydalor.android.prefsmodel.ModelStore;
import net.sydalor.android.storage.KeyValueStore;

public class SessionStore extends ModelStore {

	public SessionStore(KeyValueStore prefs) {
		// checkedPrefs runs inside the super call because Java allows no statement before super(),
		// so a null prefs fails before any binding exists.
		super(new ModelBinding(
				SessionFactory.INSTANCE,
				"session",
				checkedPrefs(prefs)
		));
	}

	// Validates the argument before the superclass constructor runs.
	private static KeyValueStore checkedPrefs(KeyValueStore prefs) {
		Intrinsics.checkNotNullParameter(prefs, "prefs");
		return prefs;
	}
}
