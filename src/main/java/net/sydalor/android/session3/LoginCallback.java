/*
 * Handles the result of a cookie-based login request made through Retrofit. A successful response
 * with a body leads to several steps. A signup event is sent for new users. The user's UUID and
 * both tokens are saved to SharedPreferences. The returned profile goes into the in-memory
 * session. A login-success event is sent and an auth-change broadcast goes out. An unsuccessful
 * response has its error body turned into a readable message, preferring ban details, and is
 * reported as a login failure. A transport failure is reported with an empty message.
 */
package net.sydalor.android.session3;

import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;
import com.dorvolia.src.model.network.analytics.ingest.EventLoginType;
import com.dorvolia.src.services.translations.StringKey;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.errors.ErrorResponse;
import net.sydalor.android.event.EventSignupData;
import net.sydalor.android.event.EventUserData;
import net.sydalor.android.event.IngestRequest;
import net.sydalor.android.image.ImageLoader;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.login3.CookieLoginResponse;
import net.sydalor.android.viafoura2.ViafouraEndpoint;
import net.sydalor.android.viafoura3.SdkAnalytics;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.text.StringHelper;
import net.sydalor.android.user.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public final class LoginCallback implements Callback {
    public final SessionManager2 authManager;

    public LoginCallback(SessionManager2 authManager, ImageLoader imageLoader) {
        this.authManager = authManager;
    }

    /**
     * Called when no HTTP response arrived at all, so there is no server message; the failure is
     * tracked with an empty message and only the exception's localized message is logged.
     */
    public void onFailure(Call call, Throwable throwable) {
        SessionManager2 sessionManager = this.authManager;
        EventLoginType eventLoginType = EventLoginType.cookie;
        String loginType = eventLoginType.toString();
        sessionManager.analyticsService.trackLoginFailure(loginType, "");
        LogTree.logger.logError(new Object[]{"[ViaFoura]", throwable.getLocalizedMessage(), null, null});
    }

    public void onResponse(Call call, Response response) {
        // Both checks are needed because every read below casts the body and dereferences its
        // result without any further null check.
        if (response.isSuccessful() && response.body() != null) {
            // A signup event is sent only for accounts the server marks as new, while the
            // login-success event further down goes out for new and returning users alike.
            if (((CookieLoginResponse) response.body()).result.isNewUser) {
                SessionManager2 sessionManager = this.authManager;
                EventLoginType eventLoginType = EventLoginType.cookie;
                SdkAnalytics commentAnalytics = sessionManager.analyticsService;
                commentAnalytics.getClass();
                EventSignupData signupData = new EventSignupData();
                signupData.setLoginType(eventLoginType.toString());
                IngestRequest ingestRequest = new IngestRequest();
                ingestRequest.setSignupData(signupData);
                ingestRequest.setEventType("analytics.signup");
                ingestRequest.setMeta(commentAnalytics.buildMeta(null, null, null, null));
                ingestRequest.setView(commentAnalytics.buildView(null));
                commentAnalytics.sendEvent(ingestRequest);
            }
            UserSession userSession = this.authManager.userSession;
            String uuid = ((CookieLoginResponse) response.body()).result.uuid;
            // The UUID is written and committed on its own before the tokens; commit writes
            // synchronously, so the value is stored before the next line runs.
            SharedPreferences.Editor editor = userSession.prefs;
            editor.putString("userUUID", uuid);
            editor.commit();
            UserSession userSessionForUser = this.authManager.userSession;
            UserResponse userResponse = ((CookieLoginResponse) response.body()).result;
            userSessionForUser.getClass();
            // The profile and its timestamp are set together; SessionManager2.refreshSession
            // compares lastUpdated with the clock to decide whether to reload the user.
            userSessionForUser.lastUpdated = Long.valueOf(System.currentTimeMillis());
            userSessionForUser.user = userResponse;
            UserSession userSessionForTokens = this.authManager.userSession;
            String accessToken = ((CookieLoginResponse) response.body()).accessToken;
            String refreshToken = ((CookieLoginResponse) response.body()).refreshToken;
            SharedPreferences.Editor tokenEditor = userSessionForTokens.prefs;
            tokenEditor.putString("authToken", accessToken);
            tokenEditor.putString("refreshToken", refreshToken);
            tokenEditor.commit();
            SdkAnalytics loginAnalytics = this.authManager.analyticsService;
            UserResponse currentUser = loginAnalytics.userSession.user;
            // No login-success event is sent when the analytics service's session holds no user.
            if (currentUser != null) {
                EventUserData userData = new EventUserData();
                userData.setUsername(currentUser.name);
                userData.setEmail(currentUser.email);
                userData.setEmailPending(currentUser.emailPending);
                String usernamePending = currentUser.usernamePending;
                // A missing pending username is sent as an empty string rather than null.
                if (usernamePending == null) {
                    usernamePending = "";
                }
                userData.setUsernamePending(usernamePending);
                userData.setSocialLoginProvider(currentUser.socialLoginProvider);
                IngestRequest loginRequest = new IngestRequest();
                loginRequest.setUserData(userData);
                loginRequest.setEventType("analytics.login_success");
                loginRequest.setMeta(loginAnalytics.buildMeta(null, null, null, null));
                loginRequest.setView(loginAnalytics.buildView(null));
                loginAnalytics.sendEvent(loginRequest);
            }
            // Broadcast only after the UUID and tokens are committed, so receivers reading the
            // preferences see the new login.
            SessionManager2.notifyUserAuthChange();
            LogTree logger = LogTree.logger;
            CookieLoginResponse body = (CookieLoginResponse) response.body();
            if (body != null) {
                UserResponse result = body.result;
            }
            if (body != null) {
                UserResponse result = body.result;
            }
            Object[] logArgs = new Object[0];
            logger.getClass();
            LogTree.logInfo(logArgs);
            return;
        }
        Converter converter = ViafouraEndpoint.getApiEndpoint().retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        ErrorResponse errorResponse = null;
        try {
            // A missing error body, an I/O failure or malformed JSON all fall back to
            // ErrorResponse(0), so a bad body never escapes this method as an exception.
            errorResponse = response.errorBody() == null ? new ErrorResponse(0) : (ErrorResponse) converter.convert(response.errorBody());
        } catch (IOException | JsonSyntaxException | IllegalArgumentException | IllegalStateException e) {
            errorResponse = new ErrorResponse(0);
        }
        String errorMessage = "Cookie Login failed";
        if (errorResponse != null) {
            ErrorResponse.ErrorDetails errorDetails = errorResponse.error;
            // Without an error code the response is treated as a plain error, and its top-level
            // message, if present, replaces the default text.
            if (errorDetails == null || errorDetails.code == null) {
                String message = errorResponse.message;
                if (message != null) {
                    errorMessage = message;
                }
            } else {
                String banMessage;
                // A dated ban needs both a bannedUntil value and code 0; any other code, even with
                // a date, gets the permanent-ban text. bannedUntil is in seconds, so 1700 becomes
                // new Date(1700000), formatted in the device's default time zone after the
                // translated prefix.
                if (!(errorDetails.bannedUntil == null || errorDetails.code.intValue() != 0)) {
                    banMessage = DorvoLia.cacheStore.translate(StringKey.bannedPostingUntil) + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(errorDetails.bannedUntil.longValue() * 1000));
                } else {
                    banMessage = DorvoLia.cacheStore.translate(StringKey.bannedPostingPermanently);
                }
                String moderatorMessage = errorDetails.moderatorMessage;
                // A non-empty moderator note is appended on a new line after its translated label.
                if (!(moderatorMessage == null || moderatorMessage.isEmpty())) {
                    banMessage = StringHelper.startBuilder(banMessage, "\n").append(DorvoLia.cacheStore.translate(StringKey.bannedMessageModerator)).append(errorDetails.moderatorMessage).toString();
                }
                errorMessage = banMessage;
            }
        }
        SessionManager2 sessionManager = this.authManager;
        sessionManager.analyticsService.trackLoginFailure(EventLoginType.cookie.toString(), errorMessage);
        LogTree.logger.logError(new Object[]{"[ViaFoura]", errorMessage, null, null});
    }
}
