/*
 * OkHttp Authenticator that refreshes the session at most once per 60000 ms across all instances
 * and returns the request again with the newly stored Bearer token. When the refresh fails, it
 * logs out and returns null.
 */
package net.sydalor.android.viafoura;

import android.content.SharedPreferences;

import com.dorvolia.src.model.local.VFAuthType;

import net.sydalor.android.bridge.UserSession;
import okhttp3.Authenticator;
import okhttp3.Route;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Request.Builder;
import net.sydalor.android.session3.SessionManager2;

public final class TokenAuthenticator implements Authenticator {
    public UserSession sessionStore;
    public SessionManager2 tokenState;
    /**
     * lock and lastRefreshTime are static, so every instance shares one refresh window. Both are
     * used only inside synchronized(lock).
     */
    public static final Object lock = new Object();
    public static long lastRefreshTime = 0;

    @Override
    public Request authenticate(Route route, Response response) {


        // Returning null tells OkHttp not to retry, so the failing response goes back to the
        // caller.
        if (!sessionStore.isLoggedIn()) {
            return null;
        }

        synchronized (lock) {


            long currentTime = System.currentTimeMillis();
            // Allows at most one refresh attempt per 60000 ms. Calls that land inside that window
            // are retried only when a different token is already stored; otherwise they return null.
            if ((currentTime - lastRefreshTime) > 60000) {
                // The time is stamped before the refresh, so a failed refresh also blocks further
                // attempts for 60000 ms. It starts at 0, so the first call always refreshes.
                lastRefreshTime = System.currentTimeMillis();

                if (tokenState.refreshSession()) {
                    VFAuthType authType = null;
                    // A URL without "refreshusertoken" whose request carries no Authorization gets
                    // neither token, and the request is returned unchanged. header replaces any
                    // existing value.
                    if (response.request().url().toString().toLowerCase().contains("refreshusertoken")) {
                        authType = VFAuthType.refresh;
                    } else if (response.request().header("Authorization") != null) {
                        authType = VFAuthType.bearer;
                    }

                    Builder builder = response.request().newBuilder();
                    if (authType == VFAuthType.bearer) {
                        builder.header("Authorization", "Bearer " + sessionStore.preferences.getString("authToken", null));
                    } else if (authType == VFAuthType.refresh) {
                        builder.header("Authorization", "Bearer " + sessionStore.preferences.getString("refreshToken", null));
                    }


                    return builder.build();
                } else {
                    tokenState.logout();
                }
            } else {
                // For example, after a refresh at 100000 ms, a challenge at 130000 ms is only
                // 30000 ms later. It is retried only if the stored token differs from the one
                // already sent.
                String sent = response.request().header("Authorization");
                String key = response.request().url().toString().toLowerCase().contains("refreshusertoken") ? "refreshToken" : "authToken";
                String token = sessionStore.preferences.getString(key, null);
                if (sent != null && token != null && !sent.equals("Bearer " + token)) {
                    return response.request().newBuilder().header("Authorization", "Bearer " + token).build();
                }
            }

            return null;
        }
    }
}
