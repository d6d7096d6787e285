package net.sydalor.android.viafoura;

import android.content.SharedPreferences;

import com.dorvolia.src.model.local.VFAuthType;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.http.appInteractionListener;
import net.sydalor.android.http.binding;
import net.sydalor.android.http.contextAttached;
import net.sydalor.android.http.sectionId;
import okhttp3.Interceptor.Chain;

/**
 * Adds fixed client headers to every request, and an Authorization header only for logged-in
 * sessions.
 */
public final class HeaderInterceptor implements contextAttached {
    public UserSession sessionStore;
    public VFAuthType authType;

    @Override
    public appInteractionListener intercept(Chain chain) {

        // The field is copied once, so a single call works with one value even if the field
        // changes meanwhile.
        VFAuthType authType = this.authType;

        binding originalRequest = chain.request;
        sectionId builder = originalRequest.newBuilder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Platform", "android");
        builder.addHeader("User-Agent", "viafoura/android");
        // The version header is the literal 146 written as a string.
        builder.addHeader("Version", String.valueOf(146));

        UserSession sessionStore = this.sessionStore;
        boolean loggedIn = sessionStore.isLoggedIn();
        SharedPreferences preferences = (SharedPreferences) sessionStore.preferences;

        if (loggedIn) {
            if (authType != null) {
                // A refresh URL gets the refresh token whenever authType is non-null, not only
                // when it is bearer.
                if (originalRequest.url.urlString.toLowerCase().contains("refreshusertoken")) {
                    builder.addHeader("Authorization", "Bearer " + preferences.getString("refreshToken", null));
                } else if (authType == VFAuthType.bearer) {
                    // Any other authType adds no Authorization header. getString may yield null
                    // here, which is concatenated as text.
                    builder.addHeader("Authorization", "Bearer " + preferences.getString("authToken", null));
                }
            }
        }

        binding newRequest = new binding(builder);

        return chain.proceed(newRequest);
    }
}
