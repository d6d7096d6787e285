/*
 * Bundles an integer opcode with a target and an argument so that one Runnable type can carry any
 * of many deferred actions, to be run later on whatever thread or executor it is handed to. run()
 * switches on the opcode, casts target and argument to the types that branch expects, and then
 * either forwards them to a static helper or does the work inline. The three fields are final and
 * set only by the constructor, so a mismatched opcode and object pair fails with a
 * ClassCastException when run() executes, not when the object is built. Opcodes 0 to 28 each have
 * their own case, and any other value, including a negative one, falls to the default branch.
 */
package net.sydalor.android.tasks2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.ui.explore.ExploreFragment;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.lansano.otpublishers.headless.databinding.e;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import net.sydalor.android.analytics.AnalyticsEvents;
import net.sydalor.android.analytics.AnalyticsLogger;
import net.sydalor.android.i60.BundleTranslator;
import net.sydalor.android.playerui2.BooleanStateObserver;
import net.sydalor.android.controls.ControlsState;
import net.sydalor.android.playerui2.ControlsVisibilityController;
import net.sydalor.android.crashreports.ReportQueue;
import net.sydalor.android.credentials.CredentialRequest;
import net.sydalor.android.credentials.CredentialResponse;
import net.sydalor.android.executors.SerialExecutor;
import net.sydalor.android.handlers.CredentialHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import net.sydalor.android.links.LinkHandler;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import net.sydalor.android.perfconfig.DeviceCacheManager;
import net.sydalor.android.perfmetrics.TraceMetric;
import net.sydalor.android.perfmetrics.TraceMetricBuilder;
import net.sydalor.android.callbacks6.ChangeListener;
import net.sydalor.android.playback.ValueChange;
import net.sydalor.android.protobuf.MessageBuilder;
import net.sydalor.android.dispatch7.SwitchRunnable;
import net.sydalor.android.subtitles.CueUpdater;
import net.sydalor.android.subtitles.SubtitleController;
import net.sydalor.android.theme.ThemeProvider;
import net.sydalor.android.alerts.AlertBannerController;
import net.sydalor.android.transport.TransportContext;
import net.sydalor.android.transport.TransportRuntime;
import net.sydalor.android.views.ViewTagger;

/**
 * Runs one of several deferred actions, chosen by the opcode, on a target with an argument.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(), and it must agree with the runtime types of target and argument
     * or the casts there throw.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        switch (opcode) {
            case 0:
                // Opcodes 0 and 1, like several others below, only cast the two objects and
                // forward them to a static helper.
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 1:
                LinkHandler.Callback.dispatch((LinkHandler.Callback) this.target, (Uri) this.argument);
                return;
            case 2:
                {
                    DeviceCacheManager tpQueue = (DeviceCacheManager) this.target;
                    Context applicationContext = (Context) this.argument;
                    // The shared preferences are filled in lazily and only once: if they are
                    // already set, or no context was given, nothing happens, so running this
                    // repeatedly is harmless. Mode 0 is Context.MODE_PRIVATE.
                    if (tpQueue.sharedPref == null && applicationContext != null) {
                        tpQueue.sharedPref = applicationContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 3:
                {
                    Runnable task = (Runnable) this.target;
                    SerialExecutor executor = (SerialExecutor) this.argument;
                    // The finally block makes the executor move on to its next queued task even
                    // when this task throws, so one failing task cannot stall the queue; the
                    // exception still propagates out of run().
                    try {
                        task.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 4:
                {
                    ControlsVisibilityController vcobj = (ControlsVisibilityController) this.target;
                    ControlsState lambdaObj = (ControlsState) this.argument;
                    // Registers a new BooleanStateObserver, built around the visibility
                    // controller, on the controls' visible state so that later changes of that
                    // state reach it.
                    lambdaObj.visibleState.observe(new BooleanStateObserver(vcobj, 1));
                    return;
                }
            case 5:
                {
                    ReportQueue reportQueue = (ReportQueue) this.target;
                    CountDownLatch consentReady = (CountDownLatch) this.argument;
                    try {
                        j transport = reportQueue.transport;
                        // The send is raised to the highest priority by deriving a prioritised
                        // copy of the transport context, and the uploader is then asked to log and
                        // update state for that copy.
                        Priority priority = Priority.HIGHEST;
                        TransportContext transportContext = ((TransportContext) transport.b_3).withPriority(priority);
                        TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                    } catch (Exception e1) {
                        // A failed send is ignored so that the latch is always released.
                    }
                    // Counting down after the try block releases any thread waiting on this latch
                    // whether or not the send succeeded.
                    consentReady.countDown();
                    return;
                }
            case 6:
                {
                    AppStartTrace trace = (AppStartTrace) this.target;
                    MessageBuilder metricBuilder = (TraceMetricBuilder) this.argument;
                    // The builder is turned into a finished TraceMetric here, at run time, and
                    // recorded with the FOREGROUND_BACKGROUND process state.
                    trace.c.c((TraceMetric) metricBuilder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                    return;
                }
            case 7:
                {
                    String route = (String) this.target;
                    String event = (String) this.argument;
                    // Throws if the event text is null, before anything is logged; the route is
                    // not checked here.
                    Intrinsics.checkNotNullParameter(event, "$buttonText");
                    HashSet customParams = AnalyticsEvents.loggedEvents;
                    // An empty float array is passed, so no numeric values accompany the logged
                    // event.
                    AnalyticsLogger.logEvent(route, event, new float[0]);
                    return;
                }
            case 8:
                {
                    ViewTagger originalViews = (ViewTagger) this.target;
                    View[] animators = (View[]) this.argument;
                    // A tag id of -1 turns the matching step off, so each of the two loops runs
                    // only when its id is set.
                    if (originalViews.timeTagId != -1) {
                        for (View view : animators) {
                            // System.nanoTime() is read on each iteration, so later views in the
                            // array carry slightly later values rather than one shared timestamp.
                            view.setTag(originalViews.timeTagId, System.nanoTime());
                        }
                    }
                    if (originalViews.clearTagId != -1) {
                        for (View view : animators) {
                            // Clearing runs after stamping, so if both tag ids were the same value
                            // the tag would end up null.
                            view.setTag(originalViews.clearTagId, null);
                        }
                    }
                    return;
                }
            case 9:
                // Opcodes 9 to 15, 19, 20 and 27 simply forward the cast target and argument to
                // static helpers on the named classes.
                CredentialProviderPlayServicesImpl.$r8$lambda$YStfLpvTYNV4aBlhmDn_sDCQbtg((CredentialRequest) this.target, (Exception) this.argument);
                return;
            case 10:
                CredentialProviderPlayServicesImpl.$r8$lambda$6hgEWG45v25sqOSwyxD9AA8BabI((CredentialRequest) this.target, (ObjectRef) this.argument);
                return;
            case 11:
                MediaMetricsListener.d((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 12:
                MediaMetricsListener.c((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 13:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 14:
                MediaMetricsListener.b((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 15:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 16:
                {
                    MainActivity activityMain = (MainActivity) this.target;
                    ArrayList topNewsListList = (ArrayList) this.argument;
                    Map registry = MainActivity.registry;
                    NavController navController = activityMain.getNavController();
                    NavDestination destination;
                    CharSequence currentFragmentLabel;
                    // The label is null when there is no nav controller or no current destination,
                    // and null then counts as not being on the Top News screen.
                    if (navController != null && (destination = navController.backStack.getCurrentDestination()) != null) {
                        currentFragmentLabel = destination.label;
                    } else {
                        currentFragmentLabel = null;
                    }
                    // On the Top News screen the stories are not shown again; instead a
                    // SwitchRunnable built around the banner controller is posted to the UI
                    // thread.
                    if (Intrinsics.areEqual(currentFragmentLabel, "Top News")) {
                        AlertBannerController topStoriesController = activityMain.topStoriesController;
                        if (topStoriesController != null) {
                            activityMain.runOnUiThread(new SwitchRunnable(topStoriesController, 3));
                        }
                    } else {
                        // Otherwise the current color theme is read and stored on the activity
                        // before the stories are shown, since the dark-mode flag passed to
                        // showStories comes from it.
                        ColorTheme themeColor = ThemeProvider.getColorTheme();
                        activityMain.colorTheme = themeColor;
                        AlertBannerController topStoriesControllerVar = activityMain.topStoriesController;
                        if (topStoriesControllerVar != null) {
                            TopNewsList topNewsList = activityMain.topNewsList;
                            // A null theme throws an uninitialized-property exception naming
                            // colorTheme; the throw null after it is never reached.
                            if (themeColor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("colorTheme");
                                throw null;
                            }
                            topStoriesControllerVar.showStories(topNewsListList, topNewsList, false, themeColor.isDarkMode());
                        }
                    }
                    return;
                }
            case 17:
                {
                    // Opcodes 17, 18 and 22 to 24 deliver a result to a credential request by
                    // casting it to BundleTranslator: setReadyState receives a result object or an
                    // exception, setMetrics a CredentialResponse.
                    CredentialRequest request = (CredentialRequest) this.target;
                    Object result = this.argument;
                    ((BundleTranslator) request).setReadyState(result);
                    return;
                }
            case 18:
                {
                    CredentialRequest request = (CredentialRequest) this.target;
                    CredentialResponse response = (CredentialResponse) this.argument;
                    ((BundleTranslator) request).setMetrics(response);
                    return;
                }
            case 19:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target,
                        (CodecParameters) this.argument);
                return;
            case 20:
                AudioRendererEventListener.EventDispatcher.n((AudioRendererEventListener.EventDispatcher) this.target,
                        (String) this.argument);
                return;
            case 21:
                {
                    ExploreFragment fragment = (ExploreFragment) this.target;
                    Parcelable useableRecyclerViewState = (Parcelable) this.argument;
                    e binding = fragment.binding;
                    if (binding != null) {
                        // The saved scroll state is restored into the RecyclerView's layout
                        // manager, skipped if it has none, and a layout is then requested so the
                        // restored position takes effect.
                        RecyclerView.LayoutManager manager = ((RecyclerView) binding.f).getLayoutManager();
                        if (manager != null) manager.onRestoreInstanceState(useableRecyclerViewState);
                        // The binding is read again before requesting layout, and a null value at
                        // either read throws an uninitialized-property exception naming binding.
                        binding = fragment.binding;
                        if (binding != null) {
                            ((RecyclerView) binding.f).requestLayout();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
            case 22:
                {
                    CredentialHandler credentialHandler = (CredentialHandler) this.target;
                    GetCredentialUnknownException getCredentialUnknownException = (GetCredentialUnknownException) this.argument;
                    ((BundleTranslator) credentialHandler.getRequest()).setReadyState(getCredentialUnknownException);
                    return;
                }
            case 23:
                {
                    CredentialHandler credentialHandler = (CredentialHandler) this.target;
                    CredentialResponse credentialResponse = (CredentialResponse) this.argument;
                    ((BundleTranslator) credentialHandler.getRequest()).setMetrics(credentialResponse);
                    return;
                }
            case 24:
                {
                    CredentialHandler credentialHandler = (CredentialHandler) this.target;
                    ObjectRef errorRef = (ObjectRef) this.argument;
                    CredentialRequest request = credentialHandler.getRequest();
                    // The ObjectRef is unwrapped at run time, so whatever its element holds at
                    // that moment, possibly null, is what setReadyState receives.
                    Object element = errorRef.element;
                    ((BundleTranslator) request).setReadyState(element);
                    return;
                }
            case 25:
                {
                    JobService jisvc = (JobInfoSchedulerService) this.target;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int jobCount = JobInfoSchedulerService.b;
                    // Passing false for wantsReschedule tells JobScheduler the job is done and
                    // should not be retried.
                    jisvc.jobFinished(jobParameters, false);
                    return;
                }
            case 26:
                {
                    ChangeListener listener = (ChangeListener) this.target;
                    ValueChange playbackState = (ValueChange) this.argument;
                    // The getClass() call throws a NullPointerException for a null listener before
                    // the old and new values are handed on.
                    listener.getClass();
                    listener.onValueChanged(playbackState.oldValue, playbackState.newValue);
                    return;
                }
            case 27:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            case 28:
                {
                    SubtitleController subtitleController = (SubtitleController) this.target;
                    List cues = (List) this.argument;
                    SubtitleView subtitleView = subtitleController.subtitleView;
                    // With no subtitle view attached the cues are dropped rather than kept for
                    // later.
                    if (subtitleView != null) {
                        subtitleView.setCues(cues);
                    }
                    return;
                }
            // Any opcode not matched above lands here, so a stray value is treated as a cue update
            // and fails on the casts if the objects do not fit.
            default:
                {
                    CueUpdater cueUpdater = (CueUpdater) this.target;
                    ArrayList cues = (ArrayList) this.argument;
                    // The counter is raised before apply runs, so it also counts an update whose
                    // apply throws.
                    cueUpdater.updateCount = cueUpdater.updateCount + 1;
                    cueUpdater.apply(cues);
                    return;
                }
        }
    }
}
