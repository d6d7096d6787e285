/*
 * OkHttp interceptor that adds fixed JSON and client headers to every request. For a logged-in
 * session with a set authType, it also adds a Bearer Authorization header whose token depends on
 * the URL and that type.
 */
package net.sydalor.android.viafoura;

import android.content.SharedPreferences;
import java.io.IOException;

import com.dorvolia.src.model.local.VFAuthType;

import net.sydalor.android.bridge.UserSession;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.Request.Builder;
import okhttp3.Interceptor.Chain;

public final class HeaderInterceptor implements Interceptor {
    /**
     * Read without a null check, so it must be set before the first request passes through.
     */
    public UserSession sessionStore;
    public VFAuthType authType;

    @Override
    public Response intercept(Chain chain) throws IOException {

        VFAuthType authType = this.authType;

        Request originalRequest = chain.request();
        Builder builder = originalRequest.newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept next to
        // the new one.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Platform", "android");
        builder.addHeader("User-Agent", "viafoura/android");
        builder.addHeader("Version", String.valueOf(146));

        UserSession sessionStore = this.sessionStore;
        boolean loggedIn = sessionStore.isLoggedIn();
        SharedPreferences preferences = sessionStore.preferences;

        // A URL containing "refreshusertoken", matched case-insensitively, gets the refreshToken
        // for any non-null authType. Other URLs get the authToken only for bearer. Any other type,
        // or a null authType, adds no Authorization.
        if (loggedIn) {
            if (authType != null) {
                if (originalRequest.url().toString().toLowerCase().contains("refreshusertoken")) {
                    builder.addHeader("Authorization", "Bearer " + preferences.getString("refreshToken", null));
                } else if (authType == VFAuthType.bearer) {
                    builder.addHeader("Authorization", "Bearer " + preferences.getString("authToken", null));
                }
            }
        }

        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }
}
