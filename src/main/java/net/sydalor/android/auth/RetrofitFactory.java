/*
 * Builds Retrofit instances that speak JSON through kotlinx.serialization, and every instance
 * shares one Json configuration and the application/json media type. createRetrofit assembles an
 * OkHttp client from a logging interceptor, an optional fixed-header interceptor and the caller's
 * interceptors. It then attaches that client and the converter to a Retrofit builder.
 * createRetrofit$default fills in an empty header map and an empty interceptor list according to a
 * bitmask before delegating.
 */
package net.sydalor.android.auth;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.sydalor.android.callbacks5.JsonSetup;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import net.sydalor.android.interceptors.FixedHeadersInterceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlinx.serialization.json.JsonKt;
import kotlin.text.StringsKt;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public static final Json converterLazy = JsonKt.Json(Json.Default, new JsonSetup(9));
    public static final MediaType jsonMediaType;

    static {
        MediaType.Companion companion = MediaType.Companion;
        jsonMediaType = companion.get("application/json");
    }

    /**
     * Bit 4 of defaults replaces map with an empty map and bit 8 replaces list with an empty list;
     * no other bits are checked, and autoRetry is always passed as true.
     */
    public static Retrofit createRetrofit$default(String baseUrl, Map map, List list, int defaults) {
        if ((defaults & 4) != 0) {
            map = MapsKt.emptyMap();
        }
        if ((defaults & 8) != 0) {
            list = CollectionsKt.emptyList();
        }
        return createRetrofit(baseUrl, true, map, list);
    }

    public static Retrofit createRetrofit(String baseUrl, boolean autoRetry, Map<String, String> fixedHeaders, List<? extends Interceptor> interceptors) {
        Intrinsics.checkNotNullParameter(fixedHeaders, "fixedHeaders");
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        // Retrofit requires a base URL that ends in a slash, so one is appended when it is
        // missing; a base that already ends in a slash is used as is.
        Retrofit.Builder callFactory = new Retrofit.Builder().baseUrl(!StringsKt.endsWith(baseUrl, "/", false) ? baseUrl.concat("/") : baseUrl);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        // At Level.NONE the logging interceptor writes nothing.
        loggingInterceptor.setLevel(level);
        Builder clientBuilder = new Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        // The header interceptor is added only when there is at least one fixed header, and it
        // comes before the caller's interceptors, which follow in list order.
        if (!fixedHeaders.isEmpty()) {
            clientBuilder.addInterceptor(new FixedHeadersInterceptor(fixedHeaders, 3));
        }
        Iterator<? extends Interceptor> it = interceptors.iterator();
        while (it.hasNext()) {
            clientBuilder.addInterceptor(it.next());
        }
        clientBuilder.retryOnConnectionFailure(autoRetry);
        Retrofit build = callFactory.client(new OkHttpClient(clientBuilder)).addConverterFactory(KotlinSerializationConverterFactory.create(converterLazy, jsonMediaType)).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
