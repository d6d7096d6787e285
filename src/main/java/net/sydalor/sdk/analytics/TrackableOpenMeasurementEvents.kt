/*
 * Reports ad lifecycle and video playback events to an Open Measurement session stored on each
 * NtvAdData. The companion's initialize activates the measurement library on the main thread,
 * registers an instance with TrackableEventNotifier and fetches the measurement JavaScript into
 * omSdkScript. trackImpression needs that script to build a session and stores the result in
 * adData.omSession and adData.omEvents. The other methods read those fields: impressions go
 * through sendImpression, which publishes only when the requested type matches the type derived
 * from the ad's rateType. Video keys are dispatched in fireTrackingKeys on a coroutine launched in
 * MainScope.
 */
package net.sydalor.sdk.analytics

import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import com.iab.omid.library.nativo.adsession.AdSessionContextType
import com.iab.omid.library.nativo.adsession.CreativeType
import com.iab.omid.library.nativo.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.nativo.adsession.ImpressionType
import com.iab.omid.library.nativo.adsession.Owner
import com.iab.omid.library.nativo.adsession.media.PlayerState
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreResponse
import com.sydalor.core.CoreUtil
import com.sydalor.core.Log
import com.sydalor.core.OMSDKTrackingData
import java.net.URL
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.NtvUtils
import org.json.JSONObject

/**
 * Tracks IAB Open Measurement viewability events.
 */
class TrackableOpenMeasurementEvents : Trackable {
    /**
     * Tracks ad viewability events.
     *
     * @param keysToTrack OM SDK events to track:
     *                    <br>vvi, videoStart, 25%, 50%, 75%, videoEnd, mute, unmute,
     *                    pause, resume, fullscreen, exitFullscreen, video_skipped
     * @param trackingKeys Values related to tracking.
     * @param adData Data for this tracking call.
     */
    override fun fireTrackingKeys(keysToTrack: List<String>, trackingKeys: MutableMap<String, Any>, adData: NtvAdData) {
        // Tracking stops only when OM tracking is explicitly disabled or the video has already
        // finished. A null core ad data does not count as disabled, because only a false result
        // returns.
        if (adData.getCoreAdData()?.isOmTrackingEnabled() == false || adData.videoComplete)
            return
        // The work runs on a coroutine in MainScope, so this method returns before any event is
        // sent. Inside that coroutine the keys are handled in list order.
        MainScope().launch {
            try {
                keysToTrack.forEach {
                    Log.debug("Om Tracker called on ad ${adData.getAdID()} for event ${it}")
                    // Every key needs the player, including vvi. A null videoPlayer throws here,
                    // is recorded by the catch and sets videoComplete, and the guard above then
                    // blocks all later calls for this ad.
                    val player = adData.videoPlayer!!
                    when (it) {
                        // video start event =>
                        "videoStart" -> {
                            // Volume is 0 when the player is muted and 1 otherwise. It is passed
                            // along with the player's duration.
                            var vol = 1f
                            if (player.isMuted) vol = 0f
                            adData.omVideoEvents?.b(player.duration, vol)

                            // Rate types 4 to 7 all map to OTHER in sendImpression. Rate type 7
                            // asks for its impression at video start, 5 at vvi and 6 at video end,
                            // while trackAdLoad asks for OTHER for any rate type.
                            if (adData.rateType == 7) {
                                sendImpression(adData, ImpressionType.OTHER)
                            }
                        }

                        "vvi" -> {
                            if (adData.rateType == 5) {
                                sendImpression(adData, ImpressionType.OTHER)
                            }
                        }

                        "25%" -> {
                            // Each quartile key sends the matching event name with no payload. It
                            // does this only when omVideoEvents exists, and trackImpression sets
                            // that field for the two video ad types.
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("firstQuartile", null)
                            }
                        }

                        "50%" -> {
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("midpoint", null)
                            }
                        }

                        "75%" -> {
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("thirdQuartile", null)
                            }
                        }

                        "videoEnd" -> {
                            // video complete event =>
                            if (adData.rateType == 6) {
                                sendImpression(adData, ImpressionType.OTHER)
                            }
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("complete", null)
                            }
                            // Setting this flag makes later calls return at the guard. Keys that
                            // follow videoEnd in the same list still run, because the flag is
                            // checked only when the method is entered.
                            adData.videoComplete = true
                        }

                        "pause" -> {
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("pause", null)
                            }
                        }

                        "resume" -> {
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("resume", null)
                            }
                        }
                        "video_skipped" -> {
                            adData.omVideoEvents?.let { mediaEvents ->
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                mediaEvents.a.e_3.a("skipped", null)
                            }
                        }
                        "fullscreen" -> {
                            // Entering and leaving full screen both send playerStateChange. The
                            // payload is a JSON object that holds the new PlayerState under the
                            // key state.
                            adData.omVideoEvents?.let { mediaEvents ->
                                val state = PlayerState.FULLSCREEN
                                net.sydalor.android.lx.d.i(state, "PlayerState is null")
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                val json = JSONObject()
                                net.sydalor.android.t90.b.b(json, "state", state)
                                mediaEvents.a.e_3.a("playerStateChange", json)
                            }
                        }
                        "exitFullscreen" -> {
                            adData.omVideoEvents?.let { mediaEvents ->
                                val state = PlayerState.NORMAL
                                net.sydalor.android.lx.d.i(state, "PlayerState is null")
                                net.sydalor.android.lx.d.j(mediaEvents.a)
                                val json = JSONObject()
                                net.sydalor.android.t90.b.b(json, "state", state)
                                mediaEvents.a.e_3.a("playerStateChange", json)
                            }
                            // Calls trackImpression again with the player's view. Because
                            // omSession is already set, it reuses the stored session instead of
                            // building a new one. A null videoInjectable throws into the catch
                            // below.
                            trackImpression(player.videoInjectable!!.view, adData) // to track exit fullscreen
                        }
                        "mute" -> {
                            // Mute and unmute pass volume 0 and 1, the same scale that is used at
                            // video start.
                            adData.omVideoEvents?.c(0f)
                        }
                        "unmute" -> {
                            adData.omVideoEvents?.c(1f)
                        }
                    }
                }
            } catch (e: Exception) {
                // After any failure the error is recorded and the video is marked complete, so
                // this ad receives no further OM video events.
                CoreErrorReporting.recordError(CoreCompositeError(e, "trackVideoProgressInternal"))
                adData.videoComplete = true
            }
        }
    }

    /**
     * Creates the Open Measurement session for the ad if needed and registers the ad view with it.
     */
    override fun trackImpression(view: View, adData: NtvAdData) {
        // Unlike fireTrackingKeys, this method proceeds when core ad data is null. Only an
        // explicit false disables tracking here.
        if (adData.getCoreAdData()?.isOmTrackingEnabled() != false) {
            // A stored session is reused. A new one is built only while omSession is still null,
            // so a build that failed is tried again on the next call.
            var AD_SESSION: net.sydalor.android.n90.b? = adData.omSession
            if (AD_SESSION == null) {
                try {
                    // Collects one verification entry per tracking record, plus the configured
                    // verification script, before any session can be built.
                    val contextOwners: MutableList<net.sydalor.android.n90.c> = ArrayList()

                    val scripts = adData.getCoreAdData()?.getOmTrackingData()
                    if (scripts != null) {
                        for (i in 0 until scripts.size) {
                            val resource: OMSDKTrackingData = scripts.get(i)
                            val vendorKey: String? = resource.vendorKey
                            val javascriptResourceURL: URL
                            val javascriptResourceURLString: String = resource.javascriptResourceUrl
                            val verificationParametersString: String? = resource.verificationParameters
                            // Three shapes are accepted. With no parameters and no vendor key, the
                            // entry holds only the URL. With no parameters but a vendor key, the
                            // key must be non-empty. With parameters, both the key and the
                            // parameters must be non-empty. For example, vendorKey "" with null
                            // parameters throws, which aborts the whole build.
                            if (verificationParametersString == null) {
                                if (vendorKey != null) {
                                    // A malformed URL string makes the URL constructor throw. That
                                    // failure also ends in the catch below and leaves the session
                                    // null.
                                    javascriptResourceURL = URL(javascriptResourceURLString)
                                    if (TextUtils.isEmpty(vendorKey)) {
                                        throw IllegalArgumentException("VendorKey is null or empty")
                                    }
                                    contextOwners.add(net.sydalor.android.n90.c(vendorKey, javascriptResourceURL, null))
                                } else {
                                    javascriptResourceURL = URL(javascriptResourceURLString)
                                    contextOwners.add(net.sydalor.android.n90.c(null, javascriptResourceURL, null))
                                }
                            } else {
                                javascriptResourceURL = URL(javascriptResourceURLString)
                                if (TextUtils.isEmpty(vendorKey)) {
                                    throw IllegalArgumentException("VendorKey is null or empty")
                                }
                                if (TextUtils.isEmpty(verificationParametersString)) {
                                    throw IllegalArgumentException("VerificationParameters is null or empty")
                                }
                                contextOwners.add(net.sydalor.android.n90.c(vendorKey, javascriptResourceURL, verificationParametersString))
                            }
                        }
                    }

                    // Verification script from the SDK configuration
                    if (CoreConfigService.getConfig2().omVerificationEnabled) {
                        // The configured verification script is added after the per-record
                        // entries, so it always comes last in contextOwners.
                        val nativoScript = URL(CoreConfigService.getConfig2().omVerificationScriptUrl)
                        contextOwners.add(net.sydalor.android.n90.c(null, nativoScript, null))
                    }

                    // With no tracking records and verification disabled, no session is built and
                    // the warning below is logged.
                    if (contextOwners.size > 0) {
                        // SDK
                        val SDKVersion: String = CoreUtil.getSdkVersion()
                        if (TextUtils.isEmpty("Examplesoft")) {
                            throw IllegalArgumentException("Name is null or empty")
                        }
                        // An empty SDK version aborts the build.
                        if (TextUtils.isEmpty(SDKVersion)) {
                            throw IllegalArgumentException("Version is null or empty")
                        }

                        val accessVendor = net.sydalor.android.fa0.c(SDKVersion, 5)

                        // OM JS
                        val omSdkScript = omSdkScript
                        net.sydalor.android.lx.d.i(omSdkScript, "OM SDK JS script content is null")
                        val contentUrl = net.sydalor.android.o60.c(accessVendor, omSdkScript, contextOwners, AdSessionContextType.NATIVE)

                        // Maps rateType to the session's impression type: 2 is begin-to-render, 3
                        // is viewable, 4 to 7 are other, 8 is one pixel and anything else is
                        // unspecified. sendImpression compares against the same mapping, so the
                        // two must stay in step.
                        var adImpressionType = ImpressionType.UNSPECIFIED
                        when (adData.rateType) {
                            2 -> adImpressionType = ImpressionType.BEGIN_TO_RENDER
                            3 -> adImpressionType = ImpressionType.VIEWABLE
                            4, 5, 6, 7 -> adImpressionType = ImpressionType.OTHER
                            8 -> adImpressionType = ImpressionType.ONE_PIXEL
                        }
                        var adSession: net.sydalor.android.i70.o
                        // Only the scroll-to-play and click-to-play video types get a VIDEO
                        // creative. Every other ad type is created as native display.
                        if(adData.getAdType() == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY || adData.getAdType() == NtvAdData.AdType.VIDEO_CLICK_TO_PLAY ){
                            adSession = net.sydalor.android.i70.o.j(CreativeType.VIDEO, adImpressionType, Owner.NATIVE, Owner.NATIVE)
                        }else{
                            adSession = net.sydalor.android.i70.o.j(CreativeType.NATIVE_DISPLAY, adImpressionType, Owner.NATIVE, Owner.NONE)
                        }
                        // This is the same activation flag that initialize checks before it
                        // registers this tracker.
                        if (!net.sydalor.android.m90.a.a_4.b_3) {
                            throw IllegalStateException("Method called before OM SDK activation")
                        }
                        AD_SESSION = net.sydalor.android.n90.d(adSession, contentUrl)
                    }
                } catch (ex: Exception) {
                    val error = CoreCompositeError(ex, "OMSDK createAdSession")
                    // The error is reported only when reportedErrors does not already contain it.
                    if (!CoreErrorReporting.reportedErrors.contains(error)) {
                        CoreErrorReporting.reportError(error)
                    }
                }
            }
            if (AD_SESSION == null) {
                Log.warn("Failed to create Open Measurement tracking session.")
            } else {
                // The session is stored before registration, so later calls reuse it even if the
                // steps below fail.
                adData.omSession = AD_SESSION
                try{
                    AD_SESSION.b(view)

                    if(adData.getAdType() == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY || adData.getAdType() == NtvAdData.AdType.VIDEO_CLICK_TO_PLAY ){
                        // The video event helper and the friendly obstructions are set up only for
                        // the two video ad types. addVideoObstructions reads adData.omSession,
                        // which is assigned just above.
                        adData.omVideoEvents = net.sydalor.android.o90.a.a(AD_SESSION)
                        addVideoObstructions(adData)
                    }
                    // Only one events object is allowed per session. When trackImpression runs
                    // again on the same session, as after exiting full screen, this check throws
                    // and the error is logged, and the earlier omEvents stay in place.
                    val sessionImpl = AD_SESSION as net.sydalor.android.n90.d
                    val publisher = sessionImpl.e_3
                    if (publisher.c != null) {
                        throw IllegalStateException("AdEvents already exists for AdSession")
                    }
                    val adEvents = net.sydalor.android.n90.a(sessionImpl)
                    publisher.c = adEvents
                    adData.omEvents = adEvents

                    AD_SESSION.c()

                } catch(ex: Exception) {
                    Log.error("Failed to setup OpenMeasurement ad events", ex)
                }
            }
        }
    }

    /**
     * Asks for an OTHER impression, which is sent only for rate types 4 to 7.
     */
    override fun trackAdLoad(adData: NtvAdData) {
        if (adData.getCoreAdData()?.isOmTrackingEnabled() == false)
            return
        sendImpression(adData, ImpressionType.OTHER)
    }

    /**
     * Publishes the OM loaded event once for the ad and tracks a begin-to-render impression.
     */
    override fun trackAdClick(adData: NtvAdData) {
        // This requires tracking that is not disabled and available ad content. For ads whose core
        // data is marked already tracked, the method returns early, so neither the loaded event
        // nor the impression is sent.
        if (adData.getCoreAdData()?.isOmTrackingEnabled() != false && adData.isAdContentAvailable()) {
            // skip ads which were already tracked.
            if (adData.getCoreAdData()?.alreadyTracked == true) {
                Log.debug(adData.hashCode().toString() + " ad already tracked")
                return
            }
            if (!adData.isAdContentAvailable()) {
                Log.debug("OM SDK tracking not called. No ad available")
            } else {

                adData.omEvents.also {
                    if(it!=null){
                        val session = it.a
                        net.sydalor.android.lx.d.j(session)
                        // The loaded event goes out at most once per session: a flag is checked
                        // first and set after publishing. Both the owner check and the repeat
                        // check throw out of trackAdClick, since nothing here catches them.
                        if (Owner.NATIVE !== session.b_3.c) {
                            throw IllegalStateException("Impression event is not expected from the Native AdSession")
                        } else {
                            if (session.i) {
                                throw IllegalStateException("Loaded event can only be sent once")
                            } else {
                                val publisher = session.e_3
                                net.sydalor.android.q90.h.a.a(publisher.e(), "publishLoadedEvent", *arrayOf<Any?>(null, publisher.a))
                                session.i = true
                            }
                        }

                    }
                }
                Log.debug("Om Tracker called for loaded for ad " + adData.hashCode())
            }

            // send impression
            sendImpression(adData, ImpressionType.BEGIN_TO_RENDER)

        }
    }

    override fun trackAdExpand(adData: NtvAdData) {
        if (adData.getCoreAdData()?.isOmTrackingEnabled() == false)
            return
        // ONE_PIXEL matches only rate type 8.
        sendImpression(adData, ImpressionType.ONE_PIXEL)
    }

    /**
     * Closing an ad sends nothing to Open Measurement.
     */
    override fun trackAdClose(adData: NtvAdData) {}
    override fun trackViewableImpression(view: View, adData: NtvAdData) {
        if (adData.getCoreAdData()?.isOmTrackingEnabled() == false)
            return
        // VIEWABLE matches only rate type 3.
        sendImpression(adData, ImpressionType.VIEWABLE)
    }

    /**
     * Sends the OM impression event when the given type matches the impression type of the ad's rate type.
     */
    private fun sendImpression(adData: NtvAdData, type: ImpressionType) {
        // Nothing is sent without ad content. Example: rateType 3 with type VIEWABLE publishes,
        // but rateType 3 with BEGIN_TO_RENDER does nothing. Any type sent for rateType 1 also does
        // nothing, because that rate type maps to UNSPECIFIED and the callers in this class never
        // pass UNSPECIFIED.
        if (adData.isAdContentAvailable()) {
            var adImpressionType = ImpressionType.UNSPECIFIED
            when (adData.rateType) {
                2 -> adImpressionType = ImpressionType.BEGIN_TO_RENDER
                3 -> adImpressionType = ImpressionType.VIEWABLE
                4, 5, 6, 7 -> adImpressionType = ImpressionType.OTHER
                8 -> adImpressionType = ImpressionType.ONE_PIXEL
            }
            if (type == adImpressionType) {
                Log.debug("Om Tracker called for impression of type " + type + "ntv type" + adData.rateType)
                // Without omEvents, meaning trackImpression did not finish, the impression is
                // dropped silently.
                adData.omEvents?.let { adEvents ->
                    val session = adEvents.a
                    if (Owner.NATIVE !== session.b_3.c) {
                        throw IllegalStateException("Impression event is not expected from the Native AdSession")
                    }
                    if (!session.f) {
                        // start the session if it has not been started yet; failures are ignored
                        try {
                            session.c()
                        } catch (e: Exception) {
                        }
                    }
                    // The impression is published only if the session counts as started after the
                    // attempt above. A flag set right after publishing makes a repeat call throw,
                    // and that exception leaves this method.
                    if (session.f) {
                        if (session.h_2) {
                            throw IllegalStateException("Impression event can only be sent once")
                        }
                        val publisher = session.e_3
                        net.sydalor.android.q90.h.a.a(publisher.e(), "publishImpressionEvent", *arrayOf<Any?>(publisher.a))
                        session.h_2 = true
                    }
                }
            }
        }
    }

    /**
     * Registers the video player's controls as friendly obstructions of the OM session.
     */
    private fun addVideoObstructions(adData: NtvAdData) {
        // Does nothing without a session, so it must run after omSession is assigned, as it does
        // in trackImpression.
        val session = adData.omSession
        if (session != null) {
            val videoContainer = adData.videoPlayer?.videoInjectable?.videoContainer
            if (videoContainer != null) {
                val childCount = videoContainer.childCount
                for (i in 0 until childCount) {
                    val child = videoContainer.getChildAt(i)
                    // Every child of the container except SurfaceView instances is registered as a
                    // video-controls obstruction.
                    if (child !is SurfaceView) {
                        session.a(child, FriendlyObstructionPurpose.VIDEO_CONTROLS)
                    }
                }
            }
            // The play button, restart button and progress bar are each registered on their own,
            // and only when they are present.
            adData.videoPlayer?.videoInjectable?.playButton?.let {
                session.a(it, FriendlyObstructionPurpose.VIDEO_CONTROLS)
            }
            adData.videoPlayer?.videoInjectable?.restartButton?.let {
                session.a(it, FriendlyObstructionPurpose.VIDEO_CONTROLS)
            }
            adData.videoPlayer?.videoInjectable?.progressBar?.let {
                session.a(it, FriendlyObstructionPurpose.VIDEO_CONTROLS)
            }
        }
    }

    companion object {

        /**
         * Holds the measurement JavaScript fetched by initialize. It is null until the request
         * callback stores a body, and trackImpression reads it when building a session.
         */
        var omSdkScript: String? = null


        /**
         * Activates the library with the stored context on the main thread. onComplete is called
         * on each path: after activation fails, after an exception, or inside the script request's
         * callback, even when reading the response throws.
         */
        fun initialize(onComplete: () -> Unit) {
            MainScope().launch {

                try {
                    // A null contextRef throws here and ends in the catch, which still calls
                    // onComplete.
                    net.sydalor.android.m90.a.a(NtvUtils.contextRef!!.get())
                    val omSdkInstance = net.sydalor.android.m90.a.a_4
                    if (omSdkInstance.b_3) {
                        // The tracker is registered before the script is fetched, so tracking
                        // calls can reach this class while omSdkScript is still null.
                        TrackableEventNotifier.getTrackables().add(TrackableOpenMeasurementEvents())

                        if (!omSdkInstance.b_3) {
                            throw IllegalStateException("Method called before OM SDK activation")
                        } else {
                            net.sydalor.android.q90.a.g.b()
                            // Get the Open Measurement JS content from remote.

                            val omSdkSourceUrl = CoreConfigService.getConfig2().omSdkJsUrl
                            CoreRequestService.requestWithWebViewFor(omSdkSourceUrl) { coreResponse ->
                                try {
                                    val httpResult: CoreResponse = coreResponse
                                    // HTTP errors are reported, but the body is stored either way.
                                    CoreErrorReporting.reportHttpError(coreResponse, "requestOMJSContent", CoreConfigService.getConfig2().omSdkJsUrl)
                                    omSdkScript = httpResult.body
                                } catch (e: Exception) {
                                    Log.warn(e.message)
                                }
                                onComplete()
                            }

                        }
                    } else {
                        Log.warn("OM SDK activation failed")
                        onComplete()
                    }

                }catch (ex: Exception) {
                    Log.error("OM SDK activation error", ex)
                    onComplete()
                }
            }
        }
    }


}
