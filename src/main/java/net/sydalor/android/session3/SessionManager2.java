/*
 * Holds the API services, the user session and the analytics service used for authentication, with
 * a static field for a shared instance. logout reports a logout event, then clears the stored user
 * and tokens. It then broadcasts an auth change and only afterwards tells the server,
 * asynchronously. refreshSession fetches new tokens synchronously, stores them and reloads a stale
 * user profile.
 */
package net.sydalor.android.session3;

import android.content.Intent;
import android.content.SharedPreferences;

import com.dorvolia.src.services.network.services.AuthApiService;
import com.dorvolia.src.services.network.services.LoginRadiusApiService;
import com.dorvolia.src.services.network.services.MainApiService;

import java.io.IOException;
import java.util.UUID;

import net.sydalor.android.auth2.RefreshTokenResponse;
import net.sydalor.android.bridge.MainRepository;
import net.sydalor.android.bridge.UserSession;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.logging.SdkLogger;
import net.sydalor.android.event.EventUserData;
import net.sydalor.android.event.IngestRequest;
import net.sydalor.android.session3.JsonHelper;
import net.sydalor.android.viafoura3.SdkAnalytics;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.userrefresh.UserRefreshCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class SessionManager2 {

    public MainApiService mainApi;
    public AuthApiService authApi;
    public LoginRadiusApiService loginRadiusApi;

    public UserSession userSession;
    public SdkLogger dataStore;
    public MainRepository sessionStore;
    public SdkAnalytics analyticsService;

    public static SessionManager2 instance;

    /**
     * Sends an in-process broadcast with action USER_AUTH_CHANGE using the stored app context;
     * receivers registered with LocalBroadcastManager for that action learn the login state
     * changed.
     */
    public static void notifyUserAuthChange() {
        Intent intent = new Intent("USER_AUTH_CHANGE");
        LocalBroadcastManager.getInstance(DorvoLia.appContext).sendBroadcast(intent);
    }

    public void logout() {
        // Nothing happens, not even the server call, when no user is logged in.
        if (!this.userSession.isLoggedIn()) {
            return;
        }
        // The logout event is built and sent before session.user is cleared below.
        SdkAnalytics commentAnalytics = this.analyticsService;
        UserResponse userResponse = commentAnalytics.userSession.user;
        if (userResponse != null) {
            EventUserData userData = new EventUserData();
            userData.setEmail(userResponse.email);
            userData.setEmailPending(userResponse.emailPending);
            userData.setSocialLoginProvider(userResponse.socialLoginProvider);
            userData.setUsernamePending(userResponse.usernamePending);
            userData.setUsername(userResponse.name);
            IngestRequest ingestRequest = new IngestRequest();
            ingestRequest.setUserData(userData);
            ingestRequest.setEventType("analytics.logout");
            ingestRequest.setMeta(commentAnalytics.buildMeta(null, null, null, null));
            ingestRequest.setView(commentAnalytics.buildView(null));
            commentAnalytics.sendEvent(ingestRequest);
        }
        UserSession session = this.userSession;
        session.user = null;
        SharedPreferences.Editor editor = session.prefs;
        // Putting null for a key removes it from SharedPreferences, so all three values are gone
        // once the commit returns.
        editor.putString("authToken", null);
        editor.putString("refreshToken", null);
        editor.putString("userUUID", null);
        editor.commit();
        SessionManager2.notifyUserAuthChange();
        // The server logout is queued after local state is already cleared, so the app is logged
        // out locally whatever the server replies.
        this.mainApi.logout(DorvoLia.domain, Boolean.FALSE, Boolean.TRUE).enqueue(new JsonHelper());
    }

    public boolean refreshSession() {
        // execute() blocks the calling thread, so this must not run on Android's main thread. It
        // returns true only when the response has a body and a status other than 401.
        Call<RefreshTokenResponse> refreshToken = this.mainApi.refreshToken(DorvoLia.domain, Boolean.FALSE, Boolean.TRUE);
        try {
            Response<RefreshTokenResponse> response = refreshToken.execute();
            if (response.body() != null) {
                UserSession session = this.userSession;
                String accessToken = response.body().accessToken;
                String newRefreshToken = response.body().refreshToken;
                SharedPreferences.Editor editor = session.prefs;
                editor.putString("authToken", accessToken);
                editor.putString("refreshToken", newRefreshToken);
                editor.commit();
                UserSession currentSession = this.userSession;
                // Reload the user when the stored profile is more than two minutes old.
                if (currentSession.lastUpdated != null && currentSession.getUserId() != null
                        && (System.currentTimeMillis() - this.userSession.lastUpdated) / 1000L / 60L > 2L) {
                    // The age is cut to whole minutes before comparing: 179 s gives 2 and skips
                    // the reload, while 180 s gives 3 and reloads. The stored user ID must parse
                    // as a UUID.
                    this.sessionStore.requestUser(UUID.fromString(this.userSession.getUserId()), new UserRefreshCallback(this, 1));
                }
                if (response.code() != 401) {
                    return true;
                }
            }
            // A body that came with a 401 still had its tokens saved above, yet the method returns
            // false.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
