// Stand-in for the unserved comments SDK: the callback with which the bootstrap loads the stored
// user's record into the session.
package net.sydalor.android.startup;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.errors.AuthError;
import net.sydalor.android.listeners.AuthListener;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafoura3.DorvoLia;

public final class ApiClient implements AuthListener {
    public final UserSession session;
    /** The SDK's code for this callback. */
    public final int kind;

    public ApiClient(UserSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onSuccess(UserResponse user) {
        if (user == null) return;
        session.lastUpdated = System.currentTimeMillis();
        session.user = user;
    }

    @Override
    public void onFailure(AuthError error) {
        DorvoLia.logger.info("Failed to load user data: " + error.message);
    }
}
