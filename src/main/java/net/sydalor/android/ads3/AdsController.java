/*
 * Drives IMA ad requests for a queue of ad breaks. onAdBreaksReceived checks entitlement through
 * AdStateNotifier, then either extends the running schedule or replaces the queue with a fresh
 * AdPlaybackManager and calls playNextAdBreak. That method pops the head break into pendingTags,
 * and requestAds pops one tag, fills its macros and starts a loader with a 30 second timeout,
 * after which onAdsManagerLoaded stores the manager. When a break's tags run out the next break
 * follows, and an empty queue unblocks content in the page.
 */
package net.sydalor.android.ads3;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.lansano.otpublishers.headless.UI.TVUI.fragments.j0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ThreadLocalRandom;

import net.sydalor.android.config.ExtraConfig;
import net.sydalor.android.events.ViewableEventDispatcher;
import net.sydalor.android.format.HtmlFormatter;
import net.sydalor.android.lifecycle.LifecycleObserverOnDestroy;
import net.sydalor.android.lifecycle.LifecycleObserverOnPause;
import net.sydalor.android.lifecycle.LifecycleObserverOnResume;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.state.StateOrdinals;
import net.sydalor.android.strings.StringBuilders;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.text.TextUtils;
import net.sydalor.android.tracking.AdBreakTracker;

public final class AdsController implements AdsLoader.AdsLoadedListener, CanPlayAdsCallback,
        LifecycleObserverOnDestroy, LifecycleObserverOnPause, LifecycleObserverOnResume {

    public static final int INITIAL_INDEX = 0;

    public final JsAdBridge pluginBridge;
    public final ImaSdkFactory imaSdkFactory;
    public final TaskHandler contentProgressProvider;
    public final AdWebViewHolder adContainerHolder;
    public final AdPlayer adUiBinding;
    public final PlayerPresenter sdkSessionHolder;
    public final State playbackState;
    public final TaskDispatcher sdkContext;

    public final ViewableEventDispatcher adsDispatcher;
    public final com.longtailvideo.jwplayer.h.a.a.a eventBus;

    public final AdStateNotifier adStateNotifier;

    /**
     * Breaks waiting to be requested; the head is the one playNextAdBreak takes next.
     */
    public final CopyOnWriteArrayList<AdBreak> pendingAdBreaks = new CopyOnWriteArrayList<>();

    public final ViewGroup adContainerView;

    public final Context context;
    public final ImaSdkSettings imaSdkSettings;

    public final List companionSlotConfigs;

    public final AdErrorEvent.AdErrorListener adErrorListener;
    public AdsLoader adsLoader;
    public AdsManager adsManager;
    public AdDisplayContainer adDisplayContainer;
    public ArrayList<CompanionAdSlot> companionSlots;
    public final Handler handler;
    public j0 timeoutTask;

    public AdBreak currentAdBreak;
    public AdPlaybackManager adPlaybackManager;

    public AdPosition currentPosition = AdPosition.UNKNOWN;
    /**
     * Tags of the current break not yet tried; requestAds consumes one per request.
     */
    public final CopyOnWriteArrayList<String> pendingTags = new CopyOnWriteArrayList<>();

    /**
     * When true, the loaded manager's cue points are sent to the page and destroyManagerIfIdle
     * keeps the manager.
     */
    public boolean cuePointsRequested = false;
    public boolean autoPlayOnStart = false;

    /**
     * Reset on each request; together with autoPlay it lets a repeated schedule start the existing
     * manager.
     */
    public boolean adsStarted = false;

    /**
     * Entitlement result; it stays true until a check reports otherwise.
     */
    public boolean enabled = true;

    /**
     * Read by onPause and onResume; destroyManagerIfIdle and releaseLoader clear it when they free
     * the manager or loader.
     */
    public volatile boolean resumeNeeded = false;

    public AdsController(
            JsAdBridge pluginBridge,
            ImaSdkFactory imaSdkFactory,
            TaskHandler contentProgressProvider,
            AdWebViewHolder adContainerHolder,
            AdPlayer adUiBinding,
            PlayerPresenter sdkSessionHolder,
            State playbackState,
            ViewableEventDispatcher adsDispatcher,
            com.longtailvideo.jwplayer.h.a.a.a eventBus,
            AdStateNotifier adStateNotifier,
            ExtraConfig extraConfig,
            ViewGroup adContainerView,
            Context context,
            ImaSdkSettings imaSdkSettings,
            List companionSlotConfigs,
            ImaErrorListener adErrorListener,
            LifecycleEventDispatcher lifecycleDispatcher,
            Handler mainHandler,
            TaskDispatcher sdkContext
    ) {
        this.sdkContext = sdkContext;
        this.pluginBridge = pluginBridge;
        this.imaSdkFactory = imaSdkFactory;
        this.contentProgressProvider = contentProgressProvider;
        this.adContainerHolder = adContainerHolder;
        this.adUiBinding = adUiBinding;
        this.sdkSessionHolder = sdkSessionHolder;
        this.playbackState = playbackState;
        this.adsDispatcher = adsDispatcher;
        this.eventBus = eventBus;
        this.adStateNotifier = adStateNotifier;
        this.adContainerView = adContainerView;
        this.context = context;
        this.imaSdkSettings = imaSdkSettings;
        this.companionSlotConfigs = companionSlotConfigs;
        this.adErrorListener = adErrorListener;
        this.handler = mainHandler;

        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
    }

    @Override
    public final void onResult(boolean ready) {
        // A false result empties the queue first, so destroyManagerIfIdle finds no breaks and
        // tears down.
        enabled = ready;

        if (!ready) {
            autoPlayOnStart = false;

            pendingAdBreaks.clear();

            destroyManagerIfIdle();
        }
    }

    /**
     * Returns true when no breaks remain. In that case it also tells the page to unblock content
     * on every call, and destroys the manager unless cue points were requested.
     */
    public final boolean destroyManagerIfIdle() {
        if (pendingAdBreaks.size() <= 0) {
            pluginBridge.jsEvaluator.evaluate("playerInstance.plugins.imaPluginSdk.unblockContent();");

            BaseManager manager = adsManager;

            if (manager != null && !cuePointsRequested) {
                manager.destroy();
                adsManager = null;

                resumeNeeded = false;
            }

            return true;

        } else {
            return false;
        }
    }

    public final void playNextAdBreak() {
        AdWebViewHolder holder = adContainerHolder;
        // Any ad web view left from the previous break is detached before the next request.
        WebView webView = (WebView) holder.webView;

        if (webView != null) {
            ((ViewGroup) holder.container).removeView(webView);
        }

        if (destroyManagerIfIdle()) {
            return;
        }

        // The head break becomes current, and its whole tag list replaces pendingTags. For
        // example, a break with tags [a, b] leads to a request for a, while b stays queued for a
        // later requestAds call.
        currentAdBreak = pendingAdBreaks.get(INITIAL_INDEX);
        currentPosition = HtmlFormatter.getAdPosition(currentAdBreak);

        CopyOnWriteArrayList<String> tags = pendingTags;
        tags.clear();
        tags.addAll(currentAdBreak.getTag());
        pendingAdBreaks.remove(INITIAL_INDEX);

        requestAds();
    }

    public final void requestAds() {
        State state = playbackState;

        // Cancels any timeout still pending from the previous request.
        cancelTimeout();

        CopyOnWriteArrayList<String> tags = pendingTags;

        // With no tags left, the next break is taken, which may call back here; a break with an
        // empty tag list is passed over this way.
        if (tags.size() <= 0) {
            playNextAdBreak();
            return;
        }

        String adTagUrl = tags.get(INITIAL_INDEX);
        tags.remove(INITIAL_INDEX);

        PlaylistItem item;

        try {
            // An out-of-range index or a wrong element type lands in the catch, leaving item null
            // for the macros.
            int index = state.currentIndex;
            List playlist = state.playlist;

            if (playlist != null) {
                item = (PlaylistItem) playlist.get(index);
            } else {
                item = null;
            }
        } catch (Exception e) {
            Log.w("AdTagMacroReplacer", "Failed to get current playlist item", e);
            item = null;
        }

        String packageName = context.getPackageName();

        // Macros are replaced literally. The random number has seven digits, from 1000000 to
        // 9999999, and the timestamp is in whole seconds.
        adTagUrl = adTagUrl.replace("__placement__", "1")
                .replace("__page-url__", packageName == null ? "" : packageName)
                .replace("__timestamp__", String.valueOf(System.currentTimeMillis() / 1000L))
                .replace("__random-number__", String.valueOf(ThreadLocalRandom.current().nextInt(1000000, 10000000)));

        ViewGroup view = adContainerView;
        // A view that is missing, or not yet laid out with size 0, gives 100% instead of a pixel
        // count.
        String width = view != null && view.getWidth() > 0 ? String.valueOf(view.getWidth()) : "100%";
        String height = view != null && view.getHeight() > 0 ? String.valueOf(view.getHeight()) : "100%";

        // Duration is truncated, so 59.9 becomes "59"; the item fields come from the playlist
        // item, or null when there is none.
        adTagUrl = adTagUrl.replace("__player-width__", width).replace("__player-height__", height)
                .replace("__item-file__", TextUtils.encodeValue(item != null ? item.mFile : null))
                .replace("__item-title__", TextUtils.encodeValue(item != null ? item.mTitle : null))
                .replace("__item-description__", TextUtils.encodeValue(item != null ? item.mDescription : null))
                .replace("__item-duration__", String.valueOf((int) state.duration))
                .replace("__item-mediaid__", TextUtils.encodeValue(item != null ? item.mMediaId : null));

        // vpmute and vpa values already in the tag are kept and only absent ones are appended; for
        // example, a muted autostart player adds vpmute=1 and vpa=auto.
        if (!TextUtils.hasParameter(adTagUrl, "vpmute")) {
            adTagUrl = TextUtils.appendParameter(adTagUrl, "vpmute=" + (state.muted ? 1 : 0));
        }

        if (!TextUtils.hasParameter(adTagUrl, "vpa")) {
            PlayerConfig config = state.playerConfig;
            adTagUrl =
                TextUtils.appendParameter(adTagUrl, "vpa=" + ((config != null && config.getAutostart()) ? "auto" : "click"));
        }

        // This needs adPlaybackManager already set, which onAdBreaksReceived does before the first
        // request. The stored tag lacks the cust_params added below.
        adPlaybackManager.tag = adTagUrl;

        ImaSdkFactory factory = imaSdkFactory;

        AdsRequest request = factory.createAdsRequest();

        request.setAdTagUrl(adTagUrl);

        Map<String, String> customParams = currentAdBreak.getCustomParams();

        // Custom params go into cust_params as key%3Dvalue pairs joined by %26, the
        // percent-encoded '=' and '&'. For example, {a=1, b=2} on a tag without cust_params
        // appends &cust_params=a%3D1%26b%3D2.
        if (customParams != null && !customParams.isEmpty()) {
            String requestUrl = request.getAdTagUrl();

            if (!requestUrl.contains("cust_params=")) {
                StringBuilder builder = StringBuilders.newBuilder("&cust_params=");

                for (Map.Entry<String, String> entry : customParams.entrySet()) {
                    builder.append(entry.getKey());
                    builder.append("%3D");
                    builder.append(entry.getValue());
                    builder.append("%26");
                }

                // Drop the trailing "%26"
                builder.delete(builder.length() - 3, builder.length());
                request.setAdTagUrl(requestUrl.concat(builder.toString()));

            } else {
                // 12 is the length of "cust_params=", so pairs go right after it. Each pair ends
                // in %26 to separate it from the existing value, and later entries land ahead of
                // earlier ones; for example, "cust_params=k%3Dv" with {a=1} becomes
                // "cust_params=a%3D1%26k%3Dv".
                int insertAt = requestUrl.indexOf("cust_params=") + 12;
                StringBuilder builder = new StringBuilder(requestUrl);

                for (Map.Entry<String, String> entry : customParams.entrySet()) {
                    builder.insert(insertAt, entry.getKey().concat("%3D").concat(entry.getValue()).concat("%26"));
                }

                request.setAdTagUrl(builder.toString());
            }
        }

        request.setContentProgressProvider(contentProgressProvider);

        request.setAdWillPlayMuted(state.muted);

        // Reset before each request; onAdBreaksReceived reads it to decide whether to start the
        // manager.
        adsStarted = false;

        adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adContainerView, adUiBinding);

        companionSlots = new ArrayList<>();

        Iterator iterator = companionSlotConfigs.iterator();

        if (!iterator.hasNext()) {
            adDisplayContainer.setCompanionSlots(companionSlots);

            AdDisplayContainer container = adDisplayContainer;

            AdsLoader loader = factory.createAdsLoader(context, imaSdkSettings, container);

            loader.addAdErrorListener(adErrorListener);
            loader.addAdsLoadedListener(this);

            adsLoader = loader;
            // Results arrive in onAdsManagerLoaded or the error listener. The task posted 30000 ms
            // later is removed by cancelTimeout if the manager loads first.
            loader.requestAds(request);

            cancelTimeout();

            j0 timeout = new j0(this, 28);
            timeoutTask = timeout;
            handler.postDelayed(timeout, 30000L);
            return;
        }

        // Any companion slot entry ends in an exception
        if (iterator.next() == null) {
            factory.createCompanionAdSlot();
            throw null;
        }

        throw new ClassCastException();
    }

    public final void cancelTimeout() {
        // Does nothing when no timeout is pending; clearing the field turns repeated calls into
        // no-ops.
        j0 task = timeoutTask;

        if (task != null) {
            handler.removeCallbacks(task);
            timeoutTask = null;
        }
    }

    public final void releaseLoader() {
        // Used by onDestroy and the teardown command. The timeout is cancelled first, and both
        // listeners are removed before the loader is released.
        cancelTimeout();

        AdsLoader loader = adsLoader;

        if (loader != null) {
            loader.removeAdErrorListener(adErrorListener);
            loader.removeAdsLoadedListener(this);
            loader.release();
            adsLoader = null;

            resumeNeeded = false;
        }
    }

    public final void setPaused(boolean value) {
        // Without a loaded manager, pause and resume are ignored.
        AdsManager manager = adsManager;

        if (manager == null) {
            return;
        }

        if (value) {
            // Pausing goes to the manager only when the playback state says the manager handles
            // playback, and to the ad UI otherwise; resuming always goes to the manager.
            if (playbackState.adsManagerPlayback) {
                manager.pause();

            } else {
                adUiBinding.pauseAd(null);
            }

        } else {
            manager.resume();
        }
    }

    public final void onAdBreaksReceived(ArrayList<AdBreak> adBreaks, boolean requestCuePoints, boolean autoPlay) {
        // Null or empty input is ignored before any state changes.
        if (adBreaks == null || adBreaks.isEmpty()) {
            return;
        }

        adBreaks.size();

        // Reading the first tag throws if the first break's tag list is empty, and this happens
        // before the enabled check.
        adBreaks.get(INITIAL_INDEX).getTag().get(INITIAL_INDEX);
        adBreaks.get(INITIAL_INDEX).getOffset();

        // A disabled controller drops new breaks; a later true result re-enables it but does not
        // replay them.
        if (!enabled) {
            return;
        }

        AdStateNotifier notifier = adStateNotifier;
        CopyOnWriteArraySet<CanPlayAdsCallback> listeners = notifier.listeners;

        // State 1 starts the check, 2 waits for it, 3 answers from the stored result
        switch (PlaybackStateSwitchMap.PLAYBACK_STATE_ORDINALS[StateOrdinals.ordinal(notifier.state)]) {
            case 1: {
                // The first caller starts the entitlement task, with the notifier as its listener
                // and the ad tag URL as its token. The result reaches this controller's onResult
                // through a posted dispatch.
                notifier.state = 2;
                listeners.add(this);

                String url = notifier.adTagUrl;

                AdsEntitlementTask task = new AdsEntitlementTask();
                task.listener = notifier;
                task.token = url;
                task.execute(new Void[0]);
                break;
            }

            case 2: {
                listeners.add(this);
                break;
            }

            case 3: {
                // With a known result the dispatch is posted at once, so onResult runs later on
                // the handler, after this method has continued.
                notifier.handler.post(new DispatchRunnable(notifier, this, 0));
                break;
            }

            default:
                break;
        }

        // These flags are updated even when the schedule below turns out to be the same.
        cuePointsRequested = requestCuePoints;
        autoPlayOnStart = autoPlay;

        AdBreak previous = this.currentAdBreak;

        if  (previous != null) {
            // A schedule counts as the same when the first break has an equal tag list and the
            // same non-empty offset. For example, current offset "10" with tags [t] and a new list
            // of 3 breaks starting the same way raises the tracker total from 2 to 3 and leaves
            // the queue untouched; the total is only ever raised.
            boolean sameTag = previous.getTag().equals(adBreaks.get(INITIAL_INDEX).getTag());
            boolean missingOffset = adBreaks.get(INITIAL_INDEX).getOffset().equals("");
            boolean compatibleOffset = this.currentAdBreak.getOffset().equals(adBreaks.get(INITIAL_INDEX).getOffset());

            if (!missingOffset && sameTag && compatibleOffset) {
                int size = adBreaks.size();
                AdBreakTracker tracker = adPlaybackManager.progressTracker;

                if (tracker.totalAdBreaks < size) {
                    tracker.totalAdBreaks = size;
                }

                if (autoPlay && adsStarted) {
                    // The manager starts only when autoplay is requested and adsStarted is set for
                    // the current request.
                    adsManager.start();
                }

                return;
            }
        }

        CopyOnWriteArrayList<AdBreak> pendingAdBreaks = this.pendingAdBreaks;
        // A different schedule replaces the whole queue.
        pendingAdBreaks.clear();
        pendingAdBreaks.addAll(adBreaks);

        AdBreak firstAdBreak = adBreaks.get(INITIAL_INDEX);
        AdPosition position = HtmlFormatter.getAdPosition(firstAdBreak);
        String tag = firstAdBreak.getTag().get(INITIAL_INDEX);

        AdPlayer adUi = adUiBinding;

        // The new manager is sized to all received breaks and tagged with the first break's first
        // tag, which requestAds later overwrites with the filled URL.
        AdPlaybackManager manager = new AdPlaybackManager(
            tag,
                sdkContext,
                eventBus,
                adsDispatcher,
            adUi,
                position,
            adBreaks.size()
        );

        this.adUiBinding.playbackManager = manager;
        adPlaybackManager = manager;

        BaseManager existing = adsManager;

        // If a manager is still present it is destroyed and no request starts here; the new queue
        // waits for another playNextAdBreak call.
        if (existing != null) {
            existing.destroy();
            return;
        }

        playNextAdBreak();
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent loadedEvent) {
        // The 30 second timeout is stopped first, so its task does not run for a request that did
        // load.
        cancelTimeout();

        AdsManager adsManager = loadedEvent.getAdsManager();

        adsManager.addAdErrorListener(new AdErrorForwarder(this));
        adsManager.addAdEventListener(new AdEventForwarder(this, adsManager));

        adsManager.init();

        if (cuePointsRequested) {
            // Cue points are copied into a float array for the page; for example, [0.0, 30.0]
            // becomes {0f, 30f}.
            List<Float> cuePoints = adsManager.getAdCuePoints();

            float[] cuePointsArray = new float[cuePoints.size()];

            for (int i = 0; i < cuePoints.size(); i++) {
                cuePointsArray[i] = cuePoints.get(i);
            }

            pluginBridge.setCues(cuePointsArray);
        }


        // The manager is stored only after init, so setPaused and the commands see an initialized
        // manager.
        this.adsManager = adsManager;
    }

    @Override
    public final void onDestroy() {
        releaseLoader();
    }

    @Override
    public final void onPause() {
        // Keeps the flag, so onResume resumes the ad that this pause stopped.
        if (resumeNeeded) {
            setPaused(true);
        }
    }

    @Override
    public final void onResume() {
        if (resumeNeeded) {
            setPaused(false);
        }
    }
}
