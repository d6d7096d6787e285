/*
 * A single BroadcastReceiver serves many unrelated owners. Each instance holds an int type and an
 * untyped target, and onReceive switches on the type, casts the target to the matching owner and
 * forwards the broadcast. The owners include event logging, measurement scheduling,
 * device-constraint trackers, screen and unlock flags, audio routing, playback pausing,
 * image-loader handler messages and custom-tab activities. Convenience constructors fix the type
 * for a few owners. finalize acts only for type 0, where it unregisters from
 * LocalBroadcastManager. CrashGuard wraps getInstance2, finalize and the type 0 path, so errors
 * thrown there become handleThrowable calls.
 */
package net.sydalor.android.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.dorvolia.src.services.network.services.NotificationApiService;

import io.reactivex.internal.operators.observable.j1;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import net.sydalor.android.ad.NetworkDispatcher;
import net.sydalor.android.adshield.BroadcastTarget;
import net.sydalor.android.ads4.AudioAttributesHolder;
import net.sydalor.android.ads4.AudioCapabilities;
import net.sydalor.android.ads4.AudioEvent;
import net.sydalor.android.ads4.AudioRouter;
import net.sydalor.android.ads4.ContextTask;
import net.sydalor.android.ads4.CsiHelper;
import net.sydalor.android.ads4.ExecutorHolder;
import net.sydalor.android.ads4.HandlerMessenger;
import net.sydalor.android.ads4.ReceiverCallback;
import net.sydalor.android.ads4.ScreenState;
import net.sydalor.android.ads4.StateTracker;
import net.sydalor.android.analytics2.AdConfig;
import net.sydalor.android.analytics2.AdResponse2;
import net.sydalor.android.analytics2.AdSession;
import net.sydalor.android.analytics2.MeasurementFlags;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.bridge.Dispatcher;
import net.sydalor.android.bridge.TaggedDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import net.sydalor.android.dispatch12.DispatchAdapter;
import net.sydalor.android.constraints.BatteryTracker;
import net.sydalor.android.constraints.BroadcastTracker;
import net.sydalor.android.constraints.ChargingTracker;
import net.sydalor.android.constraints.StorageTracker;
import net.sydalor.android.device.UnlockState;
import net.sydalor.android.display.ScreenListener;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.host.ReceiverOwner;
import net.sydalor.android.imageutil.ImageUtils;
import net.sydalor.android.logging.LogHolder;
import net.sydalor.android.playback.PlaybackService;
import net.sydalor.android.playback.PlayerSession;
import net.sydalor.android.player.BroadcastHandler;
import net.sydalor.android.proto2.SingletonSupplier;
import net.sydalor.android.registry.LocalBroadcastRegistry;
import net.sydalor.android.runnables.TaggedRunnable;
import net.sydalor.android.safety.CrashGuard;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import net.sydalor.android.tasks.TaskExecutor;
import androidx.media3.exoplayer.util.EventLogger;
import net.sydalor.android.viafoura3.DorvoLia;

// One receiver class for many owners; the type chosen at construction selects how the target is notified.
public final class DispatchReceiver extends BroadcastReceiver {
    public static DispatchReceiver instance;

    /**
     * Selects the onReceive branch. Types 0 through 19 each have their own case, and any other
     * value falls to the custom-tab refresh default. Only type 0 changes what finalize does.
     */
    public final int type;

    /**
     * The owner that the branch acts on, stored as Object and cast per type. Pairing a type with
     * the wrong owner throws ClassCastException when that branch runs; in type 0 the error is
     * caught and passed to CrashGuard.
     */
    public final Object target;

    /**
     * General constructor: the caller chooses any type and must pass the target that this type's
     * branch casts to.
     */
    public DispatchReceiver(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Returns the static instance, or null when CrashGuard already reports this class as crashing.
     * A Throwable thrown while reading is handed to CrashGuard and also yields null.
     */
    public static final DispatchReceiver getInstance2() {
        DispatchReceiver result;
        if (CrashGuard.isCrashing(DispatchReceiver.class)) {
            result = null;
        } else {
            try {
                result = instance;
            } catch (Throwable e) {
                CrashGuard.handleThrowable(DispatchReceiver.class, e);
                result = null;
            }
        }

        return result;
    }

    /**
     * For type 0 the receiver is unregistered from the LocalBroadcastManager of the stored
     * context, with every error routed to CrashGuard, and super.finalize is not called. All other
     * types just call super.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.type) {
            case 0:
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        if (!CrashGuard.isCrashing(this)) {
                            try {
                                Context applicationContext = (Context) this.target;
                                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(applicationContext);
                                Intrinsics.checkNotNullExpressionValue(manager, "getInstance(applicationContext)");
                                manager.unregisterReceiver(this);
                            } catch (Throwable e) {
                                CrashGuard.handleThrowable(this, e);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(this, e);
                    }
                }

                return;
            default:
                super.finalize();
        }
    }

    /**
     * Each branch casts the target and forwards the broadcast. Only the type 0 branch catches its
     * own errors; the others let exceptions reach the caller. Types 0, 2 and 16 check for a null
     * intent themselves, while 3, 19 and the default branch reject a null context or intent
     * through Intrinsics before using them.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        EventLogger logger = new EventLogger(context, null);
                        // Event names get a bf_ prefix. A missing intent or extra is concatenated
                        // as the text null, which gives bf_null.
                        String eventName = "bf_" + (intent != null ? intent.getStringExtra("event_name") : null);
                        Bundle eventArgs = intent != null ? intent.getBundleExtra("event_args") : null;

                        Bundle bundle = new Bundle();
                        Set<String> paramKeys = eventArgs != null ? eventArgs.keySet() : null;

                        if (paramKeys != null) {
                            // Each key is cleaned in three passes: characters other than letters,
                            // digits, space, underscore and hyphen become hyphens, then leading
                            // and trailing runs of spaces and hyphens are removed. Example: "
                            // my.key! " becomes " my-key- ", then "my-key- ", then "my-key". Keys
                            // that clean to the same text overwrite each other in the Bundle.
                            for (String key : paramKeys) {
                                Intrinsics.checkNotNullExpressionValue(key, "key");
                                Pattern pattern1 = Pattern.compile("[^0-9a-zA-Z _-]");
                                Intrinsics.checkNotNullExpressionValue(pattern1, "compile(...)");
                                String newKey = pattern1.matcher(key).replaceAll("-");
                                Intrinsics.checkNotNullExpressionValue(newKey, "replaceAll(...)");
                                Pattern pattern2 = Pattern.compile("^[ -]*");
                                Intrinsics.checkNotNullExpressionValue(pattern2, "compile(...)");
                                String zeroSpaceKey = pattern2.matcher(newKey).replaceAll("");
                                Intrinsics.checkNotNullExpressionValue(zeroSpaceKey, "replaceAll(...)");
                                Pattern pattern3 = Pattern.compile("[ -]*$");
                                Intrinsics.checkNotNullExpressionValue(pattern3, "compile(...)");
                                String cleanKey = pattern3.matcher(zeroSpaceKey).replaceAll("");
                                Intrinsics.checkNotNullExpressionValue(cleanKey, "replaceAll(...)");
                                // Each value is cast to String, so a non-String extra throws, and
                                // the whole event is dropped through the catch below.
                                bundle.putString(cleanKey, (String) eventArgs.get(key));
                            }
                        }

                        FacebookSdk sdk = FacebookSdk.INSTANCE;
                        // The event is logged only when automatic app-event logging is enabled in
                        // the Facebook user settings; otherwise the built bundle is discarded.
                        if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
                            logger.logEvent(bundle, eventName);
                        }
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(this, e);
                    }
                }

                return;
            // Forwards every broadcast to the owner's callback, whatever its content.
            case 1:
                ((ReceiverOwner) this.target).callback.handleBroadcast();
                return;
            // Measurement receiver: a null intent or a null action is logged as a warning and
            // ignored.
            case 2: {
                AdSession session = (AdSession) this.target;
                if (intent == null) {
                    AdResponse2 log = session.logger;
                    AdSession.checkInitialized(log);
                    log.warning.log("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    AdResponse2 log = session.logger;
                    AdSession.checkInitialized(log);
                    log.warning.log("App receiver called with null action");
                    return;
                }

                // hashCode narrows the candidates and equals confirms the match. An action that
                // shares a hash but fails equals breaks out and is reported as unknown.
                switch (action.hashCode()) {
                    case -1928239649:
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            // The preload runs before the flag check, so it runs even when
                            // triggers are disabled. A disabled flag returns without the
                            // unknown-action warning.
                            SingletonSupplier.preload();
                            if (!session.settings.isEnabled(null, MeasurementFlags.TRIGGERS)) {
                                return;
                            }

                            AdResponse2 log = session.logger;
                            AdSession.checkInitialized(log);
                            log.verbose.log("App receiver notified triggers are available");

                            AdConfig scheduler = session.scheduler;
                            AdSession.checkInitialized(scheduler);
                            // The follow-up work is posted through the scheduler's runOnWorker as
                            // a task built around the session.
                            scheduler.runOnWorker(new j1(session, 12));
                            return;
                        }
                        break;
                    case 1279883384:
                        if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            AdResponse2 log = session.logger;
                            AdSession.checkInitialized(log);
                            log.verbose.log("[sgtm] App Receiver notified batches are available");

                            AdConfig config = session.scheduler;
                            AdSession.checkInitialized(config);
                            // This task is built around the receiver itself, not around the
                            // session.
                            config.runOnWorker(new j1(this, 11));
                            return;
                        }
                }

                AdResponse2 log = session.logger;
                AdSession.checkInitialized(log);
                log.warning.log("App receiver called with unknown action");
                return;
            }
            // Device-constraint trackers share this branch, and the tracker's kind picks which
            // actions count: 0 for power actions, 1 for battery level, any other value for
            // storage. Each recognized action calls setState with TRUE or FALSE, and unrecognized
            // actions change nothing.
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");

                BroadcastTracker networkMonitor = (BroadcastTracker) this.target;
                switch (networkMonitor.kind) {
                    case 0: {
                        String action = intent.getAction();
                        if (action != null) {
                            LogHolder.get().debug(ChargingTracker.TAG, "Received " + action);
                            switch (action) {
                                // Power disconnected and discharging both mean FALSE; charging and
                                // power connected both mean TRUE.
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    networkMonitor.setState(Boolean.FALSE);
                                    return;
                                case "android.os.action.DISCHARGING":
                                    networkMonitor.setState(Boolean.FALSE);
                                    return;
                                case "android.os.action.CHARGING":
                                    networkMonitor.setState(Boolean.TRUE);
                                    return;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    networkMonitor.setState(Boolean.TRUE);
                                    return;
                                default:
                                    break;
                            }
                        }
                        return;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            return;
                        }
                        LogHolder.get().debug(BatteryTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            // BATTERY_OKAY maps to TRUE and BATTERY_LOW maps to FALSE. hashCode
                            // picks the case first and equals confirms it.
                            switch (action.hashCode()) {
                                case -1980154005:
                                    if (action.equals("android.intent.action.BATTERY_OKAY")) {
                                        networkMonitor.setState(Boolean.TRUE);
                                    }
                                    break;
                                case 490310653:
                                    if (action.equals("android.intent.action.BATTERY_LOW")) {
                                        networkMonitor.setState(Boolean.FALSE);
                                    }
                                    break;
                            }
                        }
                        return;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            return;
                        }

                        LogHolder.get().debug(StorageTracker.TAG, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action != null) {
                            // DEVICE_STORAGE_OK maps to TRUE and DEVICE_STORAGE_LOW maps to FALSE.
                            switch (action.hashCode()) {
                                case -1181163412:
                                    if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                        networkMonitor.setState(Boolean.FALSE);
                                    }
                                    break;
                                case -730838620:
                                    if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        networkMonitor.setState(Boolean.TRUE);
                                    }
                                    break;
                            }
                        }
                    }
                }

                return;
            }
            case 4: {
                // The intent is ignored. Every broadcast enqueues a new subscriptions request
                // keyed by DorvoLia.appKey.
                ConsentHandler consentHandler = (ConsentHandler) this.target;

                // The subscriptions response goes to a DispatchAdapter that wraps this dispatcher,
                // which is built around the consent handler.
                TaggedDispatcher call = new TaggedDispatcher(12, consentHandler, null);

                ((NotificationApiService) consentHandler.secondary).userSubscriptions(DorvoLia.appKey, null).enqueue(new DispatchAdapter(call, 17));
                return;
            }
            case 5: {
                // Screen listeners are kept in r.second. Nothing happens when that list is null or
                // empty, null entries are skipped, and actions other than screen on or screen off
                // are ignored.
                Dispatcher r = (Dispatcher) this.target;

                if (((ArrayList) r.second) != null && ((ArrayList) r.second).size() > 0) {
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        for (ScreenListener screenReceiver : (ArrayList<ScreenListener>) r.second) {
                            if (screenReceiver != null) {
                                screenReceiver.onScreenOff();
                            }
                        }
                        return;
                    }

                    if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        for (ScreenListener screenReceiver : (ArrayList<ScreenListener>) r.second) {
                            if (screenReceiver != null) {
                                screenReceiver.onScreenOn();
                            }
                        }
                    }
                }
                return;
            }
            // Plain forwarding; the intent is not read.
            case 6:
                ((ReceiverCallback) this.target).onReceived();
                return;
            // Any broadcast moves the tracker to state 3, whatever the intent holds.
            case 7:
                ((StateTracker) this.target).updateState(3);
                return;
            // Only the becoming-noisy action sends an event; all other actions are ignored.
            case 8:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((HandlerMessenger) this.target).send(new AudioEvent(1));
                }
                return;
            // The work is handed to the owner's executor as a task that holds this receiver and
            // the context, so onReceive returns without running it.
            case 9: {
                ContextTask task = new ContextTask(this, 27, context, false);
                ((ExecutorHolder) this.target).executor.execute(task);
                return;
            }
            case 10: {
                ScreenState screenState = (ScreenState) this.target;
                // Observers are notified before screenOff is updated, so during notification the
                // field still holds the previous value. Other actions change nothing.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screenState.notifyChange(true, screenState.observers);
                    screenState.screenOff = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenState.notifyChange(false, screenState.observers);
                    screenState.screenOff = false;
                }
                return;
            }
            case 11:
                // The sticky broadcast replayed at registration is skipped. Later broadcasts
                // recompute capabilities from the intent, the router's attributes, its routed
                // device and its current capabilities, then pass them to update.
                if (!isInitialStickyBroadcast()) {
                    AudioRouter router = (AudioRouter) this.target;
                    router.update(AudioCapabilities.from(context, intent, (AudioAttributesHolder) router.attributes,
                            (AudioDeviceInfo) router.routedDevice, router.currentCapabilities()));
                }
                return;
            case 12: {
                LocalBroadcastRegistry registry = (LocalBroadcastRegistry) this.target;
                // Matching receivers are collected first and called only after the map iteration
                // ends, so a receiver that changes registry.receivers from its onReceive cannot
                // disturb the loop. The lock is held for both steps and is reentrant for the same
                // thread.
                synchronized (registry) {
                    ArrayList list = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            list.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) list.get(index)).onReceive(context, intent);
                    }
                }
                return;
            }
            case 13: {
                UnlockState unlockState = (UnlockState) this.target;
                // USER_PRESENT sets the flag and SCREEN_OFF clears it. Other actions leave it
                // unchanged, and Objects.equals tolerates a null action.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    unlockState.userPresent = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    unlockState.userPresent = false;
                }
                return;
            }
            case 14:
                ((BroadcastHandler) this.target).onBroadcastReceived();
                return;
            // As in type 9, the work is posted to the owner's executor together with this receiver
            // and the context.
            case 15:
                ((TaskExecutor) this.target).executor.execute(new TaggedRunnable(20, this, context));
                return;
            // An airplane-mode change with a state extra becomes message 10, with arg1 set to 1
            // when on and 0 when off; without the extra, nothing is sent. A connectivity change
            // becomes message 9 carrying the active NetworkInfo, which is null when no network is
            // active. Other actions and a null intent are ignored.
            case 16: {
                NetworkDispatcher dispatcher = (NetworkDispatcher) this.target;
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if (intent.hasExtra("state")) {
                            int airplaneMode = intent.getBooleanExtra("state", false) ? 1 : 0;
                            Handler handler = (com.squareup.picasso.b) dispatcher.handler;
                            handler.sendMessage(handler.obtainMessage(10, airplaneMode, 0));
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder builder = ImageUtils.BUILDER;
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                .getActiveNetworkInfo();
                        Handler handler = (com.squareup.picasso.b) dispatcher.handler;
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo));
                    }
                }
                return;
            }
            case 17: {
                PlaybackService service = (PlaybackService) this.target;
                // Pauses only when a session exists, playback is set to play when ready and the
                // playback state equals 3; otherwise the broadcast has no effect.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    PlayerSession playerSession = service.session;
                    if (playerSession != null && playerSession.player.getPlayWhenReady()
                            && service.session.player.getPlaybackState() == 3) {
                        service.session.setPlayWhenReady(false);
                    }
                }
                return;
            }
            case 18:
                ((BroadcastTarget) this.target).handle();
                return;
            // Closes the custom tab activity on any broadcast.
            case 19:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((CustomTabActivity) this.target).finish();
                return;
            // Types 20 and above, and negative types, land here. The main custom tab activity is
            // restarted with a refresh action that carries the URL extra copied from the
            // broadcast.
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                CustomTabMainActivity activity = (CustomTabMainActivity) this.target;
                Intent refreshIntent = new Intent(activity, CustomTabMainActivity.class);
                int code = CustomTabMainActivity.d;
                refreshIntent.setAction("CustomTabMainActivity.action_refresh");
                refreshIntent.putExtra("CustomTabMainActivity.extra_url",
                        intent.getStringExtra("CustomTabMainActivity.extra_url"));
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                refreshIntent.addFlags(603979776);
                // The activity is launched from itself, so with the clear-top and single-top flags
                // the existing instance can take the refresh instead of a new one.
                activity.startActivity(refreshIntent);
                return;
            }
        }
    }

    /**
     * Same as the two-argument constructor; the boolean is not stored.
     */
    public DispatchReceiver(Object target, int type, boolean unused) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Preset for the shared ScreenState instance, type 10.
     */
    public DispatchReceiver() {
        super();
        this.type = 10;
        this.target = ScreenState.INSTANCE;
    }

    /**
     * Preset for type 8: only the messenger is kept, and csiHelper is not stored.
     */
    public DispatchReceiver(CsiHelper csiHelper, HandlerMessenger handlerMessenger) {
        super();
        this.type = 8;
        this.target = handlerMessenger;
    }

    /**
     * Type 0 preset. It keeps the application context of the given context, which finalize casts
     * back to unregister from LocalBroadcastManager.
     */
    public DispatchReceiver(Context context) {
        super();
        this.type = 0;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.target = applicationContext;
    }

}
