/*
 * Starts the comments SDK, writes a signed-in session straight into UserSession's preferences and
 * registers a local receiver for "USER_AUTH_CHANGE". It then calls the auth repository's logout
 * and checks both the session state and the broadcast count. The receiver must be registered
 * before logout, and the main looper idled after it, for the broadcast to be counted.
 */
package net.sydalor.android.session3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.viafoura3.DorvoLia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The comments SDK's sign-out: it clears the stored session and tells the SDK's listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionManager2Test {
    @Test
    public void logoutClearsTheSessionAndBroadcasts() {
        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        UserSession session = UserSession.getInstance();
        // A user id and the two tokens are enough for isLoggedIn to report true, as the assertion
        // below requires.
        session.prefs.putString("userUUID", "6f1c2a9e-1b7e-4d0a-9a55-2f8f1c7d3b10").putString("authToken", "a").putString("refreshToken", "r").commit();
        assertTrue(session.isLoggedIn());

        List<String> seen = new ArrayList<>();
        // The receiver is registered on DorvoLia.appContext, which initialize set above, so it
        // listens where the SDK broadcasts.
        LocalBroadcastManager.getInstance(DorvoLia.appContext).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getAction());
            }
        }, new IntentFilter("USER_AUTH_CHANGE"));

        DorvoLia.authRepository.logout();
        // Local broadcast delivery can be queued on the main looper; idling it first makes sure
        // the receiver has run before seen is counted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertFalse(session.isLoggedIn());
        // The token is read through session.preferences, not the prefs writer used above, so this
        // checks the stored value itself.
        assertNull(session.preferences.getString("authToken", null));
        // One broadcast exactly: a second send from logout would make the size 2.
        assertEquals(1, seen.size());
    }
}
