package net.sydalor.android.rx;

import net.sydalor.android.sdk.AppEvents;
import net.sydalor.android.sdk.FeatureFlags;

public final class SessionInfo {
    public static volatile SessionInfo instance = null;

    public boolean enabled;
    public String sessionId;
    public long timestamp;
    public String source;
    public String label;

    public final String getSessionId() {
        // Returns null before AppEvents is initialized or while id collection is off, even if
        // sessionId is set.
        if (AppEvents.initialized.get() && FeatureFlags.isIdCollectionEnabled()) {
            return sessionId;
        }
        return null;
    }
}
