/*
 * Fetches the "PC" and "VL" data in parallel, appends every result to a JSON array owned by the
 * caller, and reports the result to a callback on the main thread. The caller's status flag and
 * responses array are shared state that this class only changes. The order of steps is fixed:
 * fetch, clear status on any error, then either store the "fetch done" flags and send the
 * response, or send null.
 */
package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.UIProperty.d
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray

class StartNetworkCall(
    private val uiProperty: d,
    private val countryCode: String,
    private val sdk: OTPublishersHeadlessSDK,
    private val responses: JSONArray,
    private val status: Ref.BooleanRef,
    private val callback: OTCallback
) {
    /**
     * Suspends until both fetches finish, so the callback always runs after every result has been
     * appended.
     */
    suspend operator fun invoke() {
        val networkCallStartTime = System.currentTimeMillis()

        //data fetch
        val jsonObjects = coroutineScope {
            // coroutineScope does not return until its block and any coroutines started inside it
            // have completed.
            ParallelNetworkTaskManager.executeNetworkRequests(
                responseKeys = listOf(
                    "PC",
                    "VL"
                ),
                uiProperty = uiProperty,
                countryCode = countryCode,
                otPublishers = sdk
            )
        }

        net.sydalor.android.e20.d.j(
            13,
            System.currentTimeMillis(),
            networkCallStartTime
        )
        OTLogger.d("OTCMP", 3, "OT CMP network call end time = ${System.currentTimeMillis()}")
        // all responses gathered here
        jsonObjects.forEach {
            println("Network call completed with response: $it")
            // Status is only ever cleared here and never set to true, so its incoming value
            // decides the result unless an error appears. For example, with status true and
            // results {PC: ok} and {VL: error}, status ends false and the callback gets null.
            if (it.optString("PC") == "error" || it.optString("VL") == "error") {
                status.element = false
            }
            // Results are appended even when they carry an error, and anything the array already
            // held stays in front of them.
            responses.put(it)
        }
        // Built before the status check but only handed to the callback on the success path.
        val response = OTResponse(
            "OTSuccess",
            1,
            "OT data fetch successful.",
            responses.toString()
        )

        //return control to sdk
        if (status.element) {
            // set flag that dataFetch is completed
            val otProfileSDKPrefs =
                uiProperty.a_4.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
            // The flag is read from a store chosen by net.sydalor.android.e20.d.c, which is
            // separate from otProfileSDKPrefs, and it defaults to false when absent.
            val isMultiProfileEnabled: Boolean =
                com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    com.lansano.otpublishers.headless.Internal.Preferences.d(
                        uiProperty.a_4,
                        if (net.sydalor.android.e20.d.c) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                        0
                    ).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            //  if multiProfile is enabled return profilePreferences otherwise
            // return the default user preferences
            var consentPref = if (isMultiProfileEnabled) {
                // A missing active profile id is passed on as an empty string.
                val prof = otProfileSDKPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                // Both branches pass the same context, preferences and profile id, and differ only
                // in the last argument: 0 when the flag is true, 1 when it is false.
                when (net.sydalor.android.e20.d.c) {
                    true -> {
                        OTLogger.d("OTCMP", 3, "activeprofileId = $prof")
                        com.lansano.otpublishers.headless.Internal.Preferences.a(
                            uiProperty.a_4,
                            otProfileSDKPrefs,
                            prof,
                            0
                        )
                    }

                    false -> com.lansano.otpublishers.headless.Internal.Preferences.a(
                        uiProperty.a_4,
                        otProfileSDKPrefs,
                        prof,
                        1
                    )
                }
            } else otProfileSDKPrefs
            // apply writes in the background. Because these flags are cleared only after a
            // successful fetch, a failed fetch leaves them as they were.
            consentPref.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                .putBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", false).apply()

            // The callback always runs on the main dispatcher, whatever thread invoke was called
            // from.
            withContext(Dispatchers.Main) {
                callback.d2(response)
            }
            // Returning here keeps the failure log and the null callback from running after a
            // success.
            return
        }
        OTLogger.d("OTCMP", 3, "startNetworkCall: failed")
        // A null response is how the callback learns that the fetch failed.
        withContext(Dispatchers.Main) { callback.d2(null) }
    }
}
