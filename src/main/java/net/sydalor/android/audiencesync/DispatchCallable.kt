/*
 * Runs one of sixteen unrelated tasks picked by an integer code, so a single Callable type can
 * carry many kinds of background work to an executor. A constructor stores the code in result and
 * the task input in payload. call() switches on the code, casts payload to the type that branch
 * expects, and returns that branch's value. Codes 0 through 14 each have their own branch, and any
 * other code reads a snapshot file. Some branches catch their own failures and return null, while
 * the others let exceptions escape from call().
 */
package net.sydalor.android.audiencesync

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase
import com.google.common.util.concurrent.Callables
import com.google.firebase.FirebaseException
import com.welredor.android.EventProperties
import com.welredor.android.aaid.AaidAliasProvider
import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import io.reactivex.SingleSource
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import java.util.concurrent.Callable
import net.sydalor.android.adid.AdIdFetcher
import net.sydalor.android.appcheck.ChallengeResponse
import net.sydalor.android.appcheck.PlayIntegrityProvider
import net.sydalor.android.elrifen.LoadingPanel
import net.sydalor.android.config5.ConfigMapper
import net.sydalor.android.configfiles.ConfigFileAccessor
import net.sydalor.android.config2.ConfigSyncer
import net.sydalor.android.core.TaskHandler
import net.sydalor.android.crashreport.CrashReporter
import net.sydalor.android.decoding.Decoder
import net.sydalor.android.gpp.ConsentHandler
import net.sydalor.android.identification.AaidInfo
import net.sydalor.android.lambdas2.SdkTaskHandler
import net.sydalor.android.log.ErrorLogger
import net.sydalor.android.welredor.Logger
import net.sydalor.android.welredor.WelredorLogger
import net.sydalor.android.requestdata.SettingsRequestData
import net.sydalor.android.settings.ClientLogger
import net.sydalor.android.settingscontrol.SettingsController
import net.sydalor.android.shared.SettingsTaskHolder
import net.sydalor.android.snapshots.FetchSnapshot
import net.sydalor.android.snapshots.SnapshotFile
import net.sydalor.android.storage.FileStore
import net.sydalor.android.streams.StreamUtils
import net.sydalor.android.strings.ClassListReader
import net.sydalor.android.textutil.TextHelper
import net.sydalor.android.usage.ThirdPartyDataUsageEntity
import net.sydalor.android.threading.ThreadChecks
import net.sydalor.android.tracking.CachedEventRequestProvider
import net.sydalor.android.webkitcompat.ReplyProxyWrapper
import net.sydalor.android.workprefs.PreferenceEntry
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * Callable whose work is picked by [result]; [payload] carries the input for that work.
 */
class DispatchCallable : Callable<Any?> {
    /**
     * Branch selector read by call(). Values 0 to 14 pick a named branch, and any other value
     * reads a snapshot file.
     */
    @JvmField
    val result: Int

    /**
     * Input for the chosen branch. Its runtime type must match the type that branch casts it to.
     */
    @JvmField
    val payload: Any?

    constructor(payload: Any?, result: Int) {
        this.result = result
        this.payload = payload
    }

    /**
     * Fixes the code to 1, so call() requests a Play Integrity challenge through the given
     * provider.
     */
    constructor(provider: PlayIntegrityProvider, mapper: ConfigMapper) {
        result = 1
        payload = provider
    }

    @Throws(FirebaseException::class, IOException::class, JSONException::class)
    override fun call(): Any? {
        // Each branch casts payload itself, so a mismatched pair of code and payload fails with
        // ClassCastException when call() runs, not at construction.
        return when (result) {
            0 -> {
                val entity = payload as ThirdPartyDataUsageEntity
                // Copies the entity's user id, time and segments into a request body, with the
                // segment map cast unchecked to nested maps of string lists.
                ThirdPartyDataUsageBody(
                    entity.userId,
                    entity.time,
                    entity.tpdSegments as Map<String, Map<String, List<String>>>
                )
            }
            1 -> {
                val provider = payload as PlayIntegrityProvider
                val networkClient = provider.networkClient
                // The challenge request posts an empty JSON object, UTF-8 encoded, as its body.
                val body = JSONObject().toString().toByteArray(charset("UTF-8"))
                val retryState = provider.retryState
                // Refuses to contact the server while the retry state's next allowed time is still
                // ahead. For example, a nextRetryTimeMillis one second in the future throws here
                // with no network traffic.
                if (retryState.nextRetryTimeMillis > System.currentTimeMillis()) {
                    throw FirebaseException("Too many attempts.")
                }
                val projectId = networkClient.e_3 as String
                val appId = networkClient.d_3 as String
                val apiKey = networkClient.c_3 as String
                // Builds an endpoint scoped to the project and app, with the API key appended as a
                // query parameter.
                val url = ClassListReader.concat(
                    "https://firebaseappcheck.googleapis.com/v1/projects/", projectId, "/apps/", appId,
                    ":generatePlayIntegrityChallenge?key="
                ).append(apiKey).toString()
                val responseBody = networkClient.C(URL(url), body, retryState, false)
                val json = JSONObject(responseBody)
                var challenge: String? = json.optString("challenge")
                TextHelper.mode
                // optString returns an empty string for a missing key, so an absent or blank
                // challenge becomes null here.
                if (TextUtils.isEmpty(challenge)) {
                    challenge = null
                }
                val ttl = json.optString("ttl")
                val ttlValue: Any? = if (!TextUtils.isEmpty(ttl)) ttl else null
                // Both challenge and ttl must be non-empty, but only the challenge is kept in the
                // returned response.
                if (challenge == null || ttlValue == null) {
                    throw FirebaseException("Unexpected server response.")
                }
                val response = ChallengeResponse()
                response.challenge = challenge
                response
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as () -> Any?).invoke() as a0<*>
            }
            // Returns the payload itself, cast to EventProperties.
            3 -> payload as EventProperties
            4 -> {
                val cachedEventRequestProvider = payload as CachedEventRequestProvider
                // The fetched geo information is stored in the provider's scheduler field as well
                // as returned.
                val geoInformation = cachedEventRequestProvider.eventApi.getGeoInformation()
                cachedEventRequestProvider.scheduler = geoInformation
                geoInformation
            }
            5 -> {
                // Hands out alarm ids from a counter stored under next_alarm_manager_id. The
                // stored value is returned and the next value is written back.
                val database = (payload as TaskHandler).target as WorkDatabase
                val lastId = database.y().getLongValue("next_alarm_manager_id")
                // A missing entry starts the counter at 0. For example, a stored 41 returns 41 and
                // stores 42.
                val currentId = if (lastId != null) lastId.toInt() else 0
                // wraps back to 0 instead of overflowing
                val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
                database.y().insertPreference(PreferenceEntry("next_alarm_manager_id", nextId.toLong()))
                currentId
            }
            6 -> AaidAliasProvider.b(payload as AaidAliasProvider)
            7 -> {
                val consentHandler = payload as ConsentHandler
                var aaidInfo: Any? = null
                try {
                    // The advertising id and limit-ad-tracking flag are wrapped in AaidInfo. Any
                    // exception is logged and reported under AaidProvider, and the result stays
                    // null.
                    val adIdInfo = AdIdFetcher.fetch(consentHandler.primary as Context)
                    val id = adIdInfo.id
                    val limitAdTrackingEnabled = adIdInfo.limitAdTrackingEnabled
                    aaidInfo = AaidInfo(id, limitAdTrackingEnabled)
                } catch (e: Exception) {
                    val logger = consentHandler.logger as Logger
                    val message = SdkTaskHandler(16)
                    logger as WelredorLogger
                    WelredorLogger.log("Welredor", 6, message, e)
                    (consentHandler.errorLogger as ErrorLogger).report("AaidProvider", e)
                }
                aaidInfo
            }
            8 -> Callables.d(payload)
            9 -> {
                val controller = (payload as CrashReporter).controller
                ThreadChecks.ensureBackgroundThread()
                val crashMarker = controller.crashMarker
                val markerName = crashMarker.markerName as String
                val found: Boolean
                // Returns true when a crash marker file exists. Otherwise it returns true only if
                // the latest session has crash data, and false when there is no session id.
                if (!File((crashMarker.fileStore as FileStore).filesDir as File, markerName).exists()) {
                    val sessionId = controller.latestSessionId()
                    found = sessionId != null && controller.sessionChecker.hasCrashData(sessionId)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null)
                    }
                    // The marker is deleted once seen, so a later call finds it only if it is
                    // written again.
                    File((crashMarker.fileStore as FileStore).filesDir as File, markerName).delete()
                    found = true
                }
                found
            }
            10 -> ReplyProxyWrapper(payload as JsReplyProxyBoundaryInterface)
            11 -> {
                // Fetches settings over HTTP. An IOException is logged and yields null instead of
                // propagating to the caller.
                val settingsController = (payload as SettingsTaskHolder).controller as SettingsController
                val clientLogger = settingsController.settingsCall as ClientLogger
                val requestData = settingsController.requestData as SettingsRequestData
                val url = clientLogger.url
                ThreadChecks.ensureNotMainThread()
                var settings: Any? = null
                try {
                    val queryParams = ClientLogger.buildQueryParams(requestData)
                    val httpRequest = LoadingPanel()
                    httpRequest.url = url
                    httpRequest.queryParams = queryParams
                    // Headers begin as a fresh map, which the fixed headers below and applyHeaders
                    // then fill from the request data.
                    httpRequest.headers = HashMap()
                    httpRequest.header("User-Agent", "Crashlytics Android SDK/20.0.4")
                    httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa")
                    ClientLogger.applyHeaders(httpRequest, requestData)
                    val requestMessage = "Requesting settings from $url"
                    // The messages are built either way but written only when the tag's debug or
                    // verbose level is enabled.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", requestMessage, null)
                    }
                    val paramsMessage = "Settings query params were: $queryParams"
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", paramsMessage, null)
                    }
                    settings = clientLogger.handleResponse(httpRequest.execute())
                } catch (e: IOException) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e)
                }
                settings
            }
            12 -> {
                val configSyncer = payload as ConfigSyncer
                // Loads the configuration for the syncer's own workspace id.
                configSyncer.configRepository.getConfiguration(configSyncer.workspaceId)
            }
            // Reads the whole stream into memory, then decodes it with a null second argument.
            13 -> Decoder.decode(StreamUtils.readFully(payload as ByteArrayInputStream), null)
            // Selects the firebase namespace from the accessor.
            14 -> (payload as ConfigFileAccessor).forNamespace("firebase")
            else -> {
                val snapshotFile = payload as SnapshotFile
                // Locks on the snapshot file object, so calls sharing that instance read the file
                // one at a time.
                synchronized(snapshotFile) {
                    var stream: FileInputStream? = null
                    try {
                        // A missing file and malformed JSON both yield null, and the finally block
                        // closes the stream in every case.
                        stream = snapshotFile.context.openFileInput(snapshotFile.fileName)
                        val available = stream.available()
                        val buffer = ByteArray(available)
                        stream.read(buffer, 0, available)
                        val text = String(buffer, charset("UTF-8"))
                        // The buffer is decoded as UTF-8 text, parsed as JSON and converted to a
                        // FetchSnapshot.
                        FetchSnapshot.fromJson(JSONObject(text))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        stream?.close()
                    }
                }
            }
        }
    }
}
