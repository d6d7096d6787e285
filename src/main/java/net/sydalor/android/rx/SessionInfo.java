package net.sydalor.android.rx;

import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;

public final class SessionInfo {
    public static volatile SessionInfo instance = null;

    public boolean enabled;
    public String sessionId;
    public long timestamp;
    public String source;
    public String label;

    public final String getSessionId() {
        // Returns null before FacebookSdk is initialized or while id collection is off, even if
        // sessionId is set.
        if (FacebookSdk.initialized.get() && UserSettingsManager.getAdvertiserIDCollectionEnabled()) {
            return sessionId;
        }
        return null;
    }
}
