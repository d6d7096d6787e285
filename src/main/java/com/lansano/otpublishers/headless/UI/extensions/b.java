/*
 * Packs a deferred action and three operands into a Runnable so the action can run later, on
 * whatever thread calls run(). Each constructor fixes the action number and the operands. run()
 * switches on that number, casts the operands back to the types that action expects, and performs
 * it. Most actions hand the operands to a static method, while a few carry their logic inline: a
 * work-spec query, ad and stream setup, a non-fatal crash write, and reflective billing calls.
 * Instances share no state. All fields are final, so once the object is published the operands are
 * visible to the thread that runs it.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.torvalix.app.core.android.screen.ScreenUtilsKt;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamRequest;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.longtailvideo.jwplayer.h.a.a.j;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.b.d0;
import net.sydalor.android.b.f0;
import net.sydalor.android.d.h;
import net.sydalor.android.d0.p;
import net.sydalor.android.d0.s;
import net.sydalor.android.d0.t;
import net.sydalor.android.analytics2.v;
import net.sydalor.android.e.i;
import net.sydalor.android.jwpcontrols.x;
import net.sydalor.android.ha.g1;
import net.sydalor.android.ha.l0;
import net.sydalor.android.ads3.r;
import net.sydalor.android.i60.n;
import net.sydalor.android.jx.e;
import net.sydalor.android.tasks.m0;
import net.sydalor.android.continuations2.w;
import net.sydalor.android.continuations2.z;
import net.sydalor.android.r8.o;
import net.sydalor.android.v0.k;
import net.sydalor.android.w70.a0;
import net.sydalor.android.ye.q;
import net.sydalor.android.ui4.f;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions; the action is selected by {@link #b_3}
 * and its three operands are held in {@link #d_3}, {@link #c_3} and {@link #e}.
 */
public final class b implements Runnable {
    // selects the action performed by run()
    public final int b_3;
    /**
     * Receiver or first operand of the action. Its type depends on b_3 and is checked only by the
     * cast in run().
     */
    public final Object d_3;
    public final Object c_3;
    public final Object e;

    /**
     * Builds action 0 from an image view and two strings. The int argument is ignored, so the
     * action is 0 whatever value is passed.
     */
    public b(ImageView imageView, String primary, int ignoredKind, String secondary) {
        this.b_3 = 0;
        this.d_3 = imageView;
        this.c_3 = primary;
        this.e = secondary;
    }

    /**
     * General form: kind picks the case in run() and must agree with the operand types, because
     * run() casts target, first and second to that case's types. Any kind not listed in the
     * switch, including negatives, ends in the default case.
     */
    public b(Object target, int kind, Object first, Object second) {
        this.b_3 = kind;
        this.d_3 = target;
        this.c_3 = first;
        this.e = second;
    }

    /**
     * Builds action 1. The content string goes to c_3 and the content object to d_3, which is the
     * order case 1 casts them in.
     */
    public b(String content, POBDsaHtmlContent htmlContent, POBDsaHtmlContent.OnContentListener onContentListener) {
        this.b_3 = 1;
        this.c_3 = content;
        this.d_3 = htmlContent;
        this.e = onContentListener;
    }

    /**
     * Casts happen only here. A kind paired with operands of the wrong types is not caught at
     * construction and fails with ClassCastException when the runnable runs.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Cases 1–6, 9–12, 15, 22 and 25–27 only cast their operands and pass them to a static
        // method. They pass them in field order d_3, c_3, e, except case 1, which passes c_3
        // first. The remaining cases carry their logic inline.
        switch (this.b_3) {
            case 0: {
                ImageView imageView = (ImageView) this.d_3;
                String primary = (String) this.c_3;
                String secondary = (String) this.e;
                // Fails fast with a NullPointerException naming the parameter if the image view is
                // null, before it is passed on.
                Intrinsics.checkNotNullParameter(imageView, "$this_loadLogo");
                f.f(imageView, primary, secondary);
                return;
            }
            case 1:
                POBDsaHtmlContent.c((String) this.c_3, (POBDsaHtmlContent) this.d_3, (POBDsaHtmlContent.OnContentListener) this.e);
                return;
            case 2:
                POBDsaHtmlContent.b((Context) this.d_3, (POBDsaHtmlContent) this.c_3, (POBDsaHtmlContent.OnContentListener) this.e);
                return;
            case 3:
                k.a.j((k.a) this.d_3, (net.sydalor.android.b.u) this.c_3, (i) this.e);
                return;
            case 4:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.d_3, (ImmutableMap) this.c_3, (g1) this.e);
                return;
            case 5:
                d0.a((d0) this.d_3, (ImmutableList.Builder) this.c_3, (s.b) this.e);
                return;
            case 6:
                f0.a.a((f0.a) this.d_3, (Pair) this.c_3, (Exception) this.e);
                return;
            case 7: {
                WebView webView = (net.sydalor.android.gc0.c) this.d_3;
                net.sydalor.android.ff.i components = (net.sydalor.android.ff.i) this.c_3;
                net.sydalor.android.dc0.d playerErrorReporter = (net.sydalor.android.dc0.d) this.e;
                j adCompanion = ((net.sydalor.android.cc0.i) components.d_3).o;
                // Replaces any chrome client already set on the web view with one built from the
                // ad companion, read from the components object, and the error reporter.
                webView.setWebChromeClient(new net.sydalor.android.gc0.b(adCompanion, playerErrorReporter));
                return;
            }
            case 8: {
                com.jwplayer.pub.api.JWPlayer playerController = (com.jwplayer.pub.api.JWPlayer) this.d_3;
                x jwpControlsView = (x) this.c_3;
                Activity activity = (FragmentActivity) this.e;
                // The orientation call is made only when both the player flag and the controls
                // flag are false and the activity is neither finishing nor destroyed. This keeps
                // it from touching an activity that is going away.
                if (!((com.jwplayer.pub.view.StandInPlayer) playerController).e_3.f && !jwpControlsView.L && !activity.isFinishing() && !activity.isDestroyed()) {
                    ScreenUtilsKt.lockOrientationForScreen(activity, false);
                }
                return;
            }
            case 9:
                h.a.c((h.a) this.d_3, (net.sydalor.android.b.u) this.c_3, (i) this.e);
                return;
            case 10:
                BasePreloadManager.e((BasePreloadManager) this.d_3, (l0) this.c_3, (MediaSource) this.e);
                return;
            case 11:
                BasePreloadManager.c((BasePreloadManager) this.d_3, (l0) this.c_3, (Predicate) this.e);
                return;
            case 12:
                t.a.c((t.a) this.d_3, (t) this.c_3, (p) this.e);
                return;
            case 13: {
                WorkDatabase workDatabase = (WorkDatabase) this.d_3;
                String name = (String) this.c_3;
                q workManager = (q) this.e;
                net.sydalor.android.ff.t workSpecDao = workDatabase.C();
                // getClass() only forces a null check on the DAO before it is used.
                workSpecDao.getClass();
                // ids of the unfinished work specs registered under this name
                z statement = z.a(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                statement.h0(1, name);
                w database = (WorkDatabase_Impl) workSpecDao.b;
                database.b();
                Cursor queryAndCopyWindowedCursor = net.sydalor.android.rx0.g.I(database, statement, false);
                ArrayList<String> ids;
                // The row count only sizes the list. Each id is read from column 0, the single
                // column selected above.
                try {
                    int count = queryAndCopyWindowedCursor.getCount();
                    ids = new ArrayList<>(count);
                    while (queryAndCopyWindowedCursor.moveToNext()) {
                        ids.add(queryAndCopyWindowedCursor.getString(0));
                    }
                } finally {
                    // Cursor and statement are released even when reading a row throws, and before
                    // any id is handled.
                    queryAndCopyWindowedCursor.close();
                    statement.c();
                }
                // Every id is collected and the cursor closed first, so handling an id never runs
                // while the query is still open. An empty result handles nothing.
                for (String id : ids) {
                    net.sydalor.android.gf.f.a(workManager, id);
                }
                return;
            }
            case 14: {
                net.sydalor.android.ha0.s jsAdBridge = (net.sydalor.android.ha0.s) this.d_3;
                LifecycleEventDispatcher bus = jsAdBridge.b;
                String settingsJson = (String) this.c_3;
                String tag = (String) this.e;
                net.sydalor.android.yb0.i cueHandler = jsAdBridge.i;
                net.sydalor.android.yb0.c cueConverter = jsAdBridge.j;
                Context context = jsAdBridge.a;
                ImaSdkFactory imaSdkFactory = jsAdBridge.m;
                ImaSdkSettings imaSdkSettings = null;
                // The settings JSON is optional. A null string or one that throws JSONException
                // leaves imaSdkSettings null, and the default settings below are used instead.
                if (settingsJson != null) {
                    try {
                        imaSdkSettings = net.sydalor.android.y0.a.a(imaSdkFactory, net.sydalor.android.ct0.d.y(new JSONObject(settingsJson)));
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                if (imaSdkSettings == null) {
                    imaSdkSettings = imaSdkFactory.createImaSdkSettings();
                    // The default language is the device locale's string lowercased with
                    // Locale.US, e.g. "en_US" becomes "en_us". A fixed locale keeps the
                    // lowercasing independent of the device language.
                    imaSdkSettings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
                }
                jsAdBridge.u = imaSdkSettings;
                List emptySlots = new ArrayList<>();
                // Companion slots come from the advertising config only when it is a ta0.b. Any
                // other config passes an empty list.
                List list = cueConverter.b.getAdvertisingConfig() instanceof net.sydalor.android.ta0.b
                        ? ((net.sydalor.android.ta0.b) cueConverter.b.getAdvertisingConfig()).getCompanionSlots() : emptySlots;
                net.sydalor.android.fa0.c pageViewLogger = new net.sydalor.android.fa0.c(0);
                net.sydalor.android.vc0.f pluginRegistry = jsAdBridge.h;
                net.sydalor.android.ec0.k requestHandler = jsAdBridge.r;
                net.sydalor.android.ha0.t playerAdapter = new net.sydalor.android.ha0.t(bus, pluginRegistry, cueHandler, cueConverter, requestHandler, pageViewLogger);
                net.sydalor.android.ja0.a adTracker = new net.sydalor.android.ja0.a();
                // Settings parsed from JSON may carry no language, so a null or empty one gets the
                // same device-locale value as the default path.
                if (imaSdkSettings.getLanguage() == null || imaSdkSettings.getLanguage().isEmpty()) {
                    imaSdkSettings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
                }
                ImaSdkFactory factory = jsAdBridge.m;
                net.sydalor.android.g10.i imaLoader = jsAdBridge.f;
                net.sydalor.android.ha0.u adBreakStore = jsAdBridge.g;
                net.sydalor.android.ac0.w adConfig = jsAdBridge.k;
                com.longtailvideo.jwplayer.h.a.a.a jwAdapter = jsAdBridge.l;
                Handler mainHandler = jsAdBridge.c;
                ViewGroup container = jsAdBridge.e;
                r adErrorListener = jsAdBridge.s;
                net.sydalor.android.i60.j configLoader = jsAdBridge.q;
                net.sydalor.android.d30.u eventBuffer = new net.sydalor.android.d30.u(25);
                // shared notifier, created on first use
                if (net.sydalor.android.ha0.j.g == null) {
                    // Only the first run creates the shared notifier. On later runs the tag,
                    // handler and buffers given here are not used for it.
                    v stateBuffer = new v(25);
                    net.sydalor.android.ha0.j.g = new net.sydalor.android.ha0.j(bus, mainHandler, stateBuffer, eventBuffer, tag);
                }
                net.sydalor.android.ha0.j adStateNotifier = net.sydalor.android.ha0.j.g;
                // The new controller and the player adapter are stored on the bridge, replacing
                // earlier ones. The adapter stored is the same object passed into the controller.
                jsAdBridge.p = new net.sydalor.android.ha0.g(jsAdBridge, factory, imaLoader, adBreakStore, playerAdapter, cueHandler, cueConverter, adConfig, jwAdapter, adStateNotifier, adTracker, container, context, imaSdkSettings, list, adErrorListener, bus, mainHandler, configLoader);
                jsAdBridge.o = playerAdapter;
                return;
            }
            case 15:
                net.sydalor.android.f.f.a.a((net.sydalor.android.f.f.a) this.d_3, (net.sydalor.android.f.f) this.c_3, (Exception) this.e);
                return;
            case 16: {
                net.sydalor.android.i60.r crashlytics = (net.sydalor.android.i60.r) this.d_3;
                Throwable throwable = (Throwable) this.c_3;
                // Non-fatal events from this path carry no custom keys.
                Map map = Collections.EMPTY_MAP;
                n core = crashlytics.g;
                Thread currentThread = Thread.currentThread();
                core.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                net.sydalor.android.i60.t session = core.n;
                // Nothing is written when a session exists and its flag is set. With no session,
                // or with the flag unset, the event goes to the current session id.
                if (session == null || !session.e.get()) {
                    // Integer division truncates to whole seconds, e.g. 1234567 ms becomes 1234.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = core.e();
                    if (sessionId == null) {
                        // Without an open session id the throwable is dropped, and only a warning
                        // is logged.
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        net.sydalor.android.k60.c eventData = new net.sydalor.android.k60.c(timestampSeconds, sessionId, map);
                        net.sydalor.android.o60.c eventWriter = core.m;
                        eventWriter.getClass();
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so the message is logged only when verbose
                        // output is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // The event is written against the thread that runs this runnable, not the
                        // thread that threw.
                        eventWriter.k(throwable, currentThread, "error", eventData, false);
                    }
                }
                return;
            }
            case 17: {
                net.sydalor.android.i70.g receiver = (net.sydalor.android.i70.g) this.d_3;
                Intent intent = (Intent) this.c_3;
                net.sydalor.android.h30.i completer = (net.sydalor.android.h30.i) this.e;
                try {
                    receiver.b(intent);
                } finally {
                    // The completer is signalled with null in finally, so it fires even if
                    // handling the intent throws. The exception still propagates afterwards.
                    completer.b(null);
                }
                return;
            }
            case 18: {
                net.sydalor.android.ia0.f daiJsBridge = (net.sydalor.android.ia0.f) this.d_3;
                String settingsJson = (String) this.c_3;
                String streamId = (String) this.e;
                ImaDaiSettings imaDaiSettings;
                try {
                    // A settings string that throws JSONException yields null settings, which
                    // sends the run down the teardown branch below.
                    imaDaiSettings = net.sydalor.android.ba0.c.a(new JSONObject(settingsJson));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    imaDaiSettings = null;
                }
                net.sydalor.android.ia0.c adsController = daiJsBridge.o;
                // Playlist-item, first-frame and time listeners are registered on every run,
                // before the settings are checked.
                adsController.r = daiJsBridge.p;
                adsController.b();
                net.sydalor.android.ac0.j playlistHandler = adsController.k;
                PlaylistEvents playlistItemEvent = PlaylistEvents.PLAYLIST_ITEM;
                playlistHandler.S(playlistItemEvent, adsController);
                net.sydalor.android.ac0.j playbackHandler = adsController.j;
                PlaybackEvents firstFrameEvent = PlaybackEvents.FIRST_FRAME;
                playbackHandler.S(firstFrameEvent, adsController);
                net.sydalor.android.ac0.j timeHandler = adsController.l_2;
                com.longtailvideo.jwplayer.events.types.SeekEvents timeEvent = com.longtailvideo.jwplayer.events.types.SeekEvents.TIME;
                timeHandler.S(timeEvent, adsController);
                if (imaDaiSettings != null) {
                    AdsLoader adsLoader = daiJsBridge.o.c;
                    if (adsLoader != null) {
                        // Content on the existing loader is marked complete before a new stream is
                        // requested.
                        adsLoader.contentComplete();
                    }
                    net.sydalor.android.ia0.c streamController = daiJsBridge.o;
                    net.sydalor.android.hc0.a targetWrapper = new net.sydalor.android.hc0.a(daiJsBridge);
                    ImaSdkFactory imaSdkFactory = streamController.b_3;
                    BaseManager streamManager = streamController.e;
                    // drop the previous stream manager before requesting a new stream
                    if (streamManager != null) {
                        // Detaches the controller from the old manager before destroying it, so
                        // the old manager stops delivering events to the controller.
                        streamManager.removeAdEventListener(streamController);
                        streamController.e.removeAdErrorListener(streamController);
                        streamController.e.destroy();
                        streamController.e = null;
                        streamController.q_2 = false;
                    }
                    AdsLoader streamLoader = streamController.c;
                    // Removing the listeners before adding them keeps a repeated run from adding
                    // the controller to the loader a second time.
                    streamLoader.removeAdErrorListener(streamController);
                    streamController.c.removeAdsLoadedListener(streamController);
                    streamController.c.addAdErrorListener(streamController);
                    streamController.c.addAdsLoadedListener(streamController);
                    StreamRequest streamRequest = null;
                    // An asset key takes precedence and yields a live request. Otherwise both the
                    // CMS id and the video id are needed for a VOD request, and with neither the
                    // request stays null.
                    if (imaDaiSettings.getAssetKey() != null) {
                        streamRequest = imaSdkFactory.createLiveStreamRequest(imaDaiSettings.getAssetKey(), imaDaiSettings.getApiKey());
                    } else if (imaDaiSettings.getCmsId() != null && imaDaiSettings.getVideoId() != null) {
                        streamRequest = imaSdkFactory.createVodStreamRequest(imaDaiSettings.getCmsId(), imaDaiSettings.getVideoId(), imaDaiSettings.getApiKey());
                    }
                    if (streamRequest != null) {
                        // Any stream type other than DASH, including none, is requested as HLS.
                        if (imaDaiSettings.getStreamType() == ImaDaiSettings.StreamType.DASH) {
                            streamRequest.setFormat(StreamRequest.StreamFormat.DASH);
                        } else {
                            streamRequest.setFormat(StreamRequest.StreamFormat.HLS);
                        }
                        if (imaDaiSettings.getAdTagParameters() != null) {
                            streamRequest.setAdTagParameters(imaDaiSettings.getAdTagParameters());
                        }
                    }
                    streamLoader.requestStream(streamRequest);
                    // The stream id and the target wrapper are stored after the request is issued.
                    // The same wrapper is also placed in the controller's p object.
                    streamController.m_2 = streamId;
                    streamController.o = targetWrapper;
                    streamController.p.e = targetWrapper;
                } else {
                    net.sydalor.android.ia0.c idleController = daiJsBridge.o;
                    // Without usable settings the controller clears its flag, marks content
                    // complete and detaches from the loader. It does this only when a loader
                    // exists.
                    idleController.q_2 = false;
                    AdsLoader adsLoader = idleController.c;
                    if (adsLoader != null) {
                        adsLoader.contentComplete();
                        idleController.c.removeAdErrorListener(idleController);
                        idleController.c.removeAdsLoadedListener(idleController);
                    }
                    // Teardown removes the playlist, first-frame and time listeners registered
                    // above.
                    idleController.k.T(playlistItemEvent, idleController);
                    idleController.j.T(firstFrameEvent, idleController);
                    idleController.l_2.T(timeEvent, idleController);
                }
                return;
            }
            case 19: {
                ObjectRef interactionSource = (ObjectRef) this.d_3;
                InAppPurchaseUtils.BillingClientVersion billingClientVersion = (InAppPurchaseUtils.BillingClientVersion) this.c_3;
                Context context = (Context) this.e;
                // The body runs only when this check on jx.f returns false. Any Throwable inside
                // is handed to the same helper with the class, rather than escaping run().
                if (!net.sydalor.android.wx.a.b(net.sydalor.android.jx.f.class)) {
                    try {
                        ((net.sydalor.android.jx.g) interactionSource.element).a(InAppPurchaseUtils.IAPProductType.SUBS, new e(billingClientVersion, context, 1));
                    } catch (Throwable throwable) {
                        net.sydalor.android.wx.a.a(net.sydalor.android.jx.f.class, throwable);
                    }
                }
                return;
            }
            case 20: {
                net.sydalor.android.jx.k purchaseHandler = (net.sydalor.android.jx.k) this.d_3;
                InAppPurchaseUtils.IAPProductType iAPProductType = (InAppPurchaseUtils.IAPProductType) this.c_3;
                Runnable runnable = (Runnable) this.e;
                // Same guard pattern as the previous case, keyed on jx.k. Failures anywhere in the
                // body are passed to the helper instead of thrown.
                if (!net.sydalor.android.wx.a.b(net.sydalor.android.jx.k.class)) {
                    try {
                        Class[] interfaces = new Class[1];
                        Class proxyClass = interfaces[0] = purchaseHandler.f;
                        Intrinsics.checkNotNullParameter(iAPProductType, "$productType");
                        // The dynamic proxy implements the single interface held in
                        // purchaseHandler.f. Its invocation handler is built from the handler, the
                        // product type and the runnable.
                        Object proxy = Proxy.newProxyInstance(proxyClass.getClassLoader(), interfaces, new net.sydalor.android.jx.h(purchaseHandler, iAPProductType, runnable));
                        Class targetClass = purchaseHandler.b;
                        Method method = purchaseHandler.j;
                        Object instance = null;
                        // The instance stays null when the check is true or reading the field
                        // throws. The reflective call below is still made with it.
                        if (!net.sydalor.android.wx.a.b(purchaseHandler)) {
                            try {
                                instance = purchaseHandler.a_4;
                            } catch (Throwable throwable) {
                                net.sydalor.android.wx.a.a(purchaseHandler, throwable);
                            }
                        }
                        // Passes the method, target class and instance, then the product type
                        // string and the proxy, as the reflective call's arguments.
                        net.sydalor.android.jx.s.H(method, targetClass, instance, iAPProductType.getType(), proxy);
                    } catch (Throwable throwable) {
                        net.sydalor.android.wx.a.a(net.sydalor.android.jx.k.class, throwable);
                    }
                }
                return;
            }
            case 21: {
                net.sydalor.android.jx.l purchaseHandler = (net.sydalor.android.jx.l) this.d_3;
                InAppPurchaseUtils.IAPProductType iAPProductType = (InAppPurchaseUtils.IAPProductType) this.c_3;
                Runnable runnable = (Runnable) this.e;
                if (!net.sydalor.android.wx.a.b(net.sydalor.android.jx.l.class)) {
                    try {
                        Class[] interfaces = new Class[1];
                        Class proxyClass = interfaces[0] = purchaseHandler.o;
                        Intrinsics.checkNotNullParameter(iAPProductType, "$productType");
                        ClassLoader classLoader = proxyClass.getClassLoader();
                        Object[] handlerArgs = {iAPProductType, runnable};
                        // The product type and the runnable reach the invocation handler packed in
                        // one array, in that order.
                        Object proxy = Proxy.newProxyInstance(classLoader, interfaces, new net.sydalor.android.jx.j(purchaseHandler, handlerArgs, 1));
                        Class targetClass = purchaseHandler.b;
                        Method method = purchaseHandler.q;
                        Object instance;
                        // As in the previous case, the instance falls back to null when the check
                        // is true or the read throws.
                        if (!net.sydalor.android.wx.a.b(purchaseHandler)) {
                            try {
                                instance = purchaseHandler.a_4;
                            } catch (Throwable throwable) {
                                net.sydalor.android.wx.a.a(purchaseHandler, throwable);
                                instance = null;
                            }
                        } else {
                            instance = null;
                        }
                        Class paramsClass = purchaseHandler.k;
                        Object queryParams = null;
                        // builds the query parameters for the product type via reflection
                        if (!net.sydalor.android.wx.a.b(purchaseHandler)) {
                            try {
                                Class builderOwnerClass = purchaseHandler.i;
                                // Three chained reflective steps. The first is a static call with
                                // no instance. The second receives its result and the product type
                                // string, and the third receives that result. If any step throws,
                                // queryParams stays null and the final call is still made with
                                // null.
                                Object builder = net.sydalor.android.jx.s.H(purchaseHandler.r, builderOwnerClass, null);
                                Object typedBuilder = net.sydalor.android.jx.s.H(purchaseHandler.t, paramsClass, builder, iAPProductType.getType());
                                queryParams = net.sydalor.android.jx.s.H(purchaseHandler.s_2, paramsClass, typedBuilder);
                            } catch (Throwable throwable) {
                                net.sydalor.android.wx.a.a(purchaseHandler, throwable);
                            }
                        }
                        net.sydalor.android.jx.s.H(method, targetClass, instance, queryParams, proxy);
                    } catch (Throwable throwable) {
                        net.sydalor.android.wx.a.a(net.sydalor.android.jx.l.class, throwable);
                    }
                }
                return;
            }
            case 22:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.d_3, (Format) this.c_3, (DecoderReuseEvaluation) this.e);
                return;
            case 23: {
                net.sydalor.android.ml0.e youTubeWebView = (net.sydalor.android.ml0.e) this.d_3;
                String functionName = (String) this.c_3;
                ArrayList arguments = (ArrayList) this.e;
                // Builds a script URL from the function name and the arguments joined by commas
                // with no truncation, e.g. "seekTo" with [30, true] gives
                // "javascript:seekTo(30,true)". Arguments are inserted by toString without
                // quoting, so string values must already be quoted.
                youTubeWebView.loadUrl("javascript:" + functionName + "(" + CollectionsKt.joinToString(arguments, ",", "", "", -1, "...", null) + ")");
                return;
            }
            case 24: {
                com.lansano.otpublishers.headless.Internal.Helper.m helper = (com.lansano.otpublishers.headless.Internal.Helper.m) this.d_3;
                net.sydalor.android.rv.c iFrameModuleMapper = (net.sydalor.android.rv.c) this.c_3;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.e;
                try {
                    m0 config = net.sydalor.android.rv.b.n(helper.c);
                    // A missing config is thrown here so that the catch below handles it like any
                    // other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    o loader = (o) (net.sydalor.android.r8.f) config.b_3;
                    // The executor is assigned while holding the loader's lock object e, so it is
                    // never set concurrently with other code locking on e.
                    synchronized (loader.e) {
                        loader.g = threadPoolExecutor;
                    }
                    ((net.sydalor.android.r8.f) config.b_3).a(new net.sydalor.android.r8.i(iFrameModuleMapper, threadPoolExecutor));
                } catch (Throwable throwable) {
                    // Any failure, including a missing provider, is reported to the mapper, and
                    // the executor is shut down. On success the executor is left running.
                    iFrameModuleMapper.C(throwable);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 25:
                SessionManager.b((SessionManager) this.d_3, (Context) this.c_3, (PerfSession) this.e);
                return;
            case 26:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.d_3, (Format) this.c_3, (DecoderReuseEvaluation) this.e);
                return;
            case 27:
                AudioTrackAudioOutput.a((AudioTrack) this.d_3, (Handler) this.c_3, (net.sydalor.android.ka.v) this.e);
                return;
            case 28: {
                com.onesignal.core.internal.application.impl.a self = (com.onesignal.core.internal.application.impl.a) this.d_3;
                Runnable runnable = (Runnable) this.c_3;
                com.onesignal.core.internal.application.impl.a owner = (com.onesignal.core.internal.application.impl.a) this.e;
                com.onesignal.core.internal.application.impl.a.a_2 lock = com.onesignal.core.internal.application.impl.a.n;
                // All three values are checked non-null before the runnable is wrapped with self
                // and owner and passed back to self.
                Intrinsics.checkNotNullParameter(self, "$self");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                self.a(new net.sydalor.android.sd0.b(self, runnable, owner));
                return;
            }
            // Reached for 29 and for any value not listed above. The metric is placed into a fresh
            // builder, which is sent together with the application process state.
            default: {
                net.sydalor.android.u70.g transport = (net.sydalor.android.u70.g) this.d_3;
                net.sydalor.android.w70.t metric = (net.sydalor.android.w70.t) this.c_3;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.e;
                net.sydalor.android.w70.z builder = a0.y();
                builder.i();
                a0.t((a0) builder.c, metric);
                transport.d(builder, applicationProcessState);
                return;
            }
        }
    }

    /**
     * Builds action 16 for the given crashlytics object and throwable, which run() persists as a
     * non-fatal event.
     */
    public b(net.sydalor.android.i60.r crashlytics, Throwable throwable) {
        this.b_3 = 16;
        Map map = Collections.EMPTY_MAP;
        this.d_3 = crashlytics;
        this.c_3 = throwable;
        this.e = map;
    }
}
