/*
 * Handles the outcome of a user-data refresh for the given SessionManager2. Failures are only
 * logged. A non-null user replaces the session's cached user, stamps the update time and triggers
 * a static auth-change notification.
 */
package net.sydalor.android.userrefresh;

import net.sydalor.android.errors.AuthError;
import net.sydalor.android.listeners.AuthListener;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.session3.SessionManager2;
import net.sydalor.android.bridge.UserSession;

public final class UserRefreshCallback implements AuthListener {

    public final SessionManager2 auth;

    /**
     * Both branches store the same manager, so variant has no effect.
     */
    public UserRefreshCallback(SessionManager2 viaFouraAuth, int variant) {
        switch (variant) {
            case 1:
                this.auth = viaFouraAuth;
                return;
            default:
                this.auth = viaFouraAuth;
                return;
        }
    }

    @Override
    public void onFailure(AuthError error) {
        auth.dataStore.info("Failed to refresh user data");
    }

    @Override
    public void onSuccess(UserResponse user) {
        auth.dataStore.info("Refreshing user data");
        // A null response is logged but leaves the session unchanged and sends no notification.
        if (user == null) return;
        UserSession userSession = auth.userSession;
        userSession.lastUpdated = System.currentTimeMillis();
        userSession.user = user;
        SessionManager2.notifyUserAuthChange();
    }
}
