/*
 * Receives calls from the player's JavaScript in a web view and turns them into work on the
 * Android handler. Every interface method except the cue point lookup posts a task: DaiTask codes
 * 0 to 3 for destroy, init, pause and resume, and a separate task for requestStream. The code 1
 * task builds an AdsController from the fields held here, including the imaSettings chosen by
 * onAdConfig, and stores it in adsController for the other tasks and the lookup. AdsController
 * reaches back through its request target's adConfig to report a failed stream request.
 */
package net.sydalor.android.dai;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.dai.ImaDaiAdvertisingConfig;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.h.a.a.s;
import com.longtailvideo.jwplayer.h.z;

import com.lansano.otpublishers.headless.UI.extensions.DispatchRunnable;
import net.sydalor.android.adtag.AdTagProvider;
import net.sydalor.android.assets.AssetRegistry;
import net.sydalor.android.ima.ImaSettingsHelper;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import net.sydalor.android.provider2.ProviderSelector;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.adbreak.ImaDaiSettingsJson;
import net.sydalor.android.bridge.JsBridgeTarget;
import net.sydalor.android.setup.PlayerSetupEvent;
import net.sydalor.android.webview.GuardedWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DAI
 *
 */
public final class DaiJsBridge implements JsBridgeTarget {

    // IMA SDK settings taken from the advertising config.
    public ImaSdkSettings imaSettings;
    // Controller handling all ad playback.
    public AdsController adsController;
    public final AdTagProvider adTagProvider;
    // Container the ads are rendered in.
    public final ViewGroup container;
    /**
     * Posted tasks run on this handler's thread, while WebView invokes JavascriptInterface methods
     * on a background thread.
     */
    public final Handler handler;
    public final Context context;
    public final LifecycleEventDispatcher lifecycle;
    public final AssetRegistry cuePointList;
    public final PlayerPresenter playerHost;
    /**
     * AdsController hands its failed-request script line to this.
     */
    public final z adConfig;
    public final n adsEvents;
    public final PlayerEventRouter playlistEventsSource;
    public final s timeEventsSource;
    public final ProviderSelector adPodPlanner;
    /**
     * Handed to each DaiAdPositionProvider the init task creates.
     */
    public final TaskDispatcher settings;


    public DaiJsBridge(final ViewGroup container, final GuardedWebView webView,
                       final Handler handler, final Context context,
                       final LifecycleEventDispatcher lifecycle,
                       final PlayerPresenter playerHost,
                       final AdTagProvider adTagProvider,
                       final z adConfig, final EmptyHolder holder,
                       final n adsEvents,
                       final PlayerEventRouter playlistEventsSource,
                       final s timeEventsSource,
                       final AssetRegistry cuePointList,
                       final ProviderSelector adPodPlanner,
                       final ImaDaiSettingsJson settings,
                       final com.longtailvideo.jwplayer.h.a.a.j setupEvents,
                       final TaskDispatcher taskDispatcher) {
        this.container = container;
        this.handler = handler;
        this.context = context;
        this.lifecycle = lifecycle;
        this.playerHost = playerHost;
        this.adTagProvider = adTagProvider;
        this.adConfig = adConfig;
        this.adsEvents = adsEvents;
        this.playlistEventsSource = playlistEventsSource;
        this.timeEventsSource = timeEventsSource;
        this.cuePointList = cuePointList;
        this.adPodPlanner = adPodPlanner;
        this.settings = taskDispatcher;
        setupEvents.S(com.longtailvideo.jwplayer.events.types.SetupEvents.SETUP, this);
        // Posts a DispatchRunnable with code 8, this bridge and the web view, so it runs on the
        // handler's thread after construction finishes.
        handler.post(new DispatchRunnable(8, this, webView));
    }

    @Override
    public final void onAdConfig(final PlayerSetupEvent event) {
        // Reset first, so a config without IMA settings leaves null and createAdsLoader then
        // builds defaults from the device locale. The value is read only when the init task builds
        // a controller, so a later config does not reach an existing controller.
        imaSettings = null;
        PlayerConfig config = event.config;
        if (config.getAdvertisingConfig() instanceof com.jwplayer.api.a.a.a.c) {
            com.jwplayer.api.a.a.a.c holder = (com.jwplayer.api.a.a.a.c) config.getAdvertisingConfig();
            // Built through ImaSettingsHelper from the config's b field; returning here skips the
            // ImaDaiAdvertisingConfig check.
            imaSettings = ImaSettingsHelper.createImaSettings(ImaSdkFactory.getInstance(), holder.b);
            return;
        }
        if (config.getAdvertisingConfig() instanceof ImaDaiAdvertisingConfig) {
            ImaDaiAdvertisingConfig imaConf = (ImaDaiAdvertisingConfig) config.getAdvertisingConfig();
            imaSettings = imaConf.getImaSdkSettings();
        }
    }

    @JavascriptInterface
    public final void destroy() {
        // Release runs on the handler's thread; with no controller, code 0 does nothing.
        DaiTask task = new DaiTask(this, 0);
        this.handler.post(task);
    }

    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(final int videoTime) {
        // Runs directly on the calling thread, not through the handler, and expects the init task
        // to have set adsController.
        StreamManager manager = this.adsController.streamManager;
        if (manager == null) {
            return "";
        }
        // videoTime is in seconds; multiplying by 1000L works in long, so 90 becomes 90000 ms
        // without int overflow.
        CuePoint point = manager.getPreviousCuePointForStreamTimeMs(videoTime * 1000L);
        if (point == null) {
            return "";
        }
        // An empty string means no manager, no earlier cue point, or one already played.
        if (point.isPlayed()) {
            return "";
        }
        // Otherwise the cue's bounds go out in fractional seconds, e.g. 30500 and 61250 ms give
        // start 30.5 and end 61.25; on a JSON error, whatever was put so far is returned.
        JSONObject response = new JSONObject();
        try {
            response.put("start", point.getStartTimeMs() / 1000.0d);
            response.put("end", point.getEndTimeMs() / 1000.0d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.toString();
    }

    @JavascriptInterface
    public final void init() {
        // Code 1 builds a fresh controller; an earlier one is replaced without release unless
        // destroy ran first.
        DaiTask task = new DaiTask(this, 1);
        this.handler.post(task);
    }

    @JavascriptInterface
    public final void pauseAd(final boolean closedLoop) {
        DaiTask task = new DaiTask(this, 2);
        this.handler.post(task);
    }

    @JavascriptInterface
    public final void requestStream(final String contentSourceId, final String videoId) {
        // Hands both IDs to a task posted with code 18, so the work runs on the handler's thread.
        com.lansano.otpublishers.headless.UI.extensions.b task = new com.lansano.otpublishers.headless.UI.extensions.b(this, 18, contentSourceId, videoId);
        this.handler.post(task);
    }

    @JavascriptInterface
    public final void resumeAd() {
        // Code 3 reaches DaiTask's default branch, which calls onResume.
        DaiTask task = new DaiTask(this, 3);
        this.handler.post(task);
    }
}
