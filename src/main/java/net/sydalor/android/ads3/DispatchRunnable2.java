/*
 * Packs one action code with a target and an argument so that many small deferred tasks can share
 * a single Runnable class. run switches on the code, casts both objects to the types that case
 * expects, and does the task, usually by calling the target with the argument. Callers pick the
 * code when they construct the object; for example, JsAdBridge posts code 0 to schedule an ad
 * break from one tag. Codes 21 and 23 create further instances with codes 22 and 24 and start them
 * on new threads. Any code without its own case falls through to applying a player configuration.
 */
package net.sydalor.android.ads3;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.LongSparseArray;

import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlaybackQuality;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlaybackRate;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.ads4.DrmListenerHolder;
import net.sydalor.android.ads4.InputHandler;
import net.sydalor.android.audio.AudioManagerHolder;
import net.sydalor.android.await.CompletionTarget;
import net.sydalor.android.await.CompletionTargetImpl;
import net.sydalor.android.await.CompletionToken;
import net.sydalor.android.base.Payload;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.TaskCompletionSource;
import net.sydalor.android.core.TaskHandler;
import net.sydalor.android.dai.DaiJsBridge;
import net.sydalor.android.decode.ImageDecodeCallbacks;
import net.sydalor.android.dispatch.HandlerDispatcher;
import net.sydalor.android.flow.relay.ResultRelay;
import net.sydalor.android.imaging.ImageConsumer;
import net.sydalor.android.lists.ListUpdateTarget;
import net.sydalor.android.loader.TaskSource;
import net.sydalor.android.media.Metadata3;
import net.sydalor.android.playback.Api31NetworkTypeChecker;
import net.sydalor.android.playback.AudioReadyListener;
import net.sydalor.android.playback.ComponentContext;
import net.sydalor.android.playback.SectionId;
import net.sydalor.android.playback.ShowNavTooltip;
import net.sydalor.android.playback.StateChangeRunnable;
import net.sydalor.android.playback.StateUpdater;
import net.sydalor.android.playback.WifiLockCallback;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.receivers.DispatchReceiver;
import net.sydalor.android.resume.ResumableTask;
import kotlin.Unit;
import net.sydalor.android.sync.TaskTracker;
import net.sydalor.android.tasks.FlagWriter;
import net.sydalor.android.videolisteners.VideoPlayerListener;
import net.sydalor.android.videoplayer.VideoPlayer;
import net.sydalor.android.videoplayer.VideoPlayerBridge;
import net.sydalor.android.videoview.VideoPlayerView;
import net.sydalor.android.webview.GuardedWebView;

public final class DispatchRunnable2 implements Runnable {

    /**
     * Selects the branch in run: the values 0 through 28 have their own cases, and every other
     * value takes the default branch.
     */
    public final int action;
    /**
     * Cast in run to a type that depends on action. Nothing checks the pairing when the object is
     * built, so a mismatched object fails with a ClassCastException only when run executes.
     */
    public final Object target;
    /**
     * The input for the task, cast in run the same way as target; depending on the case it is a
     * String, a listener, a flag, a list or a completion source.
     */
    public final Object argument;

    public DispatchRunnable2(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Wraps the single tag in a one-element array and passes true, so scheduleAdBreaks
            // builds exactly one ad break.
            case 0:
                ((JsAdBridge) this.target).scheduleAdBreaks(new String[]{(String) this.argument}, true);
                return;
            case 1:
                ((ResumableTask) this.target).resumeOn((HandlerDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 2:
                ResultRelay resultRelay = (ResultRelay) this.target;
                ((ResultRelay) null).relay(resultRelay, (Payload) this.argument);
                return;
            case 3:
                Callables.a((Supplier) this.target, (Runnable) this.argument);
                return;
            case 4:
                ((FlagWriter) this.target).write((String) this.argument, Boolean.FALSE);
                return;
            // Completes the source with the result of the messaging instance's a method, or with
            // the exception it throws. Only Exception is caught, so an Error still escapes run and
            // leaves the source unset.
            case 5:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                TaskCompletionSource completer = (TaskCompletionSource) this.argument;
                TaskHandler taskHandler = FirebaseMessaging.k_2;
                try {
                    completer.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    completer.setException(e);
                    return;
                }
            // Follows the same pattern as code 5, using compute on the task source. Without the
            // catch, a failing compute would leave the source never completed by this call, and
            // the exception would escape run.
            case 6:
                TaskSource taskSource = (TaskSource) this.target;
                TaskCompletionSource completer2 = (TaskCompletionSource) this.argument;
                try {
                    completer2.setResult(taskSource.compute());
                    return;
                } catch (Exception e2) {
                    completer2.setException(e2);
                    return;
                }
            // The audio service is stored in the shared static field before onReady is called, so
            // the listener can read AudioManagerHolder.audioManager when notified. Swapping the
            // two lines would notify it while the field still holds its earlier value.
            case 7:
                Context context = (Context) this.target;
                AudioReadyListener readyListener = (AudioReadyListener) this.argument;
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                readyListener.onReady();
                return;
            // Exposes the DAI bridge object to the page's scripts under the name DaiNativePlugin,
            // the exact name scripts must use to reach it.
            case 8:
                DaiJsBridge daiJsBridge = (DaiJsBridge) this.target;
                ((GuardedWebView) this.argument).addJavascriptInterface(daiJsBridge, "DaiNativePlugin");
                return;
            case 9:
                VideoPlayerBridge bridge = (VideoPlayerBridge) this.target;
                PlayerConstants$PlaybackQuality playbackQuality = (PlayerConstants$PlaybackQuality) this.argument;
                VideoPlayerView playerView = bridge.player;
                for (VideoPlayerListener listener : playerView.getListeners()) {
                    VideoPlayer instance = playerView.getInstance();
                    listener.getClass();
                    Intrinsics.checkNotNullParameter(instance, "youTubePlayer");
                    Intrinsics.checkNotNullParameter(playbackQuality, "playbackQuality");
                }
                return;
            case 10:
                VideoPlayerBridge bridge2 = (VideoPlayerBridge) this.target;
                PlayerConstants$PlaybackRate playbackRate = (PlayerConstants$PlaybackRate) this.argument;
                VideoPlayerView playerView2 = bridge2.player;
                for (VideoPlayerListener listener2 : playerView2.getListeners()) {
                    VideoPlayer instance2 = playerView2.getInstance();
                    listener2.getClass();
                    Intrinsics.checkNotNullParameter(instance2, "youTubePlayer");
                    Intrinsics.checkNotNullParameter(playbackRate, "playbackRate");
                }
                return;
            // Codes 11 to 13 share one pattern: every listener of the bridge's player view
            // receives the view's instance, fetched again for each listener, along with the
            // argument. An empty listener collection makes the case do nothing.
            case 11:
                VideoPlayerBridge bridge3 = (VideoPlayerBridge) this.target;
                String videoId = (String) this.argument;
                VideoPlayerView playerView3 = bridge3.player;
                for (VideoPlayerListener listener3 : playerView3.getListeners()) {
                    listener3.onVideoId(playerView3.getInstance(), videoId);
                }
                return;
            case 12:
                VideoPlayerBridge bridge4 = (VideoPlayerBridge) this.target;
                PlayerConstants$PlayerError playerError = (PlayerConstants$PlayerError) this.argument;
                VideoPlayerView playerView4 = bridge4.player;
                for (VideoPlayerListener listener4 : playerView4.getListeners()) {
                    listener4.onError(playerView4.getInstance(), playerError);
                }
                return;
            case 13:
                VideoPlayerBridge bridge5 = (VideoPlayerBridge) this.target;
                PlayerConstants$PlayerState playerState = (PlayerConstants$PlayerState) this.argument;
                VideoPlayerView playerView5 = bridge5.player;
                for (VideoPlayerListener listener5 : playerView5.getListeners()) {
                    listener5.onStateChange(playerView5.getInstance(), playerState);
                }
                return;
            // The target must actually be a CompletionTargetImpl; any other CompletionTarget fails
            // the cast. The token is completed with Unit as its value.
            case 14:
                CompletionTarget completionTarget = (CompletionTarget) this.target;
                CompletionToken completionToken = (CompletionToken) this.argument;
                Unit unit = Unit.INSTANCE;
                ((CompletionTargetImpl) completionTarget).complete(completionToken, unit);
                return;
            // The finally block calls onTaskFinished exactly once per run, whether the runnable
            // returns or throws. An exception from the runnable still propagates out of run after
            // that call.
            case 15:
                TaskTracker tracker = (TaskTracker) this.target;
                Runnable runnable = (Runnable) this.argument;
                tracker.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    tracker.onTaskFinished();
                }
            case 16:
                ImageDecodeCallbacks.onImagesDecoded((ImageConsumer) this.target, (LongSparseArray) this.argument);
                return;
            case 17:
                com.lansano.otpublishers.headless.UI.TVUI.datautils.d holder =
                        (com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.target;
                List list = (List) this.argument;
                ((ListUpdateTarget) holder.b_3).update((String) holder.c_3, list);
                return;
            // Applies the function to the current state and stores the result before posting. A
            // later update therefore reads the new value even if the notification has not run yet.
            // For example, with state 2 and a function that adds 3, state becomes 5 and a
            // StateChangeRunnable carrying 5 is built.
            case 18:
                StateUpdater stateUpdater = (StateUpdater) this.target;
                Object apply = ((Function) this.argument).apply(stateUpdater.state);
                stateUpdater.state = apply;
                StateChangeRunnable changeRunnable = new StateChangeRunnable(stateUpdater, apply, 1);
                SectionId sectionId = stateUpdater.handlerWrapper;
                // Posts only while the handler's looper thread is alive. Once that thread has
                // ended, the state is still changed but no change runnable is posted.
                if (sectionId.looperHandler.getLooper().getThread().isAlive()) {
                    sectionId.post(changeRunnable);
                    return;
                }
                return;
            // Registers a new DispatchReceiver, built with the component context and code 15, for
            // connectivity change broadcasts. Each run registers another receiver.
            case 19:
                ComponentContext componentContext = (ComponentContext) this.target;
                ((Context) this.argument).registerReceiver(new DispatchReceiver(componentContext, 15), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                return;
            // Derives a network type code for the component context from the active network. The
            // value is replaced only for a connected network, so a present but disconnected
            // network keeps the code 1.
            case 20:
                DispatchReceiver receiver = (DispatchReceiver) this.target;
                Context context2 = (Context) this.argument;
                ComponentContext componentContext2 = (ComponentContext) receiver.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                NetworkInfo networkInfo = null;
                // 0 when the connectivity service is missing or not accessible, 1 when nothing is connected
                int i3 = 0;
                // A SecurityException from getActiveNetworkInfo is swallowed before the code is
                // set to 1, so a denied query reports 0, the same as a missing service.
                try {
                    if (connectivityManager != null) {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        i3 = 1;
                    }
                } catch (SecurityException unused) {
                }
                // Worked values: type 0 with subtype 13 gives 5, type 4 with subtype 1 gives 3,
                // type 1 gives 2, type 9 gives 7, and an unlisted type such as 7 gives 8.
                if (networkInfo != null && networkInfo.isConnected()) {
                    int type = networkInfo.getType();
                    switch (type) {
                        case 0:
                        case 4:
                        case 5:
                            // Subtype 18 gives 2, the same code as type 1. Subtype 16 and any
                            // unlisted subtype, for example 19, give 6.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    i3 = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    i3 = 4;
                                    break;
                                case 13:
                                    i3 = 5;
                                    break;
                                case 16:
                                default:
                                    i3 = 6;
                                    break;
                                case 18:
                                    i3 = 2;
                                    break;
                                case 20:
                                    // Subtype 20 gives 9 only on API 29 and above. On older
                                    // releases it gives 0, the same code as an unavailable
                                    // service.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        i3 = 9;
                                    } else {
                                        i3 = 0;
                                    }
                                    break;
                            }
                            break;
                        case 1:
                            i3 = 2;
                            break;
                        case 6:
                            i3 = 5;
                            break;
                        case 9:
                            i3 = 7;
                            break;
                        default:
                            i3 = 8;
                            break;
                    }
                }
                // On API 31 and above, a code of 5 is not reported directly;
                // Api31NetworkTypeChecker receives the context and component instead. Every other
                // code, and every code on older releases, goes straight to updateNetworkType.
                if (Build.VERSION.SDK_INT < 31 || i3 != 5) {
                    componentContext2.updateNetworkType(i3);
                    return;
                } else {
                    Api31NetworkTypeChecker.check(context2, componentContext2);
                    return;
                }
            case 21:
                ShowNavTooltip showNavTooltip = (ShowNavTooltip) this.target;
                // When the flag is set, the release runs as code 22 on a new thread, so the
                // calling thread does not wait on the manager's monitor or the wake lock release.
                // The same flag object is passed on so it can be read again there.
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                InputHandler wakeLockManager = showNavTooltip.lockManager;
                wakeLockManager.getClass();
                if (atomicBoolean.get()) {
                    new Thread(new DispatchRunnable2(22, wakeLockManager, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 22:
                InputHandler inputHandler = (InputHandler) this.target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.argument;
                // Synchronizes on the manager and reads the flag again inside the lock, so a flag
                // cleared between scheduling and this thread running prevents the release. A null
                // wake lock is skipped.
                synchronized (inputHandler) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) inputHandler.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            // Codes 23 and 24 repeat the two-step pattern of codes 21 and 22 for the Wi-Fi lock
            // held by the DrmListenerHolder, again checking the flag a second time under its
            // monitor.
            case 23:
                WifiLockCallback wifiLockCallback = (WifiLockCallback) this.target;
                AtomicBoolean atomicBoolean3 = (AtomicBoolean) this.argument;
                DrmListenerHolder wifiLockManager = wifiLockCallback.lockManager;
                wifiLockManager.getClass();
                if (atomicBoolean3.get()) {
                    new Thread(new DispatchRunnable2(24, wifiLockManager, atomicBoolean3), "ExoPlayer:WifiLockManager").start();
                    return;
                }
                return;
            case 24:
                DrmListenerHolder drmListenerHolder = (DrmListenerHolder) this.target;
                AtomicBoolean atomicBoolean4 = (AtomicBoolean) this.argument;
                synchronized (drmListenerHolder) {
                    if (atomicBoolean4.get()) {
                        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) drmListenerHolder.wifiLock;
                        if (wifiLock != null) {
                            wifiLock.release();
                        }
                    }
                }
                return;
            // Codes 25 to 28 hand the argument, typed per code, to static methods on the video
            // renderer event dispatcher, with the target as the first parameter.
            case 25:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 26:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.target, (Metadata3) this.argument);
                return;
            case 27:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                return;
            case 28:
                VideoRendererEventListener.EventDispatcher.k((VideoRendererEventListener.EventDispatcher) this.target, (CodecParameters) this.argument);
                return;
            // Every code outside 0 to 28 lands here, so an unknown code does not fail at the
            // switch. It fails only at the casts, if the objects are not a PlayerUiManager and a
            // PlayerConfig.
            default:
                ((PlayerUiManager) this.target).applyConfig((PlayerConfig) this.argument);
                return;
        }
    }
}
