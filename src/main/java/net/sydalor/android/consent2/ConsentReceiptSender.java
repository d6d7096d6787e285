/*
 * Builds a consent receipt for this device and sends it asynchronously as a JSON POST. The
 * install's Android ID, a fixed signed token, the caller's purpose list and a data element for the
 * platform "ANDROID" go into an OTConsent, which Gson serializes. OkHttp sends the body through
 * Firebase Performance's wrapper. The method returns before any response, which is handed to a
 * ReceiptCallback together with the caller's listener, callback and the exact JSON that was sent.
 */
package net.sydalor.android.consent2;

import android.provider.Settings;

import com.torvalix.app.models.DsDataElements;
import com.torvalix.app.models.OTConsent;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks.ConsentCallback;
import net.sydalor.android.e20.LanguageParser;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request.Builder;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.sydalor.android.network.ReceiptCallback;

public final class ConsentReceiptSender {

    // Lazily created HTTP client used for the consent receipt requests
    public static final Lazy client = LazyKt.lazy(OkHttpClient::new);

    /**
     * Only otPurpose is checked for null here; callback and listener are passed straight through
     * to ReceiptCallback, so their null handling depends on that class.
     */
    public static void sendConsentReceipt(ArrayList otPurpose, ConsentCallback callback, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(otPurpose, "otPurpose");
        final MediaType mediaType = MediaType.get("application/json");
        // The Android ID is read through the shared context that LanguageParser provides, so that
        // context must be set before this runs.
        String androidId = Settings.Secure.getString(LanguageParser.getContext().getContentResolver(), "android_id");
        // Settings.Secure.getString can return null, and the request is still built without
        // failing, with no device identifier in it.
        if (androidId == null) {
            androidId = "";
        }
        // The token is sent unchanged inside the body on every call; nothing here parses, checks
        // or refreshes it.
        final String jwtToken = "eyJhbGciOiJSUzUxMiJ9.eyJvdEp3dFZlcnNpb24iOjEsInByb2Nlc3NJZCI6ImFjOGU0NzkzLWFiNWQtNDA1ZC1hODI2LTdlMWEwYjNmYzYzNCIsInByb2Nlc3NWZXJzaW9uIjoyLCJpYXQiOiIyMDIzLTExLTIwVDE5OjM5OjE0Ljk0NyIsIm1vYyI6IkFQSSIsInBvbGljeV91cmkiOm51bGwsInN1YiI6IkFwcEluc3RhbGxJRCIsImlzcyI6bnVsbCwidGVuYW50SWQiOiI5ZWZjZDc3ZC1mYmY3LTQwYjAtYTRiNi04ZmUxMDhkM2QzNzQiLCJkZXNjcmlwdGlvbiI6IkFQIG5ld3MgbW9iaWxlIGFwcCBjb25zZW50IGNvbGxlY3Rpb24gZm9yIGJvdGggaU9TIGFuZCBBbmRyb2lkLiIsImNvbnNlbnRUeXBlIjoiQ09ORElUSU9OQUxUUklHR0VSIiwiYWxsb3dOb3RHaXZlbkNvbnNlbnRzIjpmYWxzZSwiZG91YmxlT3B0SW4iOmZhbHNlLCJwdXJwb3NlcyI6W3sidmVyc2lvbiI6MSwicGFyZW50SWQiOm51bGwsImVuYWJsZUdlb2xvY2F0aW9uIjpmYWxzZSwiaW1wbGljaXRDb25zZW50TGlmZVNwYW4iOjAsImlkIjoiNWIxZWUyZmUtYjA5OS00NGI4LWE1N2QtN2JjYmVhYTM5ZmY0IiwidG9waWNzIjpbXSwiY3VzdG9tUHJlZmVyZW5jZXMiOltdfSx7InZlcnNpb24iOjEsInBhcmVudElkIjpudWxsLCJlbmFibGVHZW9sb2NhdGlvbiI6dHJ1ZSwiaW1wbGljaXRDb25zZW50TGlmZVNwYW4iOjAsImlkIjoiNWIxYzZmMTgtZmIwNS00YWUzLWFhYjMtMTliZWU5N2ZlYzFmIiwidG9waWNzIjpbXSwiY3VzdG9tUHJlZmVyZW5jZXMiOltdfSx7InZlcnNpb24iOjEsInBhcmVudElkIjpudWxsLCJlbmFibGVHZW9sb2NhdGlvbiI6ZmFsc2UsImltcGxpY2l0Q29uc2VudExpZmVTcGFuIjowLCJpZCI6IjA3NzE3NWU5LWM1NjAtNDMyMy04ZTBiLTM2YjgzNjQ2ZmI4ZCIsInRvcGljcyI6W10sImN1c3RvbVByZWZlcmVuY2VzIjpbXX1dLCJub3RpY2VzIjpbXSwiZHNEYXRhRWxlbWVudHMiOlsiUGxhdGZvcm0iXSwiYXV0aGVudGljYXRpb25SZXF1aXJlZCI6ZmFsc2UsInJlY29uZmlybUFjdGl2ZVB1cnBvc2UiOmZhbHNlLCJvdmVycmlkZUFjdGl2ZVB1cnBvc2UiOnRydWUsImR5bmFtaWNDb2xsZWN0aW9uUG9pbnQiOmZhbHNlLCJhZGRpdGlvbmFsSWRlbnRpZmllcnMiOltdLCJtdWx0aXBsZUlkZW50aWZpZXJUeXBlcyI6ZmFsc2UsImVuYWJsZVBhcmVudFByaW1hcnlJZGVudGlmaWVycyI6ZmFsc2UsInBhcmVudFByaW1hcnlJZGVudGlmaWVyc1R5cGUiOm51bGwsImFkZGl0aW9uYWxQYXJlbnRJZGVudGlmaWVyVHlwZXMiOltdLCJlbmFibGVHZW9sb2NhdGlvbiI6ZmFsc2UsImRhdGFFbGVtZW50VHlwZU1hcCI6eyJQbGF0Zm9ybSI6IlVTRVJfSU5QVVQifX0.SG0W5zHz1tqrYAJqSUy4lahTMiu5LnPXchNAgIoTYrczqEH1YjP003MLyMDl62Z64W67KFm2b4CsRXhVFPV_09VYSQ0D2Qu51JKNURne9TP4LVHxtKn8iwoFCTpuvOPi4LUsu-eTJzl4QImhBbUQhSpCamTrOfz6yrXIRvDoF8ikpiFg2e7VtODQi19G4_5E5W3X-_19B2kc9ExNMeY5-S0zNy0pXI3Y2Jb-eTfpjYpB0P6fwqWePubIyaj_WVAM6siZtm5uxq_F3nXbyBGYWNHUQtMeDQuBk_Lk2OR1Z4-CU90KDXd3ip4fEjizOUq67OeSiwDMhSxxNtJhLrSoe9_LCWeN3Fvfzqq-syB73UTcEK612aO3GBgy71qFp8dXot2upesBy_RQnYsTQSX1qD_VfYWdmeqG5sEbUU-peVyQBE4GhNBSvmSAtJKq8whvs-7HDQATbdCu47JH32ldt7zY3wNJ7dWf9CVKB6xlGR_XhRzMMdF9eSuHOJbgsV-YdPbYxyP24D8Meb128GwqCFXDz-e0LmAYiLAOH55msI7Jel55rp0LId8qItdxx9LTeTYTG74XJ0SjbO_DpLvt8Mu6DiUa5XKVxHA5E4On98q8HrkhjxVaFxzck3BtV7_kkZxDR_bJuSVFeB4-06Z8070beJF_ZKVVLW4_nnu5o2k";
        final OTConsent params = new OTConsent(androidId, jwtToken, otPurpose, new DsDataElements("ANDROID"));
        // The same serialized string is both the request body and the value given to
        // ReceiptCallback, so the callback sees exactly what was posted.
        final String jsonParams = new com.google.gson.Gson().toJson(params);
        Intrinsics.checkNotNullExpressionValue(jsonParams, "toJson(...)");
        final RequestBody requestBody = RequestBody.create(jsonParams, mediaType);
        Builder builder = new Builder();
        builder.url("https://privacyportal.lansano.com/request/v1/consentreceipts");
        builder.method("POST", requestBody);
        builder.addHeader("accept", "application/json");
        builder.addHeader("content-type", "application/json");
        // The accept and content-type headers are added explicitly, on top of the media type
        // already attached to the body.
        Request request = builder.build();
        // enqueue runs the call on OkHttp's dispatcher threads. All calls share the single lazily
        // built client, so they reuse its connection pool.
        FirebasePerfOkHttpClient.enqueue(((OkHttpClient) client.getValue()).newCall(request),
                new ReceiptCallback(listener, callback, jsonParams));
    }
}
