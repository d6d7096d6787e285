/*
 * Exposes ad controls to a WebView's scripts and carries most calls over to the handler's thread
 * by posting a runnable that holds this bridge and the call's arguments. The constructor stores
 * its collaborators, posts a setup runnable with the WebView, and creates the IMA error listener,
 * which reads jsEvaluator and adPlaybackManager from this object. Ad tag strings become AdBreak
 * objects in scheduleAdBreaks and go to adsController, while setCues turns cue times into
 * advertisement cue points for the player presenter. adsController and adPlaybackManager start
 * null and are read with null checks.
 */
package net.sydalor.android.ads3;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.longtailvideo.jwplayer.h.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sydalor.android.adparser.AdBreakJsParser;
import net.sydalor.android.builders.ConfigBuilder;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.cues.CuePointData;
import net.sydalor.android.dispatchers.SwitchRunnable;
import net.sydalor.android.eventmap.ViewableEventListener;
import net.sydalor.android.jwbridge.EventHolder;
import net.sydalor.android.jwplayer.PlaybackController;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.osinfo.OsHint;
import net.sydalor.android.parcel.AdBreakBuilder;
import net.sydalor.android.provider2.ProviderSelector;
import net.sydalor.android.statestore.StateStore;
import net.sydalor.android.i60.TaskDispatcher;
import net.sydalor.android.webview.GuardedWebView;

public final class JsAdBridge {
    public final TaskDispatcher taskDispatcher;

    public final Context context;
    public final LifecycleEventDispatcher lifecycleEventDispatcher;
    public final Handler handler;
    public final z jsEvaluator;
    public final ViewGroup container;
    public final TaskHandler imaLoader;
    public final AdBreakStore adBreakStore;
    public final PlaybackController playbackController;
    public final PlayerPresenter playerPresenter;
    public final State playerStateHolder;
    public final ViewableEventListener viewableEventListener;
    public final com.longtailvideo.jwplayer.h.a.a.a adEventHandler;
    public final ImaSdkFactory imaSdkFactory;
    public ImaSdkSettings imaSdkSettings;
    public final AdErrorForwarder2 adErrorListener;
    public AdBreakBuilderHolderUnused adBreakHolder;
    /**
     * Starts null; until it is set, scheduleAdBreaks builds the breaks but hands them to nobody.
     */
    public AdsController adsController = null;
    public final EventHolder eventHolder;
    /**
     * Starts null; AdErrorForwarder2 skips its error report while this is unset but still passes
     * its script.
     */
    public AdPlaybackManager adPlaybackManager = null;
    public final ProviderSelector providerSelector;

    public JsAdBridge(
            Context context,
            LifecycleEventDispatcher lifecycleEventDispatcher,
            GuardedWebView guardedWebView,
            Handler handler,
            z jsEvaluator,
            ViewGroup viewGroup,
            TaskHandler imaLoader,
            AdBreakStore adBreakStore,
            PlaybackController playbackController,
            PlayerPresenter playerPresenter,
            State playerStateHolder,
            ViewableEventListener adConfig,
            com.longtailvideo.jwplayer.h.a.a.a adEventHandler,
            StateStore stateHolder,
            AdBreakJsParser playerController,
            OsHint osHint,
            ConfigBuilder builder,
            ImaSdkFactory imaSdkFactory,
            EventHolder builderHolder,
            TaskDispatcher taskHandler,
            ProviderSelector jsonProcessor) {
        this.context = context;
        this.lifecycleEventDispatcher = lifecycleEventDispatcher;
        this.handler = handler;
        this.jsEvaluator = jsEvaluator;
        this.container = viewGroup;
        this.imaLoader = imaLoader;
        this.adBreakStore = adBreakStore;
        this.playbackController = playbackController;
        this.playerPresenter = playerPresenter;
        this.playerStateHolder = playerStateHolder;
        this.viewableEventListener = adConfig;
        this.adEventHandler = adEventHandler;
        this.imaSdkFactory = imaSdkFactory;
        this.eventHolder = builderHolder;
        this.taskDispatcher = taskHandler;
        this.providerSelector = jsonProcessor;
        // Setup with the WebView runs on the handler's thread as a posted message, not inside the
        // constructor.
        handler.post(new SwitchRunnable(28, this, guardedWebView));
        // Created last and holds a reference to this bridge; it reads the bridge's fields only
        // when an error arrives.
        this.adErrorListener = new AdErrorForwarder2(this);
    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread, so every method here
     * except setCues posts its work to the handler instead of acting directly.
     */
    @JavascriptInterface
    public void pauseAd(boolean z) {
        this.handler.post(new PlayerActionRunnable(this, z, 0));
    }

    @JavascriptInterface
    public void playAd(String[] strArr) {
        this.handler.post(new SwitchRunnable(29, this, strArr));
    }

    @JavascriptInterface
    public void discardAdBreak() {
        this.handler.post(new AdCommandRunnable(this, 2));
    }

    @JavascriptInterface
    public void skipAd() {
        this.handler.post(new AdCommandRunnable(this, 3));
    }

    @JavascriptInterface
    public void destroy() {
        this.handler.post(new AdCommandRunnable(this, 1));
    }

    /**
     * Posts code 0 of DispatchRunnable2, which schedules this one tag with the flag set to true.
     */
    @JavascriptInterface
    public void requestVmap(String str) {
        this.handler.post(new DispatchRunnable2(0, this, str));
    }

    @JavascriptInterface
    public void requestAds(String str, boolean z) {
        this.handler.post(new AdBreakParser(this, str, z));
    }

    @JavascriptInterface
    public void init(String str, String str2) {
        this.handler.post(new com.lansano.otpublishers.headless.UI.extensions.b(this, 14, str, str2));
    }

    /**
     * Builds one AdBreak per tag, each with a one-tag list and an empty offset; for example, tags
     * a and b give two breaks. An empty array yields an empty list, which is still passed on when
     * a controller is set.
     */
    public final void scheduleAdBreaks(String[] strArr, boolean z) {
        ArrayList arrayList = new ArrayList(strArr.length);
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            String[] s = {strArr[i]};
            AdBreakBuilder builder = new AdBreakBuilder();
            List<String> list = new ArrayList<>();
            Collections.addAll(list, s);
            builder.adTags = list;
            builder.offset = "";
            arrayList.add(new AdBreak(builder, (byte) 0));
        }
        AdsController createController = this.adsController;
        // With no controller set, the built list is dropped without notice.
        if (createController != null) {
            createController.onAdBreaksReceived(arrayList, z, true);
        }
    }

    /**
     * Runs directly on the calling WebView thread, not through the handler. Each time becomes text
     * through String.valueOf, so 30 gives 30.0, and every cue gets the fixed strings Advertisement
     * and ads.
     */
    @JavascriptInterface
    public void setCues(float[] fArr) {
        List<CuePointData> list = new ArrayList<>(fArr.length);
        for (float f : fArr) {
            String text = String.valueOf(f);
            list.add(new CuePointData(text, null, "Advertisement", "ads"));
        }
        this.playerPresenter.setCues2(list);
    }

    @JavascriptInterface
    public void mute(boolean b) {
        this.handler.post(new PlayerActionRunnable(this, b, 1));
    }
}
