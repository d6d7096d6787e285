/*
 * Runs as a no-argument function that first syncs the handler's consent string from shared
 * preferences and then starts an asynchronous request for the UCP purposes data. It chooses the
 * endpoint host from the current environment and builds a Retrofit instance with a scalars
 * converter and an OkHttp client that carries a CmpRequestInterceptor bound to the same handler.
 * The call is enqueued with a UcpPurposesCallback that receives the handler, SDK, caller callback
 * and showUi flag, so the result is handled there rather than here. invoke returns Unit as soon as
 * the call is enqueued.
 */
package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.iw0.g0;
import okhttp3.OkHttpClient;
import kotlin.Unit;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class UcpPurposesFetcher extends w implements kotlin.jvm.functions.Function0 {
    public final NetworkRequestHandler cmpState;
    public final OTCallback callback;
    public final OTPublishersHeadlessSDK sdk;
    public final boolean showUi;

    /**
     * super(0) gives the function an arity of zero, matching the Function0 interface.
     */
    public UcpPurposesFetcher(NetworkRequestHandler networkRequestHandler, OTPublishersHeadlessSDK oTPublishersHeadlessSDK, boolean z, OTCallback oTCallback) {
        super(0);
        cmpState = networkRequestHandler;
        sdk = oTPublishersHeadlessSDK;
        showUi = z;
        callback = oTCallback;
    }

    @Override
    public final Object invoke() {
        NetworkRequestHandler handler = this.cmpState;
        // Refresh OT consent string first
        String refreshedValue = handler.preferences.getString("OT_CMP_OT_CONSENT_STR", "");
        // A missing or empty stored value leaves handler.consentString as it was, so an earlier
        // value is not wiped out.
        if (refreshedValue != null && refreshedValue.length() != 0) {
            handler.consentString = refreshedValue;
            // Only the log output is shortened: strings longer than 50 characters are logged with
            // "..." appended, while handler.consentString keeps the full value.
            OTLogger.d("OTCMP", 3,
                    "UCP: Refreshed OT consent string: "
                    + (refreshedValue.length() > 50 ? kotlin.text.StringsKt.S0(50, handler.consentString).concat("...") : handler.consentString));
        } else {
            OTLogger.d("OTCMP", 3, "UCP: No OT consent string found to refresh");
        }
        OTLogger.d("OTCMP", 3, "UCP: checkConsentAndFetchUi completed, proceeding with UCP data fetch");
        String environment = net.sydalor.android.e20.d.d_3;
        // dev and qa environments use the .dev host
        String baseurl = environment.length() != 0 && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/uc-purposes", ".io", ".dev", true)
                : "https://mobile-data.onetrust.io/cfw/cmp/v1/uc-purposes";
        OTLogger.d("OTCMP", 3, "UCP API called ");
        // Retrofit needs a base URL to build, but the full endpoint chosen above is what gets
        // passed to fetch.
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl("https://mobile-data.onetrust.io").addConverterFactory(ScalarsConverterFactory.create());
        g0 builder = new g0();
        builder.a(new CmpRequestInterceptor(handler, 0));
        retrofit = retrofit.client(new OkHttpClient(builder));
        CmpApiService cmpApiService = retrofit.build().create(CmpApiService.class);
        Call call = cmpApiService.fetch(baseurl);
        // If fetch returns null, no request is sent and the caller's callback is never reached
        // from here.
        if (call != null) {
            call.enqueue(new UcpPurposesCallback(0, handler, sdk, callback, showUi));
        }
        return Unit.INSTANCE;
    }
}
