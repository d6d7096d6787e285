package net.sydalor.android.analytics;

import com.onesignal.OneSignal;

import net.sydalor.android.pushuser.OneSignalHandle;
import net.sydalor.android.push.OneSignalSdk;

/**
 * Sets tags on the push service's user (the donation prompts are aimed by them); open once the
 * push SDK is set up.
 */
public final class TagTracker {
    private static final TagTracker INSTANCE = new TagTracker();

    private TagTracker() {
    }

    public static boolean isEnabled() {
        return OneSignal.isInitialized();
    }

    public static TagTracker getInstance() {
        return INSTANCE;
    }

    public void setTag(String key, String value) {
        ((OneSignalHandle) OneSignalSdk.getUser()).sendTag(key, value);
    }
}
