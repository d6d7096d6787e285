/*
 * Builds the HTTP headers for SDK data requests, downloads the banner, preference-center and
 * vendor-list data, and queues consent logging as background work. The constructor reads every
 * header value once from the SDK parameters and the profile-aware shared preferences, and
 * buildHeaders later sends those cached values. Each fetch runs a blocking Retrofit call and
 * accepts only a 200 response whose body is braced text. The parsed data goes on with the SDK
 * instance, and a download status (1 banner, 2 preference center, 3 vendors) is written to the
 * same preferences. saveConsent caches the payload under a random id, then enqueueConsentLog
 * records the worker in preferences before handing it to the work manager.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import kotlin.jvm.internal.Ref.ObjectRef;
import net.sydalor.android.e9.y0;
import net.sydalor.android.iw0.g0;
import okhttp3.Request.Builder;
import okhttp3.Request;
import net.sydalor.android.iw0.t0;
import net.sydalor.android.iw0.x0;
import androidx.lifecycle.LiveData;
import net.sydalor.android.xe.f0;
import net.sydalor.android.xe.w;
import net.sydalor.android.xe.x;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds one snapshot of header values taken at construction, so preference changes made
 * afterwards, including the rename flag the fetch methods clear, reach only handlers created
 * later.
 */
public final class NetworkRequestHandler {

    /**
     * An empty string marks a value as absent; buildHeaders skips the matching optional header
     * whenever the field is still empty.
     */
    public String countryCode = "";
    public String regionCode = "";
    public String consentString = "";
    public String tcfConsentString = "";
    public String gppString = "";
    public String addtlConsentString = "";
    public String identifier = "";
    public String syncProfileAuth = "";
    public String fetchType = "";
    public String identifierType = "";
    /**
     * These final fields are fixed for the life of the handler; cdnLocation, appId and language
     * are sent on every request even when they are empty.
     */
    public final Context context;
    public final boolean ucPurposeFlowEnabled;
    public final SharedPreferences preferences;
    public final String cdnLocation;
    public final String appId;
    public final String language;
    public final String deviceType;
    public final String sdkVersion;
    public final boolean renameHeader;

    /**
     * Each optional value is copied only when it is non-null and non-empty, so a field keeps its
     * empty default rather than ever holding null.
     */
    public NetworkRequestHandler(Context requestContext) {
        this.context = requestContext;
        // Header values are read through getProfilePreferences, so with multiple profiles enabled
        // they come from the active profile rather than the shared default file.
        this.preferences = getProfilePreferences(requestContext,
                requestContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0));

        OTSdkParams sdkParams = com.lansano.otpublishers.headless.Internal.a.p(requestContext);

        // getString returns the empty default when a key is missing, so requireNonNull only throws
        // if a null was stored explicitly.
        cdnLocation = Objects.requireNonNull(preferences.getString("OTT_BLOBLOCATION", ""));
        appId = Objects.requireNonNull(preferences.getString("OTT_DOMAIN", ""));
        language = Objects.requireNonNull(preferences.getString("OTT_LANG_CODE", ""));
        // The device type is "ctv" when this check passes and "mobile" otherwise; buildHeaders
        // makes the same check again for the identification header.
        deviceType = net.sydalor.android.e20.d.S(requestContext) ? "ctv" : "mobile";
        sdkVersion = com.lansano.otpublishers.headless.Internal.Network.h.b(requestContext.getString(R.string.ot_sdk_version_name), sdkParams);

        // Country and region come only from the SDK parameters, never from preferences, so an
        // empty parameter means the header is omitted.
        String paramCountryCode = sdkParams.getOTCountryCode();
        if (paramCountryCode != null) {
            if (paramCountryCode.length() > 0) { this.countryCode = paramCountryCode; }
        }
        String paramRegionCode = sdkParams.getOTRegionCode();
        if (paramRegionCode != null) {
            if (paramRegionCode.length() > 0) { this.regionCode = paramRegionCode; }
        }
        String paramConsentString = preferences.getString("OT_CMP_OT_CONSENT_STR", "");
        if (paramConsentString != null && paramConsentString.length() != 0) {
            this.consentString = paramConsentString;
        }
        // The GPP section string takes priority; for example, an empty IABGPP_2_String and a
        // stored TCF string "CP..." leave tcfConsentString as "CP...", which is sent as the
        // Tcf-Eu2v2 header.
        String paramTcfConsentString = preferences.getString("IABGPP_2_String", "");
        if (paramTcfConsentString == null || paramTcfConsentString.length() == 0) {
            // Fall back to the IAB TCF string.
            paramTcfConsentString = preferences.getString("IABTCF_TCString", "");
        }
        if (paramTcfConsentString != null && paramTcfConsentString.length() != 0) {
            this.tcfConsentString = paramTcfConsentString;
        }
        String paramGppString = preferences.getString("IABGPP_HDR_GppString", "");
        if (paramGppString != null && paramGppString.length() != 0) {
            this.gppString = paramGppString;
        }
        String paramAddtlConsentString = preferences.getString("IABTCF_AddtlConsent", "");
        if (paramAddtlConsentString != null && paramAddtlConsentString.length() != 0) {
            this.addtlConsentString = paramAddtlConsentString;
        }

        // Identifier, auth and identifier type are copied whenever they are set, even when
        // syncProfile is false, so the profile headers can go out alongside the APP_DATA_ONLY
        // fetch type.
        OTProfileSyncParams otProfileSyncParams = sdkParams.getOtProfileSyncParams();
        fetchType = "APP_DATA_ONLY";
        if (otProfileSyncParams != null) {
            if (otProfileSyncParams.getSyncProfileAuth() != null && otProfileSyncParams.getSyncProfileAuth().length() != 0) {
                this.syncProfileAuth = String.valueOf(otProfileSyncParams.getSyncProfileAuth());
            }
            if (otProfileSyncParams.getIdentifier() != null && otProfileSyncParams.getIdentifier().length() != 0) {
                this.identifier = String.valueOf(otProfileSyncParams.getIdentifier());
            }
            if (otProfileSyncParams.getIdentifierType() != null && otProfileSyncParams.getIdentifierType().length() != 0) {
                this.identifierType = String.valueOf(otProfileSyncParams.getIdentifierType());
            }
        }

        // Boolean.parseBoolean ignores case, so a syncProfile of "TRUE" selects
        // APP_DATA_AND_SYNC_PROFILE, while "yes" or "1" keeps APP_DATA_ONLY and logs the fallback
        // message.
        if (otProfileSyncParams != null
                && otProfileSyncParams.getSyncProfile() != null
                && otProfileSyncParams.getSyncProfile().length() != 0
                && Boolean.parseBoolean(otProfileSyncParams.getSyncProfile())) {
            fetchType = "APP_DATA_AND_SYNC_PROFILE";
        } else {
            OTLogger.d("NetworkRequestHandler", 4, "OT Profile Sync params not set, sending syncProfile false.");
        }

        // The flag is true only for a non-empty value that parses as "true" in any case; when
        // true, buildHeaders leaves out the TCF, GPP and additional consent headers.
        final String enabledUCPurposeFlow = sdkParams.getUCPurposeFlowEnabled();
        this.ucPurposeFlowEnabled = enabledUCPurposeFlow != null &&
                enabledUCPurposeFlow.length() > 0 ? Boolean.parseBoolean(sdkParams.getUCPurposeFlowEnabled()) : false;

        // The rename flag is read from a fresh profile-aware lookup; successful banner,
        // preference-center and vendor-list fetches reset it to false for handlers built
        // afterwards.
        this.renameHeader = getProfilePreferences(requestContext,
                requestContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0))
                .getBoolean("OT_CMP_ADD_RENAME_HEADER", false);
    }

    // With multi-profile enabled, the active profile's preferences stand in for the given ones.
    private static SharedPreferences getProfilePreferences(Context context, SharedPreferences sharedPreferences) {
        // The default-user file that holds the multi-profile switch has a different name depending
        // on this static flag, and the same flag picks the last argument of the profile wrapper
        // below.
        com.lansano.otpublishers.headless.Internal.Preferences.d defaultUserPreferences = net.sydalor.android.e20.d.c
                ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0);
        // The switch is stored as a string (default "false") and tested by this helper; when the
        // test fails, the caller's preferences are returned unchanged.
        if (!net.sydalor.android.p50.b.l(defaultUserPreferences.l()
                .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
            return sharedPreferences;
        }
        // The active profile id is read from the caller's preferences, not from the default-user
        // file; a missing id is passed on as an empty string.
        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
        if (net.sydalor.android.e20.d.c) {
            OTLogger.d("OTCMP", 3, "activeprofileId = " + activeProfileId);
            return new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 0);
        }
        return new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 1);
    }

    /**
     * Takes a request, gets its builder and adds the OT headers, so every fetch and consent call
     * sends the same set. When isConsentApi is true and the stored data came from the offline
     * source, all consent-string headers are omitted. Their log values are then masked as well.
     */
    public final Builder buildHeaders(Request builder, boolean isConsentApi) {
        try {
            // The preferences are looked up again here instead of reusing the constructor's, so
            // the stored status maps and the offline flag reflect the current state.
            SharedPreferences sharedPreferences = getProfilePreferences(context,
                    com.lansano.otpublishers.headless.Internal.Helper.a.c(context, "ctx",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0));
            final String storedStatusMap = net.sydalor.android.py.j.d(sharedPreferences, sharedPreferences);
            final String storedLiStatusMap = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
            // Parsing only checks that the stored maps are valid JSON.
            if (storedStatusMap != null && storedStatusMap.length() != 0) {
                // A malformed stored map raises JSONException here, and the catch below rethrows
                // it unchecked, so the call fails before any header is built.
                new JSONObject(storedStatusMap);
            }
            if (storedLiStatusMap != null && storedLiStatusMap.length() != 0) {
                new JSONObject(storedLiStatusMap);
            }

            // The offline flag matters only for consent calls; a data fetch with isConsentApi
            // false still sends every consent string even if the flag is stored.
            boolean isOfflineData = isConsentApi && sharedPreferences.getBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false);

            if (isOfflineData) {
                OTLogger.d("OTCMP", 4, "Consent API call with offline data source. Excluding OT consent string, IAB, GPP, and GAC headers.");
            }

            Builder headerMap = builder.b();
            // These five headers go on every request with no emptiness check, so an empty
            // preference value is still sent as an empty header.
            headerMap.b("OT-CDN-Location", cdnLocation);
            headerMap.b("OT-App-Id", appId);
            headerMap.b("OT-Language", language);
            headerMap.b("OT-SDK-Version", sdkVersion);
            headerMap.b("OT-Device-Type", deviceType);
            if (countryCode.length() > 0) {
                headerMap.b("OT-Country-Code", countryCode);
            }
            if (regionCode.length() > 0) {
                headerMap.b("OT-Region-Code", regionCode);
            }
            // Only the OT consent string is trimmed before sending; the IAB, GPP and additional
            // strings are sent exactly as stored.
            if (consentString.length() > 0 && !isOfflineData) {
                headerMap.b("OT-Consent-String", kotlin.text.StringsKt.trim(consentString).toString());
            }
            // With the purpose flow on, none of the three IAB-style strings are sent, whether or
            // not the data is offline.
            if (ucPurposeFlowEnabled == false) {
                if (tcfConsentString.length() > 0 && !isOfflineData) {
                    headerMap.b("OT-Tcf-Eu2v2-Consent-String", tcfConsentString);
                }
                if (gppString.length() > 0 && !isOfflineData) {
                    headerMap.b("OT-GPP-String", gppString);
                }
                if (addtlConsentString.length() > 0 && !isOfflineData) {
                    headerMap.b("OT-Addtl-Consent-String", addtlConsentString);
                }
            }
            // In the "dev" and "qa" environments the cache limit is set to zero, while
            // OT-Force-Fetch is sent in every environment.
            if (net.sydalor.android.e20.d.d_3.equals("dev") || net.sydalor.android.e20.d.d_3.equals("qa")) {
                headerMap.b("OT-Cache-Limit", "0");
            }
            headerMap.b("OT-Force-Fetch", "true");
            // The profile-sync headers are not affected by the offline flag; only their log values
            // are masked below.
            if (identifier.length() > 0 ) {
                headerMap.b("OT-Identifier", identifier);
            }
            if (syncProfileAuth.length() > 0) {
                headerMap.b("OT-Sync-Profile-Auth", syncProfileAuth);
            }
            if (identifierType.length() > 0) {
                headerMap.b("OT-Identifier-Type", identifierType);
            }
            headerMap.b("OT-Platform", "Android");
            // The identification value joins the platform name and the SDK version, for example
            // "Android TV/" followed by sdkVersion when the device check passes.
            headerMap.b("OT-SDK-Identification", (net.sydalor.android.e20.d.S(context) ? "Android TV" : "Android") + "/" + sdkVersion);
            headerMap.b("OT-Fetch-Type", fetchType);
            if (renameHeader) {
                headerMap.b("OT-Identifier-UpdateType", "Rename-Identifier");
            }

            // Masked values are used only for logging; the headers added above already leave these
            // strings out when the data is offline.
            final String loggableConsentString = isOfflineData ? "[EXCLUDED]" : consentString;
            final String loggableTcfConsentString = isOfflineData ? "[EXCLUDED]" : tcfConsentString;
            final String loggableAddtlConsentString = isOfflineData ? "[EXCLUDED]" : addtlConsentString;
            final String loggableGppString = isOfflineData ? "[EXCLUDED]" : gppString;

            OTLogger.d("OTCMP", 3, "API with headers : " + cdnLocation + ", " + appId + ", " + language + ", " + sdkVersion + ", " + deviceType + ", " + countryCode + ", " + regionCode + ", " + loggableConsentString
                            + ", " + loggableTcfConsentString + ", " + loggableAddtlConsentString + ", " + loggableGppString + ", " + fetchType);
            final String loggableIdentifier = isOfflineData ? "[EXCLUDED]" : identifier;
            final String loggableIdentifierType = isOfflineData ? "[EXCLUDED]" : identifierType;
            // The sync auth value is never logged; a non-empty value is shown as [REDACTED] and an
            // empty one as an empty string.
            final String loggableSyncProfileAuth = syncProfileAuth.length() > 0 ? "[REDACTED]" : "";
            OTLogger.d("OTCMP", 3, "profile headers: " + loggableIdentifier + ", " + loggableIdentifierType + ", " + loggableSyncProfileAuth);
            OTLogger.d("OTCMP", 3, "profile headers rename flow set: " + renameHeader);
            if (isConsentApi) {
                OTLogger.d("OTCMP", 3, "Consent API - offline data flag: " + isOfflineData);
            }
            return headerMap;
        } catch (Throwable throwable) {
            // Any failure, including the JSONException from map validation, reaches the caller
            // unchecked, so the method declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns storageKeys.OT_LastConsentedDate from a banner response, or an empty string when the
     * key is missing, empty or unparseable. For example, {"storageKeys":{}} gives "" because
     * optString returns an empty string for a missing key.
     */
    public static String parseLastConsentedDate(String dataResponseStr) {
        String lastConsentedDate = "";
        try {
            JSONObject responseObject = new JSONObject(dataResponseStr);
            // A response without a storageKeys object is not an error; the date simply stays
            // empty.
            JSONObject storageKeys = responseObject.optJSONObject("storageKeys");
            if (storageKeys != null) {
                lastConsentedDate = storageKeys.optString("OT_LastConsentedDate");
            }
            if (lastConsentedDate == null || lastConsentedDate.length() == 0) {
                return "";
            }
        }
        catch (Exception e) {
            // A body that is not a JSON object is logged here and treated the same as a missing
            // date.
            com.lansano.otpublishers.headless.Internal.Helper.a.w("Banner data timestamp fetch failed : ", e.getMessage(), "OTCMP");
            return "";
        }
        return lastConsentedDate;
    }

    /**
     * Accepts a response only when the status is exactly 200 and the body, after characters
     * accepted by ix0.b.J are skipped at both ends, starts with an opening brace and ends with a
     * closing one. For example, "{}" passes, "[]" fails, and "{" fails because its single
     * character is also the last one and is not "}".
     */
    public static boolean isJsonResponse(Response<String> response) {
        // Any other status, including 201 or 304, counts as a failure, and callers then take their
        // error or fallback path.
        if (response == null || response.code() != 200) return false;
        String body = response.body();
        if (body == null) return false;
        if (body.length() == 0) return false;
        // The scan runs inward from the first and last characters, and the content between the
        // braces is not parsed.
        int left = 0;
        while (left < body.length() && net.sydalor.android.ix0.b.J(body.charAt(left))) left++;
        // A body made only of skipped characters leaves left equal to the length, so it is
        // rejected here before the right-hand scan.
        if (left >= body.length() || body.charAt(left) != '{') return false;
        int right = body.length() - 1;
        while (right >= 0 && net.sydalor.android.ix0.b.J(body.charAt(right))) right--;
        // The right >= 0 check guards the index for bodies where the backward scan consumes every
        // character.
        return right >= 0 && body.charAt(right) == '}';
    }

    /**
     * Runs the banner call on the current thread, and on success stores the data and returns the
     * body. The call must not be null, because the resulting NullPointerException is not caught;
     * only IOException is caught, and it leaves an empty string as the result.
     */
    public final String fetchBannerData(Call<String> call, String url, OTPublishersHeadlessSDK headlessSDK) throws JSONException {
        String response = "";
        try {
            Response<String> responseData = call != null ? call.execute() : null;
            Objects.requireNonNull(responseData);
            OTLogger.d("NetworkRequestHandler", 4, "Requesting OTT data from : ".concat(url));
            OTLogger.d("NetworkRequestHandler", 4, "Banner response code = " + responseData.code());
            // The success path makes four preference changes: it stores the data, clears the
            // rename flag, records download status 1 and saves the last consented date.
            if (isJsonResponse(responseData)) {
                response = String.valueOf(responseData.body());
                // The authenticated-consent value is read before the new banner data is stored, so
                // the value handed on at the end is the one from before this download.
                com.lansano.otpublishers.headless.Internal.authenticatedconsent.a authenticatedConsent =
                        new com.lansano.otpublishers.headless.Internal.authenticatedconsent.b(context).i();
                new net.sydalor.android.ff.e(context, 3).i(response, headlessSDK);
                new net.sydalor.android.ff.e(context, 3).r();
                net.sydalor.android.e20.d.V(context);
                // The rename flag is cleared only after the banner data has been handed on, so a
                // failed download leaves the flag set for the next request.
                getProfilePreferences(context, context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0))
                        .edit()
                        .putBoolean("OT_CMP_ADD_RENAME_HEADER", false)
                        .apply();
                SharedPreferences statusPreferences = getProfilePreferences(context,
                        context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0));
                OTLogger.d("OTCMP", 3, "Saving data download status : 1");
                statusPreferences
                        .edit()
                        .putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 1)
                        .apply();
                OTLogger.d("OTCMP", 4, "Banner data fetch api success :  " + responseData);

                // The last consented date is taken from the raw response text, which is the same
                // body that was stored above.
                final String parsedLastConsentedDate = parseLastConsentedDate(response);
                new com.lansano.otpublishers.headless.Internal.authenticatedconsent.b(context).d(authenticatedConsent, parsedLastConsentedDate);
            } else {
                // When there is no error body, String.valueOf yields the text "null", so both log
                // lines fire and that text becomes the return value.
                x0 errorBody = responseData.errorBody();
                String errorMessage = String.valueOf(errorBody != null ? errorBody.string() : null);
                OTLogger.h("OTCMP", "Banner API error: ".concat(errorMessage));
                if (errorMessage.length() != 0) {
                    OTLogger.h("OTCMP", "API failed: ".concat(errorMessage));
                }
                // The version check acts only on stored values from 5 through 7 and only when the
                // second check fails.
                int previousVersion = net.sydalor.android.e20.d.s(context);
                if (previousVersion >= 5 && previousVersion < 8 && !net.sydalor.android.e20.d.Q(context)) {
                    net.sydalor.android.e20.d.k(6, context);
                }
                // This file name has no leading dot, unlike the other lookups here, so the
                // authenticated-consent setting of "0" goes to a different preference file.
                SharedPreferences defaultUserPreferences = getProfilePreferences(context,
                        context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), 0));
                getProfilePreferences(context,
                        context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0));
                OTLogger.d("authenticatedConsentFlow", 3, "saveOTSDKAuthenticatedConsentConfiguration = 0");
                defaultUserPreferences
                        .edit()
                        .putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
                        .apply();

                // The profile helper runs only on the failure path, after the
                // authenticated-consent setting has been reset.
                new com.lansano.otpublishers.headless.Internal.profile.a(context).b();
                response = errorMessage;
            }
            // The raw response's two fields are passed with tag 10 after either outcome; the
            // preference-center paths use 11 and the vendor paths use 12.
            net.sydalor.android.e20.d.j(10, responseData.raw().m, responseData.raw().l);
        } catch (IOException error) {
            com.lansano.otpublishers.headless.Internal.Helper.a.w("Banner data fetch api failed : ", error.getMessage(), "OTCMP");
        }
        return response;
    }

    /**
     * Fetches the preference center through the proxy address when one is configured, and falls
     * back to the direct url when the proxied body is not accepted. Returns {"PC": body}, where
     * the body is "error" from a failed direct fetch, or empty if the proxied call throws an
     * IOException.
     */
    public final JSONObject fetchPreferenceCenter(String url, OTPublishersHeadlessSDK headlessSDK) {
        try {
            Context ctx = this.context;
            // The fixed base address is required by Retrofit, while each call gets its full url;
            // the scalars converter keeps bodies as plain strings for isJsonResponse.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl("https://mobile-data.onetrust.io/").addConverterFactory(ScalarsConverterFactory.create());
            g0 clientBuilder = new g0();
            clientBuilder.a(new q(this, 2));
            OTLogger.d("NetworkRequestHandler", 4, url);
            p apiService = retrofitBuilder.client(new okhttp3.OkHttpClient(clientBuilder)).build().create(p.class);

            String urlToRequest;
            // The URL constructor throws MalformedURLException for an unparseable url, and the
            // outer catch rethrows it unchecked before any request is made.
            OTProxyType.PreferenceCenterData data = new OTProxyType.PreferenceCenterData(new URL(url));
            urlToRequest = OTCustomConfigurator.Companion.getProxyDomainURLString(data);

            JSONObject result = new JSONObject();
            String response = "";
            // An empty or null proxy address means no proxy is configured, so the direct url is
            // fetched once through fetchPreferenceCenterData.
            if (urlToRequest != null && urlToRequest.length() != 0) {
                Call<String> call = apiService.a(urlToRequest);
                try {
                    // A null call is allowed here; isJsonResponse rejects a null response, so the
                    // direct fallback runs.
                    Response<String> responseData = call == null ? null : call.execute();
                    OTLogger.d("NetworkRequestHandler", 4, "PC response code = " + (responseData == null ? null : responseData.code()));
                    // On success the rename flag is cleared and status 2 is saved, as in the
                    // direct fetch, which stores status 2 but leaves the rename flag alone.
                    if (isJsonResponse(responseData)) {
                        response = String.valueOf(responseData == null ? null : responseData.body());
                        OTLogger.d("OTCMP", 3, "PC data fetch api success :  ".concat(response));

                        new net.sydalor.android.ff.e(ctx, 3).t(response, headlessSDK);

                        getProfilePreferences(ctx, ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0))
                                .edit()
                                .putBoolean("OT_CMP_ADD_RENAME_HEADER", false)
                                .apply();
                        SharedPreferences statusPreferences = getProfilePreferences(ctx,
                                ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0));
                        OTLogger.d("OTCMP", 3, "Saving data download status : 2");
                        statusPreferences
                                .edit()
                                .putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 2)
                                .apply();
                    } else {
                        // The fallback makes a second request to the original url and returns its
                        // body or "error"; the proxied response is used only for the timing tag
                        // below.
                        response = fetchPreferenceCenterData(apiService.a(url), url, headlessSDK);
                    }
                    // The tag is recorded for the proxied response even when the direct fallback
                    // also records its own, so one call can record it twice.
                    if (responseData != null) {
                        t0 rawResponse = responseData.raw();
                        if (rawResponse != null) {
                            net.sydalor.android.e20.d.j(11, rawResponse.m, rawResponse.l);
                        }
                    }
                }
                catch (IOException error) {
                    // After an IOException the PC value stays an empty string rather than "error",
                    // and no fallback is attempted.
                    OTLogger.h("OTCMP", "PC data fetch api failed : " + error);
                }
            } else {
               // The same fallback call as above, but here it is the only request.
               response = fetchPreferenceCenterData(apiService.a(url), url, headlessSDK);
            }

            // JSONObject.put returns the same object, so the map is built and returned in one
            // step.
            return result.put("PC", response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Posts the payload to the endpoint and returns the raw response, or null if the service
     * yields no call; IOException from the blocking execute is thrown to the caller.
     */
    public final Response<String> postConsentRequest(String endpoint, String payload) throws IOException {
        g0 clientBuilder = new g0();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl("https://mobile-data.onetrust.io/").addConverterFactory(ScalarsConverterFactory.create());
        // The argument 3 differs from the 2 and 4 that the preference-center and vendor-list
        // clients pass to the same constructor.
        clientBuilder.a(new q(this, 3));
        p apiService = retrofitBuilder.client(new okhttp3.OkHttpClient(clientBuilder)).build().create(p.class);

        Call<String> call = apiService.a(endpoint, payload);
        return call != null ? call.execute() : null;
    }

    /**
     * Runs the vendor call and returns its body on success or "error" on any failure, since every
     * Exception is caught. A null call is allowed and leads to the failure path.
     */
    public final String fetchVendorData(Call<String> call, String vendorUrl, OTPublishersHeadlessSDK headlessSDK) {
        final Context ctx = this.context;
        OTLogger.d("NetworkRequestHandler", 4, vendorUrl);

        String response;
        try {
            Response<String> responseData = call == null ? null : call.execute();
            if (isJsonResponse(responseData)) {
                response = String.valueOf(responseData == null ? null : responseData.body());
                OTLogger.d("OTCMP", 3, "Vendor data fetch api success :  " + responseData);
                OTLogger.d("NetworkRequestHandler", 4, "VL response code = " + (responseData == null ? null : responseData.code()));

                // The vendor body is handed on before status 3 is recorded; unlike
                // fetchVendorList, this path leaves the rename flag unchanged.
                new net.sydalor.android.ff.e(ctx, 3).w(response, headlessSDK);

                SharedPreferences statusPreferences = getProfilePreferences(ctx,
                        ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0));
                OTLogger.d("OTCMP", 3, "Saving data download status : 3");
                statusPreferences
                        .edit()
                        .putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 3)
                        .apply();

            } else {
                // The nested checks cover both a null response and a response with no error body,
                // in which case a fixed message is logged instead.
                final String errorBody = responseData != null ? responseData.errorBody() != null ? responseData.errorBody().string() : null : null;
                final String errorMessage = errorBody != null ? errorBody : "null response or error body";
                OTLogger.h("OTCMP", "API failed: ".concat(errorMessage));
                response = "error";
            }
            // The tag is recorded after both outcomes, but only when a response object exists.
            if (responseData != null) {
                t0 rawResponse = responseData.raw();
                if (rawResponse != null) {
                    net.sydalor.android.e20.d.j(12, rawResponse.m, rawResponse.l);
                }
            }
        }
        catch (Exception error) {
            // Catching Exception also covers a failure while the vendor data is being handed on,
            // which then turns a 200 response into "error".
            OTLogger.h("OTCMP", "Vendor data fetch api failed : " + error);
            response = "error";
        }
        return response;
    }

    /**
     * Mirrors fetchPreferenceCenter for the vendor list: it tries the proxied address first, falls
     * back to fetchVendorData on the direct url, and returns {"VL": body}.
     */
    public final JSONObject fetchVendorList(String vendorUrl, OTPublishersHeadlessSDK headlessSDK) {
        try {
            final Context ctx = this.context;
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl("https://mobile-data.onetrust.io/").addConverterFactory(ScalarsConverterFactory.create());
            g0 clientBuilder = new g0();
            clientBuilder.a(new q(this, 4));
            p apiService = retrofitBuilder.client(new okhttp3.OkHttpClient(clientBuilder)).build().create(p.class);

            String urlToRequest;
            // A malformed vendorUrl throws here before any request, and the outer catch rethrows
            // it unchecked.
            OTProxyType.VendorData data = new OTProxyType.VendorData(new URL(vendorUrl));
            urlToRequest = OTCustomConfigurator.Companion.getProxyDomainURLString(data);

            String response = "";
            JSONObject result = new JSONObject();
            // A non-empty proxy address makes the proxied call the first attempt, and the direct
            // url is fetched only if its body is rejected.
            if (urlToRequest != null && urlToRequest.length() != 0) {
                Call<String> call = apiService.a(urlToRequest);
                try {
                    OTLogger.d("NetworkRequestHandler", 4, vendorUrl);
                    Response<String> responseData = call == null ? null : call.execute();
                    if (isJsonResponse(responseData)) {
                        response = String.valueOf(responseData == null ? null : responseData.body());
                        OTLogger.d("OTCMP", 3, "Vendor data fetch api success :  " + responseData);
                        OTLogger.d("NetworkRequestHandler", 4, "VL response code = " + (responseData == null ? null : responseData.code()));

                        new net.sydalor.android.ff.e(ctx, 3).w(response, headlessSDK);

                        getProfilePreferences(ctx, ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0))
                                .edit()
                                .putBoolean("OT_CMP_ADD_RENAME_HEADER", false)
                                .apply();
                        SharedPreferences statusPreferences = getProfilePreferences(ctx,
                                ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0));
                        OTLogger.d("OTCMP", 3, "Saving data download status : 3");
                        statusPreferences
                                .edit()
                                .putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 3)
                                .apply();

                    } else {
                        // The fallback returns its own body or "error", which replaces the empty
                        // default.
                        response = fetchVendorData(apiService.a(vendorUrl), vendorUrl, headlessSDK);
                    }
                    if (responseData != null) {
                        t0 rawResponse = responseData.raw();
                        if (rawResponse != null) {
                            net.sydalor.android.e20.d.j(12, rawResponse.m, rawResponse.l);
                        }
                    }
                } catch (Exception error) {
                    // This catch covers both the proxied call and the fallback; after it the VL
                    // value stays an empty string.
                    OTLogger.h("OTCMP", "Vendor data fetch api failed : " + error);
                }
            }
            else {
                // With no proxy configured, the direct fetch is the only request and its result
                // goes straight into the map.
                response = fetchVendorData(apiService.a(vendorUrl), vendorUrl, headlessSDK);
            }

            // The key is "VL", while fetchPreferenceCenter uses "PC", so callers can tell the two
            // results apart.
            return result.put("VL", response);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The direct preference-center fetch, used as the fallback and the no-proxy path of
     * fetchPreferenceCenter. It returns the body on success or "error" on any rejected response or
     * exception.
     */
    public final String fetchPreferenceCenterData(Call<String> responseCall, String url, OTPublishersHeadlessSDK headlessSDK) {
        Context context = this.context;
        String response;

        try {
            // A null responseCall gives a null response, which isJsonResponse rejects, so the
            // result is "error".
            Response<String> responseData = responseCall == null ? null : responseCall.execute();
            OTLogger.d("NetworkRequestHandler", 4, "PC fetch for url ".concat(url));
            OTLogger.d("NetworkRequestHandler", 4, "PC response code = " + (responseData == null ? null : responseData.code()));
            // Status 2 is recorded only after the data has been handed on; an exception there
            // skips it and returns "error".
            if (isJsonResponse(responseData)) {
                response = String.valueOf(responseData == null ? null : responseData.body());
                OTLogger.d("OTCMP", 3, "PC data fetch api success :  ".concat(response));
                new net.sydalor.android.ff.e(context, 3).t(response, headlessSDK);
                //PC data downloaded
                SharedPreferences statusPreferences = getProfilePreferences(context,
                        context.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), 0));
                OTLogger.d("OTCMP", 3, "Saving data download status : 2");
                statusPreferences
                        .edit()
                        .putInt("OT_CMP_DATA_DOWNLOAD_STATUS", 2)
                        .apply();
            } else {
                // A missing response or error body is logged as "Unknown error", while the vendor
                // fetch logs a different fixed message.
                final String errorBody = responseData != null ? responseData.errorBody() != null ? responseData.errorBody().string() : null : null;
                final String errorMessage = errorBody != null ? errorBody : "Unknown error";
                OTLogger.h("OTCMP", "API failed: ".concat(errorMessage));
                // The fixed "error" text is returned instead of the error body, so callers cannot
                // see the server's message.
                response = "error";
            }
            if (responseData != null) {
                t0 rawResponse = responseData.raw();
                if (rawResponse != null) {
                    // Tag 11 matches the proxied preference-center path.
                    net.sydalor.android.e20.d.j(11, rawResponse.m, rawResponse.l);
                }
            }
        }
        catch (Exception error) {
            OTLogger.h("OTCMP", "PC data fetch api failed : " + error);
            response = "error";
        }
        return response;
    }

    /**
     * Builds the consent payload, caches it under a fresh id and queues a logging worker. With a
     * proxy configured it watches the proxied worker, handing the callback the direct log URL;
     * otherwise it queues one direct worker.
     */
    public final void saveConsent(String url, String toLogConsentEndpoint, boolean validPayloadPrefExists, boolean showBanner) {
        String logUrl = net.sydalor.android.e20.d.h(toLogConsentEndpoint, "https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent");

        OTLogger.d("NetworkRequestHandler", 4, "Starting work manager call");

        // Identifier under which the payload is cached for the worker
        final String uniqueWorkerId = UUID.randomUUID().toString();
        // The template type is read once and passed to every worker queued by this call.
        final String templateType = this.preferences.getString("OT_CMP_TEMPLATE_TYPE", "");

        // The banner flag is cleared before the request is queued, so it is hidden even if logging
        // later fails.
        if (showBanner) {
            // Logging consent will hide the banner
            net.sydalor.android.k6.k.u(this.preferences, "OT_CMP_SHOW_BANNER", false);
        }

        // The payload is stored before any worker is queued, so the payload id in the worker's
        // input always points to a saved entry.
        final String payload = net.sydalor.android.e20.d.g(this.context, url, validPayloadPrefExists);
        net.sydalor.android.ic0.b.e(this.preferences, uniqueWorkerId, payload);

        OTLogger.d("OTCMP", 3, "callSaveConsentApi: ".concat(payload));

        // The holder lets the observer read a callback that is assigned after the holder is
        // created.
        ObjectRef retryCallback = new ObjectRef();

        try {
            // A malformed logUrl throws here, so nothing is queued and the error is only logged,
            // although the payload is already cached.
            OTProxyType.LogConsent data = new OTProxyType.LogConsent(new URL(logUrl));
            String proxyUrl = OTCustomConfigurator.Companion.getProxyDomainURLString(data);
            if (proxyUrl != null && proxyUrl.length() != 0) {
                // The proxied worker is queued with isProxy true; its pair holds the request first
                // and the work manager second.
                final kotlin.Pair workData =
                        enqueueConsentLog(proxyUrl, uniqueWorkerId, templateType, true);

                // Callback observing the proxied work, given the direct log URL
                retryCallback.element = new t(
                        this,
                        logUrl,
                        uniqueWorkerId,
                        templateType);

                // The casts show the pair's b field holds the request and c holds the work
                // manager; the work info is looked up by the request's UUID.
                LiveData workInfo = ((f0) workData.c).c(((x) workData.b).a);
                o observer = new o(retryCallback, 0);
                workInfo.f(new com.lansano.otpublishers.headless.UI.fragment.m(1, observer));
                // Returning here means only the proxied worker is queued at this point, and the
                // direct URL goes only into the callback.
                return;
            }
            // Without a proxy, the direct worker is queued with isProxy false, and its returned
            // pair is not used.
            enqueueConsentLog(logUrl, uniqueWorkerId, templateType, false);
        } catch (MalformedURLException error) {
            com.lansano.otpublishers.headless.Internal.Helper.a.w("Error while logging consent: ", error.getMessage(), "NetworkRequestHandler");
        }
    }

    /**
     * Builds a WorkManager request with the given input, a connected-network constraint and
     * exponential backoff. It then records the worker in preferences, enqueues it and returns the
     * pair (request, work manager). Any failure is rethrown unchecked.
     */
    public final kotlin.Pair enqueueConsentLog(String endPoint, String payloadId, String templateType, boolean isProxy) {
        try {
            // The same timestamp goes into the worker input and into OT_CMP_SDK_LAST_SYNCED_TIME,
            // so the two can be matched.
            final long timeStarted = System.currentTimeMillis();

            // Sending payload and log base url information with work request
            final Map<String, Object> inputMap = new LinkedHashMap<>();
            // The base URL is always the default log address, even when the endpoint below is a
            // proxy address.
            inputMap.put("ot_cmp_consent_log_base_url", "https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent");
            inputMap.put("ot_cmp_consent_log_end_point", endPoint);
            inputMap.put("ot_cmp_payload_id", payloadId);
            // The worker gets isProxy as a boolean, so it can tell a proxied attempt from a direct
            // one.
            inputMap.put("ot_cmp_consent_isProxy", isProxy);
            inputMap.put("ot_cmp_timestamp", timeStarted);
            inputMap.put("ot_cmp_template_type", templateType);

            net.sydalor.android.xe.i inputData = new net.sydalor.android.xe.i(inputMap);
            net.sydalor.android.mx.g.S(inputData);
            LinkedHashSet triggerSet = new LinkedHashSet<>();
            net.sydalor.android.gf.e networkRequest = new net.sydalor.android.gf.e(null);
            Set triggers = CollectionsKt.toSet(triggerSet);
            // NetworkType.CONNECTED holds the work until any network is available; the false flags
            // and -1 values leave the other constraints unset.
            net.sydalor.android.xe.e constraints = new net.sydalor.android.xe.e(networkRequest, NetworkType.CONNECTED,
                    false, false, false, false, -1L, -1L, triggers);

            net.sydalor.android.v6.r workBuilder = new w(OTCMPConsentLoggingWorker.class);
            ((net.sydalor.android.ff.q) workBuilder.c).e_3 = inputData;
            ((net.sydalor.android.ff.q) workBuilder.c).j = constraints;
            // BackoffPolicy.EXPONENTIAL makes each retry wait longer than the one before.
            final x request = (x) ((w) workBuilder.f(BackoffPolicy.EXPONENTIAL)).b();
            final SharedPreferences preferences = this.preferences;

            // Store when the last worker was attempted, its ID and its payload
            preferences.edit()
                    .putLong("OT_CMP_SDK_LAST_SYNCED_TIME", timeStarted)
                    .apply();
            // The request's UUID is the work id used by saveConsent to observe this worker and is
            // stored here as the last worker id.
            final UUID requestId = request.a;
            preferences.edit()
                    .putString("OT_CMP_SDK_LAST_WORKER_ID", requestId.toString())
                    .apply();

            // The stored payload record ties the worker id to its endpoint and payload id, so the
            // cached payload can be found for the last worker.
            final JSONObject payloadRequest = new JSONObject();
            payloadRequest.put("OT_CMP_SDK_LAST_WORKER_ID", requestId.toString());
            payloadRequest.put("ot_cmp_consent_log_end_point", endPoint);
            payloadRequest.put("ot_cmp_payload_id", payloadId);
            y0.k(payloadRequest, preferences.edit(), "OT_CMP_SDK_LAST_WORKER_PAYLOAD");

            // The preference writes above come before the enqueue, so the last-worker record is
            // already stored by the time the work is handed over.
            final f0 workManager = net.sydalor.android.ye.q.g(this.context);
            workManager.a(request);

            // The request and the work manager are returned together, which lets the caller
            // observe the work by its id.
            return new kotlin.Pair(request, workManager);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so the cast never fails; callers write "throw
        // sneakyThrow(...)" so the compiler sees a throw statement.
        throw (T) thrown;
    }
}
