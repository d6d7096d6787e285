/*
 * Session fields read by key from preferences through PrefsModel. A missing value falls back to
 * its matching default lambda, and sessionId falls back to null.
 */
package net.sydalor.android.session;

import net.sydalor.android.prefsmodel.PrefsModel;

public final class Session extends PrefsModel {

	public Session() {
		super(null, null, 3, null);
	}

	public final long getActiveDuration() {
		return getLong("activeDuration", ActiveDurationDefault.INSTANCE);
	}

	public final long getFocusTime() {
		return getLong("focusTime", FocusTimeDefault.INSTANCE);
	}

	public final String getSessionId() {
		return getString("sessionId", null);
	}

	public final long getStartTime() {
		return getLong("startTime", StartTimeDefault.INSTANCE);
	}

	public final boolean isValid() {
		// With nothing stored, ValidDefault makes a session count as invalid.
		return getBoolean("isValid", ValidDefault.INSTANCE);
	}
}
