package net.sydalor.android.omid;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Collections;

import net.sydalor.android.session.AdSessionEntry;
import net.sydalor.android.websession.WebSession;

/**
 * Tracks the device lock state and reports changes to the web sessions.
 */
public final class DeviceLockTracker {

    @NonNull
    public static final DeviceLockTracker instance;

    /**
     * The locked.
     */
     public boolean locked;

    /**
     * The was locked.
     */
     public boolean wasLocked;

    /**
     * The window reference.
     */
     public WeakReference windowRef;

    static {
        DeviceLockTracker deviceLockTracker = new DeviceLockTracker();
        deviceLockTracker.locked = false;
        deviceLockTracker.wasLocked = false;
        instance = deviceLockTracker;
    }


     /**
      * Tells every session's web view the new lock state when it differs
      * from the stored one.
      */
     public final void updateLockState(boolean isScreenLocked, boolean isScreenOff) {
        // Treats the screen as locked when it is either off or locked.
        boolean isLocked = isScreenOff || isScreenLocked;
        // The earlier state counts as locked if either stored flag is set.
        boolean wasLocked = this.wasLocked || locked;
        // Both flags are written after the check, so each change is reported once.
        if (isLocked != wasLocked) {
            for(AdSessionEntry sessionEntry : Collections.unmodifiableCollection(SessionRegistry.instance.sessions)) {
                WebSession webSession = sessionEntry.webSession;
                if (webSession.owner.get() != null) {
                    String intent = isLocked ? "locked" : "unlocked";
                    WebView webView = webSession.webView();
                    // Sent only to sessions whose owner is still reachable.
                    JavascriptBridge.instance.invokeBridge(webView, "setDeviceLockState", intent);
                }
            }
        }
        locked = isScreenLocked;
        this.wasLocked = isScreenOff;

    }


}
