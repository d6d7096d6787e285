/*
 * Builds a Retrofit service proxy whose OkHttp client adds headers, answers auth challenges and
 * parses JSON with Gson, while subclasses supply the base URL and the auth type. Every
 * createService call builds a new client and Retrofit instance and overwrites the retrofit field
 * with the latest one.
 */
package net.sydalor.android.viafoura2;

import com.dorvolia.src.model.local.VFAuthType;

import net.sydalor.android.bridge.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import net.sydalor.android.viafoura.HeaderInterceptor;
import net.sydalor.android.viafoura.RequestInterceptor;
import net.sydalor.android.viafoura.TokenAuthenticator;
import net.sydalor.android.viafoura3.DorvoLia;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ViafouraServiceBase {
    public Retrofit retrofit;

    public final Object createService(Class clazz) {
        Builder builder = new Builder();
        TokenAuthenticator authenticator = new TokenAuthenticator();
        authenticator.sessionStore = UserSession.getInstance();
        authenticator.tokenState = DorvoLia.authRepository;
        // The authenticator shares the user session and token state, and OkHttp calls it when a
        // response asks for authentication.
        builder.authenticator(authenticator);
        VFAuthType type = getAuthType();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        headerInterceptor.sessionStore = UserSession.getInstance();
        headerInterceptor.authType = type;
        builder.addInterceptor(headerInterceptor);
        // Added after headerInterceptor, so OkHttp runs the header step first on each request.
        builder.addInterceptor(new RequestInterceptor(0));
        OkHttpClient client = builder.build();
        return (retrofit = new Retrofit.Builder().baseUrl(getBaseUrl()).addConverterFactory(GsonConverterFactory.create()).client(client)
                .build()).create(clazz);
    }

    public VFAuthType getAuthType() {
        return null;
    }

    public abstract String getBaseUrl();
}
