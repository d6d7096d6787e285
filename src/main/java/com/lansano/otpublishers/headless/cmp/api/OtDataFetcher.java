/*
 * Runs as a coroutine body that makes blocking HTTP fetches and returns the response text as a
 * String. Variant 0 builds a Retrofit service with a scalars converter and tries a configured
 * proxy URL first. On a successful proxy reply it records the download status and a header flag in
 * the default-user or active-profile preferences, then stores the last consented date for the
 * current profile. Other variants choose a URL by environment, call the handler, and return the
 * JSON member named by the environment. No step suspends, so invokeSuspend finishes in one call on
 * whatever thread runs it.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.io.IOException;
import java.net.URL;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.iw0.g0;
import okhttp3.OkHttpClient;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// Variant 0 fetches the banner data; otherwise fetches PC or VL data selected by environment.
public final class OtDataFetcher extends SuspendLambda implements Function2 {

    /**
     * Only 0 is treated specially; create turns every other value into 1, so 3 behaves exactly
     * like 1.
     */
    public final int variant;

    public final OTPublishersHeadlessSDK sdk;
    /**
     * Has two meanings. For variant 0 it is a deployment name, where "dev" or "qa" in any case
     * switches the banner host. For other variants it is the data kind "PC" or "VL" and also the
     * JSON key read from the reply. It must be non-null because variant 0 reads its length.
     */
    public final String environment;
    /**
     * Only its a_4 field is read, as the Context for the handlers and preferences.
     */
    public final com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty;

    public OtDataFetcher(String environment, com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty, OTPublishersHeadlessSDK sdk, Continuation completion, int variant) {
        // The arity 2 matches Function2: the scope and the continuation passed to invoke.
        super(2, completion);
        this.variant = variant;
        this.environment = environment;
        this.uiProperty = uiProperty;
        this.sdk = sdk;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (variant) {
            case 0: {
                OTPublishersHeadlessSDK sdk = this.sdk;
                OtDataFetcher otDataFetcher = new OtDataFetcher(this.environment, this.uiProperty, sdk, completion, 0);
                return otDataFetcher;
            }
            default: {
                OTPublishersHeadlessSDK sdk = this.sdk;
                OtDataFetcher otDataFetcher1 = new OtDataFetcher(this.environment, this.uiProperty, sdk, completion, 1);
                return otDataFetcher1;
            }
        }

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                return ((OtDataFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((OtDataFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int variant = this.variant;
            String environment = this.environment;
            com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty = this.uiProperty;
            // Starts empty, so a fetch that fails or is skipped returns "" rather than null.
            String result = "";
            OTPublishersHeadlessSDK sdk = this.sdk;
            switch (variant) {
                case 0: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    int length = environment.length();
                    String bannerUrl = "https://mobile-data.onetrust.io/cfw/cmp/v1/banner";
                    // Worked example: environment "QA" passes equalsIgnoreCase, so every ".io" in
                    // the banner URL is replaced, ignoring case, with ".dev". An empty string or
                    // "prod" keeps the default host.
                    if (length != 0 && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))) {
                        bannerUrl = StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/banner", ".io", ".dev", true);
                    }
                    Context context = uiProperty.a_4;
                    // The same handler instance is given to q for the client and used for the
                    // direct calls to b.
                    u networkRequestHandler = new u(context);
                    Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl("https://mobile-data.onetrust.io/");
                    // With the scalars converter the service returns Call<String>, so the body
                    // arrives as raw text.
                    baseUrl.addConverterFactory(ScalarsConverterFactory.create());
                    g0 clientBuilder = new g0();
                    clientBuilder.a(new q(networkRequestHandler, 1));
                    OkHttpClient client = new OkHttpClient(clientBuilder);
                    // The client is built from g0 after q is added, so every call through this
                    // service uses that setup. Retrofit requires the base URL even though each
                    // call here passes a full URL string.
                    p cmpApiService = baseUrl.client(client).build().create(p.class);
                    OTProxyType.BannerData bannerData = new OTProxyType.BannerData(new URL(bannerUrl));
                    // The proxy lookup is keyed by the banner URL after the environment rewrite. A
                    // null or empty answer means no proxy and the direct path is used.
                    String proxyUrl = OTCustomConfigurator.Companion.getProxyDomainURLString(bannerData);
                    new JSONObject();
                    if (proxyUrl == null || proxyUrl.length() == 0) {
                        // With no proxy, the request is handed to the handler's b with the call,
                        // the URL and the SDK.
                        result = networkRequestHandler.b(cmpApiService.a(bannerUrl), bannerUrl, sdk);
                    } else {
                        Call<String> fetch = cmpApiService.a(proxyUrl);
                        try {
                            Response<String> response;
                            if (fetch != null) {
                                // execute runs the request synchronously on the current thread. A
                                // null call makes checkNotNull throw NullPointerException, which
                                // this IOException catch does not handle; the outer catch rethrows
                                // it.
                                response = fetch.execute();
                            } else {
                                response = null;
                            }
                            Intrinsics.checkNotNull(response);
                            OTLogger.d("NetworkRequestHandler", 4, "Requesting OTT data from : ".concat(proxyUrl));
                            OTLogger.d("NetworkRequestHandler", 4, "Banner response code = " + response.code());
                            if (u.f(response)) {
                                // String.valueOf turns a null body into the text "null", which
                                // then becomes the result.
                                result = String.valueOf(response.body());
                                // The current profile is read before any preference is rewritten
                                // and is paired with the last consented date at the end of this
                                // branch.
                                com.lansano.otpublishers.headless.Internal.authenticatedconsent.a profile = new com.lansano.otpublishers.headless.Internal.authenticatedconsent.b(context).i();
                                SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                                // Switch to the active profile's preferences when multi-profile is enabled
                                boolean multiProfileSupported = net.sydalor.android.e20.d.c;
                                SharedPreferences profilePreferences;
                                int isMultiProfile;
                                SharedPreferences legacyProfilePreferences;
                                // Worked cases: with e20.d.c true and the OT_ENABLE_MULTI_PROFILE
                                // value (default "false") accepted by l, profilePreferences is an
                                // a with last argument 0. With c false and the flag accepted,
                                // legacyProfilePreferences is an a with argument 1. Otherwise
                                // isMultiProfile stays 0 and the default-user file is kept.
                                profileLookup:
                                {
                                    if (multiProfileSupported) {
                                        com.lansano.otpublishers.headless.Internal.Preferences.d defaultUserPreferences;
                                        if (multiProfileSupported) {
                                            defaultUserPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0);
                                        } else {
                                            defaultUserPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0);
                                        }
                                        if (net.sydalor.android.p50.b.l(defaultUserPreferences.l().getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                            String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                            OTLogger.d("OTCMP", 3, "activeprofileId = " + activeProfileId);
                                            profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 0);
                                            isMultiProfile = 1;
                                            legacyProfilePreferences = null;
                                            break profileLookup;
                                        }
                                    }
                                    if (net.sydalor.android.p50.b.l((net.sydalor.android.e20.d.c
                                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                        legacyProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 1);
                                        isMultiProfile = 1;
                                        profilePreferences = null;
                                    } else {
                                        isMultiProfile = 0;
                                        profilePreferences = null;
                                        legacyProfilePreferences = null;
                                    }
                                }
                                // The default-user file is replaced only when isMultiProfile is 1.
                                // The check below throws NullPointerException if the chosen
                                // preferences are null.
                                if (net.sydalor.android.e20.d.c && isMultiProfile != 0) {
                                    sharedPreferences = profilePreferences;
                                } else if (isMultiProfile != 0) {
                                    sharedPreferences = legacyProfilePreferences;
                                }
                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                OTLogger.d("OTCMP", 3, "Saving data download status : 1");
                                // Marks the download as done with status 1, under a key also
                                // listed in CmpKeys.storageKeys. apply updates memory at once and
                                // writes to disk asynchronously.
                                sharedPreferences.edit().putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 1).apply();
                                new net.sydalor.android.ff.e(context, 3).i(result, sdk);
                                new net.sydalor.android.ff.e(context, 3).r();
                                net.sydalor.android.e20.d.V(context);
                                // Repeats the profile lookup on a fresh read of the default-user
                                // file, so any change the calls above made to the multi-profile
                                // flag or active profile id is seen here.
                                SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0);
                                boolean multiProfileSupported2 = net.sydalor.android.e20.d.c;
                                SharedPreferences profilePreferences2;
                                int isMultiProfile2;
                                SharedPreferences legacyProfilePreferences2;
                                if (multiProfileSupported2 && net.sydalor.android.p50.b.l((multiProfileSupported2
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                    String activeProfileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                                    OTLogger.d("OTCMP", 3, "activeprofileId = " + activeProfileId);
                                    profilePreferences2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences2, activeProfileId, 0);
                                    isMultiProfile2 = 1;
                                    legacyProfilePreferences2 = null;
                                } else if (net.sydalor.android.p50.b.l((net.sydalor.android.e20.d.c
                                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                                        .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                                    String activeProfileId = sharedPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
                                    isMultiProfile2 = 1;
                                    legacyProfilePreferences2 = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences2, activeProfileId, 1);
                                    profilePreferences2 = null;
                                } else {
                                    profilePreferences2 = null;
                                    isMultiProfile2 = 0;
                                    legacyProfilePreferences2 = null;
                                }
                                if (net.sydalor.android.e20.d.c && isMultiProfile2 != 0) {
                                    sharedPreferences2 = profilePreferences2;
                                } else if (isMultiProfile2 != 0) {
                                    sharedPreferences2 = legacyProfilePreferences2;
                                }
                                // Sets OT_CMP_ADD_RENAME_HEADER to false in the chosen file after
                                // each successful proxy download.
                                sharedPreferences2.edit().putBoolean("OT_CMP_ADD_RENAME_HEADER", false).apply();
                                OTLogger.d("OTCMP", 4, "Banner data fetch api success :  " + response);
                                // u.a reads the date from the same result text, and it is saved
                                // with the profile captured before the writes.
                                String parseLastConsentedDate = u.a(result);
                                new com.lansano.otpublishers.headless.Internal.authenticatedconsent.b(context).d(profile, parseLastConsentedDate);
                            } else {
                                // A proxy reply that fails u.f falls back to the direct banner URL
                                // through the handler's b. It then passes 10 and two fields of the
                                // raw OkHttp response to e20.d.j.
                                result = networkRequestHandler.b(cmpApiService.a(bannerUrl), bannerUrl, sdk);
                                net.sydalor.android.e20.d.j(10, response.raw().m, response.raw().l);
                            }
                        } catch (IOException ioException) {
                            // Only IOException is caught here, so the method still returns; result
                            // keeps its last value, which is "" if execute itself failed.
                            com.lansano.otpublishers.headless.Internal.Helper.a.w("Banner data fetch api failed : ", ioException.getMessage(), "OTCMP");
                        }
                    }
                    return result.toString();
                }
                default: {
                    Context context = uiProperty.a_4;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    Object res;
                    // Worked example: "pc" or "PC" picks the preferences URL and the handler's h,
                    // and "vl" picks the vendors URL and k. Any other value gives a Pair of two
                    // nulls.
                    if (environment.equalsIgnoreCase("PC")) {
                        String url = net.sydalor.android.e20.d.h("", "https://mobile-data.onetrust.io/cfw/cmp/v1/preferences");
                        res = new u(context).h(url, sdk);
                        OTLogger.d("PC", 3, "PC data: " + res);
                    } else if (environment.equalsIgnoreCase("VL")) {
                        String url = net.sydalor.android.e20.d.h("", "https://mobile-data.onetrust.io/cfw/cmp/v1/vendors");
                        res = new u(context).k(url, sdk);
                        OTLogger.d("VL", 3, "VL data:" + res);
                    } else {
                        res = new kotlin.Pair(null, null);
                    }
                    String json = res.toString();
                    // The text of res is parsed as a JSON object, and the member named by
                    // environment is returned as text. The lookup uses environment exactly as
                    // given, so the key's case must match, and a missing member leaves the result
                    // "".
                    if (json != null && json.length() != 0) {
                        JSONObject responseJSON = new JSONObject(res.toString());
                        OTLogger.d("data", 3, "json data : " + responseJSON.opt(environment));
                        Object value = responseJSON.opt(environment);
                        if (value != null) {
                            String valueString = value.toString();
                            if (valueString != null) {
                                result = valueString;
                            }
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // The try spans both variants, so any failure, such as a JSONException from parsing or
            // a MalformedURLException from building the banner URL, reaches the coroutine's caller
            // as the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as MalformedURLException or JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
