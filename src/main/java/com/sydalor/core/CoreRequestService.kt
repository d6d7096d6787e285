/*
 * Singleton that owns one lazily built HTTP client and turns ad requests into calls on it.
 * requestPlacements waits for the session, then builds the placement URL from config, test
 * settings, the cached section, consent values, caller parameters and app identity, records it in
 * lastUrlUsed and runs it. requestAd and prefetchAdWith wrap their arguments in an AdRequest and
 * launch RequestAdInternal on the shared scope; prefetchAdWith first calls setPlaceholder and
 * stops if an ad is already cached. request sends a url and passes the result to a callback, while
 * postBody adds the session id, a Content-Type header and a body, and returns null when offline.
 */
package com.sydalor.core

import android.view.ViewGroup
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.defaultRequest
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.sydalor.android.e9.y0
import net.sydalor.android.ui2.h1
import net.sydalor.android.bridge.f
import net.sydalor.android.gr0.x
import net.sydalor.android.ku0.c
import net.sydalor.android.ku0.d
import net.sydalor.android.lp0.h
import net.sydalor.android.interop.a
import net.sydalor.android.op0.b0
import kotlin.coroutines.CoroutineContext
import net.sydalor.sdk.manager.NtvSessionManager
import net.sydalor.sdk.section.NtvSectionConfig
import kotlinx.coroutines.launch

object CoreRequestService {
    /**
     * request() reads this on every call, but scope below reads it only once, while the object is
     * being initialized.
     */
    internal var testDispatcher: CoroutineContext? by AtomicReference<CoroutineContext?>(null)
    /**
     * Shared scope for the coroutines launched by requestAd and prefetchAdWith; it lasts as long
     * as the object.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(testDispatcher ?: Dispatchers.Default)
    val requestMutex: c = d.a()
    /**
     * Built on first access, so the plugin blocks run once; requestPlacements, request and
     * postBody share this client and its cookie storage.
     */
    private val httpClient by lazy {
        HttpClient {
            install(ContentNegotiation, ContentNegotiationBlock)
            install(HttpCookies, CookiesBlock)
            install(HttpTimeout, TimeoutBlock)
            defaultRequest(DefaultRequestBlock)
        }
    }
    /**
     * String form of the last placement URL built by requestPlacements; empty until the first
     * call.
     */
    var lastUrlUsed: String by AtomicReference("")

    /**
     * Builds the placement request for the given section url and executes it.
     */
    suspend fun requestPlacements(
        url: String,
        additionalParams: Map<String, Any?>?
    ): net.sydalor.android.lp0.b {
        // Suspends before anything is built; the session id attached near the end is read after
        // this returns.
        CoreSessionManager.awaitSession()

        // The host is fixed, and either the dev path or the production path from config is
        // appended to it, depending on isDevServer.
        var requestUrl = "https://ads.example"

        if (CoreSettings.isDevServer.M()) {
            requestUrl += CoreConfigService.getConfig().endpoints.devPath
        } else {
            requestUrl += CoreConfigService.getConfig().endpoints.path
        }

        val client = httpClient
        val builder = net.sydalor.android.kp0.d()
        // f.e0 puts the assembled URL on the builder; each y0.G call below passes one key and
        // value to this same builder.
        f.e0(builder, requestUrl)
        val config = CoreConfigService.getConfig()
        var url2 = url
        // In test mode without isTest, only the section url is swapped for the dev or production
        // test section url. With isTest set, the url is kept, the ad id for testSet goes under
        // ntv_a, and placementId goes under ntv_pl.
        if (CoreSettings.isTesting.M()) {
            if (!CoreSettings.isTest) {
                url2 =
                    if (CoreSettings.isDevServer.M()) config.devTestAds.sectionUrl
                    else config.testAds.sectionUrl
            } else {
                val placementId = CoreConfigService.getConfig().testAds.placementId
                when (CoreSettings.testSet) {
                    CoreTestAdType.NATIVE -> y0.G(builder, "ntv_a", config.testAds.nativeAdId)
                    CoreTestAdType.DISPLAY -> y0.G(builder, "ntv_a", config.testAds.displayAdId)
                    CoreTestAdType.VIDEO_CLICK_TO_PLAY -> y0.G(builder, "ntv_a", config.testAds.clickToPlayVideoAdId)
                    CoreTestAdType.VIDEO_SCROLL_TO_PLAY -> y0.G(builder, "ntv_a", config.testAds.scrollToPlayVideoAdId)
                    CoreTestAdType.VIDEO_VAST_CLICK -> y0.G(builder, "ntv_a", config.testAds.vastClickAdId)
                    CoreTestAdType.VIDEO_VAST_SCROLL -> y0.G(builder, "ntv_a", config.testAds.vastScrollAdId)
                    CoreTestAdType.STANDARD_DISPLAY -> y0.G(builder, "ntv_a", 527046)
                    CoreTestAdType.STORY -> y0.G(builder, "ntv_a", config.testAds.storyAdId)
                    // NO_FILL sends ntv_tp instead of an ad id; unlisted types add nothing here,
                    // but ntv_pl is still added after the when.
                    CoreTestAdType.NO_FILL -> y0.G(builder, "ntv_tp", "1")
                    else -> {}
                }
                y0.G(builder, "ntv_pl", placementId)
            }
        }

        // ntv_url carries url2, which can differ from url in test mode; the section lookups below
        // still use the original url.
        y0.G(builder, "ntv_url", url2)
        val extractedKeys: Map<String, Any>
        // The cached ctf, atf and avtf lists become comma-joined strings, for example ctf [3, 7]
        // gives ntv_ctf "3,7"; empty lists are skipped, and the cast throws if the cached section
        // is not an NtvSectionConfig.
        val section = CoreCache.getSection(url)
        if (section != null) {
            val keys = mutableMapOf<String, Any>()
            val sectionCache = (section as NtvSectionConfig).sectionCache()
            if (sectionCache.ctf.count() > 0) {
                keys["ntv_ctf"] = sectionCache.ctf.joinToString(",")
            }
            if (sectionCache.atf.count() > 0) {
                keys["ntv_atf"] = sectionCache.atf.joinToString(",")
            }
            if (sectionCache.avtf.count() > 0) {
                keys["ntv_avtf"] = sectionCache.avtf.joinToString(",")
            }
            extractedKeys = keys
        } else {
            Log.error("Could not find section for $url. Please make sure you set your section delegate before calling NativoSDK methods.")
            extractedKeys = emptyMap()
        }
        if (extractedKeys.containsKey("ntv_ctf")) {
            y0.G(builder, "ntv_ctf", extractedKeys["ntv_ctf"])
        }
        if (extractedKeys.containsKey("ntv_atf")) {
            y0.G(builder, "ntv_atf", extractedKeys["ntv_atf"])
        }
        if (extractedKeys.containsKey("ntv_avtf")) {
            y0.G(builder, "ntv_avtf", extractedKeys["ntv_avtf"])
        }

        // Only the exact stored string "true" under ntvconsent adds ntv_idfa_cookie=1; a missing
        // or different value adds nothing.
        val idfv = CoreUtil.getPreference("ntvconsent")
        if (idfv == "true") {
            y0.G(builder, "ntv_idfa_cookie", "1")
        }

        for ((key, value) in CoreConsentManager.getConsentParameters()) {
            y0.G(builder, key, value)
        }

        // ntv_isi is always sent, as "1" when interstitial and "0" otherwise.
        y0.G(builder, "ntv_isi", if (CoreSettings.isInterstitial) "1" else "0")

        // Becomes true for any ntv_kv key in the caller's map, whatever its value, and that stops
        // the section's cached keyValues from being added below. Only an ntv_kv Map is encoded;
        // String and Number values pass as they are, and other value types, including null, are
        // dropped.
        var itemAdded = false
        val extraParams = additionalParams
        if (extraParams != null) {
            extraParams.forEach { (key, value) ->
                if (key == "ntv_kv") {
                    itemAdded = true
                }
                if (key == "ntv_kv" && value is Map<*, *>) {
                    y0.G(builder, key, encodeParams(value))
                } else if (value is String) {
                    y0.G(builder, key, value)
                } else if (value is Number) {
                    y0.G(builder, key, value)
                }
            }
        }

        // The section's extraParameters are added after the caller's parameters.
        val section2 = CoreCache.getSection(url)
        if (section2 != null) {
            val extraParameters = (section2 as NtvSectionConfig).sectionCache().extraParameters
            if (extraParameters != null) {
                for ((key, value) in extraParameters) {
                    y0.G(builder, key, value)
                }
            }
        }
        // Fallback: the section's cached keyValues are encoded into ntv_kv only when the caller
        // gave no ntv_kv key.
        if (!itemAdded) {
            val section3 = CoreCache.getSection(url)
            if (section3 != null) {
                val extractParameters = (section3 as NtvSectionConfig).sectionCache().keyValues
                if (extractParameters != null) {
                    y0.G(builder, "ntv_kv", encodeParams(extractParameters))
                }
            }
        }

        // ntv_vastenable is sent only as "0" when VAST is disabled; when it is enabled the key is
        // absent.
        if (!CoreConfigService.getConfig().vastEnabled) {
            y0.G(builder, "ntv_vastenable", "0")
        }

        // Without an app context, a fixed bundle id is sent; an unknown app version becomes "1.0".
        val appContext = CoreUtil.appContext
        val bundleIdentifier =
            appContext?.packageName
                ?: "com.example.sampleapp"

        var appVersion = CoreUtil.getAppVersion()
        if (appVersion == null) {
            appVersion = "1.0"
        }

        y0.G(builder, "ntv_bundleid", bundleIdentifier)
        y0.G(builder, "ntv_appv", appVersion)
        y0.G(builder, "ntv_sdk", CoreUtil.getSdkVersion())
        // Recorded after all parameters are added but before y0.B and the b0.b assignment.
        lastUrlUsed = builder.a.c()

        // Null when no session delegate is set; the cast throws if the delegate is not an
        // NtvSessionManager.
        val sessionId = CoreSessionManager.sessionDelegate?.let { (it as NtvSessionManager).sessionId }
        y0.B(builder, sessionId)
        builder.b = b0.b
        // Runs the request through h(builder, client).b; a result that is not an lp0.b makes the
        // cast throw.
        return h(builder, client).b(h1(2, null, 1)) as net.sydalor.android.lp0.b
    }

    /**
     * Encodes Map data into String
     */
    fun encodeParams(params: Map<*, *>): String {
        // Writes each String key as key*value; a list becomes comma-joined values, so {"a": ["x",
        // "y"], "b": "z"} gives "a*x,y;b*z;". Non-String keys, empty lists and other value types
        // are skipped, so an empty map gives "". Entries follow the map's iteration order.
        val builder = StringBuilder()
        params.forEach { (key, value1) ->
            if (key is String) {
                if (value1 is List<*> && value1.isNotEmpty()) {
                    builder.append("$key*")
                    for (CoroutineContext in value1.indices) {
                        builder.append(value1[CoroutineContext].toString())
                        // The comma goes only between elements, never after the last one.
                        if (CoroutineContext < value1.size - 1) {
                            builder.append(",")
                        }
                    }
                    builder.append(";")
                } else if (value1 is String) {
                    builder.append("$key*$value1;")
                }
            }
        }
        return builder.toString()
    }

    fun requestWithWebViewFor(html: String) {
        kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Fire-and-forget: the request is launched on the shared scope, and its ad data or error is
     * handed to onSuccess or onError.
     */
    fun requestAd(
        target: String,
        adPosition: Int?,
        adContainer: ViewGroup?,
        templateData: Map<String, Any?>?,
        onSuccess: ((CoreAdData) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Returns before the request runs; the lambdas turn null callbacks into no-ops.
        val request = AdRequest(target, adPosition, adContainer, templateData, onSuccess, onError)
        scope.launch {
            RequestAdInternal(request, { onSuccess?.invoke(it) }, { onError?.invoke(it) }).run()
        }
    }

    fun request(url: String, onResponse: (Any?) -> Unit) {
        // An empty url returns without calling onResponse.
        if (url.isEmpty()) {
            return
        }
        // Each call makes a new scope; if the call throws, onResponse is not called, and the raw
        // result is passed on untyped.
        kotlinx.coroutines.CoroutineScope(testDispatcher ?: Dispatchers.Default).launch {
            val builder = net.sydalor.android.kp0.d()
            f.e0(builder, url)
            onResponse(h(builder, httpClient).b(h1(2, null, 1)))
        }
    }

    fun prefetchAdWith(
        target: String,
        adPosition: Int?,
        adContainer: ViewGroup?,
        templateData: Map<String, Any?>?,
        onSuccess: ((CoreAdData) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        val request = AdRequest(target, adPosition, adContainer, templateData, onSuccess, onError)
        // When an ad is already cached there, setPlaceholder has already sent
        // DuplicateRequestException to onError, so no request is launched.
        if (setPlaceholder(request)) {
            return
        }
        scope.launch {
            RequestAdInternal(request, { onSuccess?.invoke(it) }, { onError?.invoke(it) }).run()
        }
    }

    /**
     * Stores a placeholder for the requested placement.
     * Returns true if an ad is already cached at that placement; onError then receives a DuplicateRequestException.
     */
    fun setPlaceholder(request: AdRequest): Boolean {
        val ad = request.location
        val adContainer = request.container
        val onError = request.onError

        // Without both a location and a container, nothing is checked or stored and false is
        // returned.
        if (ad != null && adContainer != null) {
            val existingAd = CoreCache.getAdFor(ad, request.sectionUrl, adContainer)
            if (existingAd != null) {
                onError?.invoke(DuplicateRequestException(request.sectionUrl, ad))
                return true
            }
            val adResult = CorePlaceholderAdWrapper()
            var mediaCache: CoreSectionCache? = null
            // With no cached section for sectionUrl, mediaCache stays null and no placeholder is
            // stored, but the debug log still runs and false is returned.
            val section = CoreCache.sectionsByUrl.get(request.sectionUrl)
            if (section != null) {
                mediaCache = (section as NtvSectionConfig).sectionCache()
            }
            // The key pairs location and container, the same values given to getAdFor above.
            val key = PlacementKey(ad, adContainer)
            mediaCache?.placements?.set(key, adResult)

            Log.debug("Section(${request.sectionUrl}) set placeholder at: $ad")
        }
        return false
    }

    suspend fun postBody(url: String, data: Any?): Any? {
        // Returns null and sends nothing when FlowKt.p on isConnected gives false; a result that
        // is not a Boolean makes the cast throw.
        if (!(kotlinx.coroutines.flow.FlowKt.p(ConnectivityStatus.isConnected) as Boolean)) {
            return null
        }
        val client = httpClient
        val builder = net.sydalor.android.kp0.d()
        f.e0(builder, url)
        val sessionId = CoreSessionManager.sessionDelegate?.let { (it as NtvSessionManager).sessionId }
        y0.B(builder, sessionId)
        // Sets Content-Type on this builder in addition to the client's default-request header.
        val contentType = net.sydalor.android.op0.d.a
        builder.a().d1("Content-Type", contentType.toString())
        // A null body is replaced by pp0.b.a with type information for Any; a pp0.e body is used
        // as it is with b(null); any other body is stored with type information for Any.
        when (data) {
            null -> {
                builder.d = net.sydalor.android.pp0.b.a
                val type: x = Reflection.a(Any::class.java)
                builder.b(a.G(net.sydalor.android.bl0.b.z(type), Reflection.getOrCreateKotlinClass(Any::class.java), type))
            }
            is net.sydalor.android.pp0.e -> {
                builder.d = data
                builder.b(null)
            }
            else -> {
                builder.d = data
                val type: x = Reflection.a(Any::class.java)
                builder.b(a.G(net.sydalor.android.bl0.b.z(type), Reflection.getOrCreateKotlinClass(Any::class.java), type))
            }
        }
        // Uses b0.c here, where requestPlacements uses b0.b.
        builder.b = b0.c
        // The result is returned untyped, with no cast.
        return h(builder, client).b(h1(2, null, 1))
    }
}
