/*
 * Runs one of many unrelated deferred actions on a single stored target object, choosing the
 * action by an integer code fixed at construction. run() switches on that code, casts the target
 * to the type that branch expects and calls into it. Codes 0 to 28 each have their own branch, and
 * every other code falls to the default branch, which builds and loads a player web page. An
 * instance holds nothing but the code and the target, so it can be queued on any executor or
 * handler, but the target's type must match the code or the cast fails.
 */
package net.sydalor.android.dispatch7;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.ui.widgets.HomeWidgetTopicSelectionActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.longtailvideo.jwplayer.utils.p;
import com.lansano.otpublishers.headless.Internal.Helper.f;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.actions.ActionData;
import net.sydalor.android.actions.PendingAction;
import net.sydalor.android.ads2.AdLoadState;
import net.sydalor.android.ads4.AnalyticsConfig;
import net.sydalor.android.adsignals.IFrameModuleMapper;
import net.sydalor.android.adsignals.MetadataReader;
import net.sydalor.android.analytics.AnalyticsJson;
import net.sydalor.android.audio.AudioOutputListener;
import net.sydalor.android.auth.CredentialCallback;
import net.sydalor.android.bridge.EmojiMetadata;
import net.sydalor.android.bridge.FlowCollectorUtil;
import net.sydalor.android.collections.ObjectVector;
import net.sydalor.android.coroutines.CancellableJob;
import net.sydalor.android.credentials.CredentialHandler;
import net.sydalor.android.crypto.LicenseCipher;
import net.sydalor.android.emoji.FontRequestLoader;
import net.sydalor.android.fonts.FontInfo;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.graphics.FrameRenderer;
import net.sydalor.android.ime.KeyboardCommand;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.interop.NativeUtils;
import net.sydalor.android.io.StreamHandler;
import net.sydalor.android.jwplayer.PlaybackController;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.keyboard.SoftKeyboard;
import net.sydalor.android.layout.ViewRefresher;
import net.sydalor.android.lifecycle.AppLifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import net.sydalor.android.profile.ProfileHelper;
import net.sydalor.android.refresh.CommentAnalytics;
import net.sydalor.android.refresh.CommentLifecycleObserver;
import net.sydalor.android.render.RenderSession;
import net.sydalor.android.render.SurfaceUpdater;
import net.sydalor.android.sections.TopicsViewModel;
import net.sydalor.android.selection.ActionModeHost;
import net.sydalor.android.session.PlayerSession;
import net.sydalor.android.shortcuts.ShortcutUpdater;
import net.sydalor.android.sync.ResultDelivery;
import net.sydalor.android.sync.SyncResults;
import net.sydalor.android.sync.SyncTask;
import net.sydalor.android.tasks.TaskExecutor;
import net.sydalor.android.textinput.TextInputService;
import net.sydalor.android.threading.Waiter;
import net.sydalor.android.typeface.TypefaceLoader;
import net.sydalor.android.util.LazyValue;
import net.sydalor.android.webview.GuardedWebView;
import net.sydalor.android.work.IntervalWorker;

public final class SwitchRunnable implements Runnable {
    /**
     * Branch selector read by run(); negative values and anything above 28 reach the default
     * branch.
     */
    public final int taskId;
    /**
     * Receiver of the selected action; its runtime type must match what the chosen branch casts
     * to, or run() throws ClassCastException. Only case 26 skips its work when this is null.
     */
    public final Object target;

    /**
     * Arguments come target first, then code, the reverse of the field order.
     */
    public SwitchRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((TextInputLayout) this.target).f_2.requestLayout();
                return;
            case 1: {
                FontRequestLoader loader = (FontRequestLoader) this.target;
                // Returns early when no callback is registered, checked under the loader's lock
                // because the callback is read and invoked under the same lock below.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    // Any exception from here on, including the result-code and file checks, lands
                    // in the catch below and is reported through onFailed instead.
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // A nonzero result code, for example 1, becomes a RuntimeException whose
                    // message carries that code.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        // Trace sections nest, and each beginSection has its endSection in a
                        // finally, so the outer section still closes when typeface creation or
                        // mapping throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        loader.fontProviderHelper.getClass();
                        FontInfo[] fonts = new FontInfo[]{fontInfo};
                        Trace.beginSection(NativeUtils.truncateString("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceLoader.impl.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file is memory-mapped from the font's URI; both the mapping and
                        // the typeface must be non-null before metadata is parsed.
                        MappedByteBuffer buffer = FlowCollectorUtil.mmap(fontInfo.uri, loader.context);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock rather than reused from the first
                    // check, so one cleared in the meantime is not called.
                    synchronized (loader.lock) {
                        IFrameModuleMapper callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs on both the success and the failure path, after the callback
                    // has been notified.
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        IFrameModuleMapper callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 2:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 3: {
                ShortcutUpdater shortcutUpdater = (ShortcutUpdater) this.target;
                // Reading the static map makes sure MainActivity's statics are initialised first.
                Map shortcutPaths = MainActivity.shortcutPaths;
                shortcutUpdater.update();
                return;
            }
            case 4:
                SyncTask.runPending((SyncTask) this.target);
                return;
            case 5: {
                ResultDelivery delivery = (ResultDelivery) this.target;
                // The stored value is wrapped by SyncResults.wrap before it reaches the listener.
                delivery.listener.onResult(SyncResults.wrap(delivery.value));
                return;
            }
            case 6:
                AudioCapabilitiesReceiver.a((AudioCapabilitiesReceiver) this.target);
                return;
            case 7:
                AudioTrackAudioOutput.b((AudioOutputListener) this.target);
                return;
            case 8:
                DefaultAudioSink.b((DefaultAudioSink) this.target);
                return;
            case 9: {
                Waiter waiter = (Waiter) this.target;
                Object applicationService = com.onesignal.core.internal.application.impl.a.n;
                // checkNotNullParameter throws if the waiter is null, so wake is only reached with
                // a real waiter.
                Intrinsics.checkNotNullParameter(waiter, "$waiter");
                waiter.wake();
                return;
            }
            case 10:
                ((CarouselLayoutManager) this.target).C0();
                return;
            case 11:
                ((CredentialCallback) ((CredentialHandler) this.target).getCallback()).onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 12: {
                ProfileHelper profileHelper = (ProfileHelper) this.target;
                ((TaskExecutor) profileHelper.executor).submit(new DispatchRunnable(profileHelper, 18));
                return;
            }
            case 13:
                ((ViewRefresher) this.target).refresh();
                return;
            case 14: {
                CommentAnalytics commentAnalytics = (CommentAnalytics) this.target;
                commentAnalytics.getClass();
                // Each run registers a new observer wrapping the analytics object on the shared
                // lifecycle owner's registry.
                AppLifecycleOwner.instance.registry.addObserver(new CommentLifecycleObserver(commentAnalytics));
                return;
            }
            case 15: {
                AppLifecycleOwner lifecycleOwner = (AppLifecycleOwner) this.target;
                LifecycleRegistry registry = lifecycleOwner.registry;
                // ON_PAUSE is sent only when resumedCount is zero; ON_STOP also needs startedCount
                // zero and a pause already sent. For example, resumedCount 0 with startedCount 1
                // dispatches only ON_PAUSE, while both at zero dispatch ON_PAUSE and then ON_STOP.
                if (lifecycleOwner.resumedCount == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // pauseSent can still be true from an earlier run, so ON_STOP can follow even when
                // this run sent no pause.
                if (lifecycleOwner.startedCount == 0 && lifecycleOwner.pauseSent) {
                    registry.handleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
                return;
            }
            case 16: {
                PlayerController playerController = (PlayerController) this.target;
                // Scrubbing mode is turned off in the player only while the flag says it is on,
                // and the flag is cleared first, so a repeated run does nothing.
                if (playerController.scrubbing) {
                    playerController.scrubbing = false;
                    playerController.player.setScrubbingModeEnabled(false);
                }
                return;
            }
            case 17:
                ((PlaybackController) this.target).createSubtitleView();
                return;
            case 18: {
                androidx.fragment.app.Fragment fragmentState = (androidx.fragment.app.Fragment) this.target;
                PlayerSession playerSession = fragmentState.S;
                Bundle bundle = fragmentState.e_3;
                // The saved bundle is restored into the session's state controller, and then the
                // field is cleared so the bundle is not kept afterwards.
                playerSession.stateController.restore(bundle);
                fragmentState.e_3 = null;
                return;
            }
            case 19:
                // Only null-checks each registered worker.
                for (IntervalWorker worker : (ArrayList<IntervalWorker>) ((androidx.fragment.app.j) this.target).o) {
                    worker.getClass();
                }
                return;
            case 20:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            case 21:
                StreamHandler.handle((ByteArrayInputStream) this.target);
                return;
            case 22: {
                RenderSession session = (RenderSession) this.target;
                Semaphore semaphore = session.lock;
                FrameRenderer renderer = session.renderer;
                // Nothing is rendered while the renderer is null. Otherwise the next frame is
                // rendered under the session's semaphore, and an interrupt during acquire skips
                // rendering without reporting it.
                if (renderer != null) {
                    try {
                        semaphore.acquire();
                        renderer.render(session.frameSource.nextFrame());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            case 23:
                ((SurfaceUpdater) this.target).update();
                return;
            case 24: {
                ActionMode actionMode = ((ActionModeHost) this.target).actionMode;
                // Finishing is skipped when no action mode is active.
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 25: {
                AdLoadState adLoadState = (AdLoadState) this.target;
                TextInputService inputService = (TextInputService) adLoadState.inputService;
                // The pending-task reference is cleared before the queue is examined.
                adLoadState.scheduledTask = null;
                ObjectVector commands = (ObjectVector) adLoadState.commands;
                View view = (View) adLoadState.view;
                // Queued commands are dropped while another text editor holds the focus.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }
                Object[] items = commands.items;
                int size = commands.size;
                // Both flags start as null, meaning no request; the loop keeps only the net effect
                // of all queued commands, in queue order.
                Boolean restartInput = null;
                Boolean showKeyboard = null;
                for (int i = 0; i < size; i++) {
                    KeyboardCommand command = (KeyboardCommand) items[i];
                    int ordinal = command.ordinal();
                    // Ordinals 0 and 1 set both flags to TRUE or FALSE alike. Ordinals 2 and 3
                    // change only showKeyboard, and only while restartInput is not FALSE. For
                    // example, ordinal 1 followed by an ordinal-2 command leaves both flags FALSE.
                    // Ordinal 0 followed by an ordinal-2 command that is not ShowKeyboard leaves
                    // restartInput TRUE and showKeyboard false.
                    if (ordinal == 0) {
                        showKeyboard = Boolean.TRUE;
                        restartInput = showKeyboard;
                    } else if (ordinal == 1) {
                        showKeyboard = Boolean.FALSE;
                        restartInput = showKeyboard;
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (!Intrinsics.areEqual(restartInput, Boolean.FALSE)) {
                            showKeyboard = command == KeyboardCommand.ShowKeyboard;
                        }
                    } else {
                        // An ordinal above 3 throws here, before the queue is cleared.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                commands.clear();
                // With restartInput TRUE the input is restarted before the keyboard is shown or
                // hidden; with FALSE it is restarted afterwards; with null it is not restarted at
                // all.
                if (Intrinsics.areEqual(restartInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) inputService.inputMethodManager).getValue())
                            .restartInput((View) inputService.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((SoftKeyboard) ((ActionData) inputService.actionData).keyboard).show();
                    } else {
                        ((SoftKeyboard) ((ActionData) inputService.actionData).keyboard).hide();
                    }
                }
                if (Intrinsics.areEqual(restartInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) inputService.inputMethodManager).getValue())
                            .restartInput((View) inputService.view);
                }
                return;
            }
            case 26: {
                CancellableJob job = (CancellableJob) this.target;
                if (job != null) {
                    // The job is cancelled with a null cause.
                    job.cancel(null);
                }
                return;
            }
            case 27: {
                HomeWidgetTopicSelectionActivity activity = (HomeWidgetTopicSelectionActivity) this.target;
                // Reloads topics through the activity's view model for its currently selected
                // topic.
                TopicsViewModel.loadTopics((TopicsViewModel) activity.viewModel.getValue(), activity.selectedTopic, null, 14);
                return;
            }
            case 28:
                ((PendingAction) this.target).execute();
                return;
            default: {
                // Builds the player page from the bundled template and loads it into the web view.
                ConsentHandler consentHandler = (ConsentHandler) this.target;
                // license keeps this initial value when the stored text is rejected by the Base64
                // decoder with IllegalArgumentException.
                String license = "";
                Context context = (Context) consentHandler.context;
                InputStream manifestStream = null;
                List<String> manifestLines;
                // A missing or unreadable manifest is logged and treated as an empty list, so no
                // script tags are added; the finally still passes the stream to f.u even if
                // opening failed and it is null.
                try {
                    manifestStream = context.getAssets().open("jwplayer/manifest");
                    manifestLines = f.x(manifestStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    manifestLines = new ArrayList<>();
                } finally {
                    f.u(manifestStream);
                }
                ArrayList<String> entries = new ArrayList<>();
                for (String line : manifestLines) {
                    // Blank lines and lines starting with # are skipped.
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        entries.add(line);
                    }
                }
                ArrayList<String> fileNames = new ArrayList<>();
                for (String entry : entries) {
                    // Only the part after the last slash is kept, so lib/core/jwplayer.js gives
                    // jwplayer.js; a name with no slash stays whole because lastIndexOf returns -1
                    // and the substring starts at 0.
                    fileNames.add(entry.substring(entry.lastIndexOf("/") + 1));
                }
                // The encoded license is read from the private jw-prefs preferences file.
                String storedLicense = context.getSharedPreferences("jw-prefs", 0).getString("jw-license", "");
                String encodedLicense = TextUtils.isEmpty(storedLicense) ? "" : storedLicense;
                InputStream templateStream = null;
                String html;
                try {
                    // If the template cannot be read, the page text is empty, so every replacement
                    // below finds no closing head tag and the web view gets an empty page.
                    templateStream = context.getAssets().open("jwplayer/jwplayer_container_debug.html");
                    html = f.k(templateStream);
                } catch (IOException e) {
                    e.printStackTrace();
                    html = "";
                } finally {
                    f.u(templateStream);
                }
                // Allow-list of script names: a manifest entry is injected only if its file name
                // appears here.
                ArrayList<String> scripts = new ArrayList<>();
                scripts.add("mobile_workarounds.js");
                scripts.add("jwplayer.js");
                scripts.add("jwplayer.core.js");
                scripts.add("vast.js");
                scripts.add("jwpsrv.js");
                scripts.add("html5_provider_mobile.js");
                scripts.add("native_provider_pool.js");
                scripts.add("native-playlistItem-callback.js");
                scripts.add("related-sdk.js");
                scripts.add("skippable-ad-vmap-extension.js");
                // Two more names are allowed when p.IMA.a() returns true, and another two when
                // p.CHROMECAST.a() does.
                if (p.IMA.a()) {
                    scripts.add("dai-plugin-sdk.js");
                    scripts.add("ima-plugin-sdk.js");
                }
                if (p.CHROMECAST.a()) {
                    scripts.add("casting-provider-sdk.js");
                    scripts.add("casting-plugin-sdk.js");
                }
                // Each match goes just before the closing head tag, which is put back after it, so
                // the tags end up in manifest order rather than allow-list order.
                for (String fileName : fileNames) {
                    if (scripts.contains(fileName)) {
                        html = html.replace("</head>",
                                "<script type=\"text/javascript\" src=\"" + fileName + "\"></script></head>");
                    }
                }
                StringBuilder builder = new StringBuilder("<script>jwplayer.key='");
                try {
                    try {
                        // Base64 flag 2 is NO_WRAP. The decrypted bytes are read as UTF-8 with
                        // trailing NUL characters stripped, and a null result from decryption sets
                        // license to null.
                        byte[] decrypted = LicenseCipher.decrypt(Base64.decode(encodedLicense, 2));
                        if (decrypted != null) {
                            license = new String(decrypted, "UTF-8").replaceAll("\0+$", "");
                        } else {
                            license = null;
                        }
                    } catch (UnsupportedEncodingException e) {
                        license = null;
                    }
                } catch (IllegalArgumentException e) {
                }
                byte[] encrypted = null;
                try {
                    // The plain license is encrypted again and Base64-encoded without line
                    // wrapping to form the key value written into the page.
                    encrypted = LicenseCipher.encrypt(license.getBytes("UTF-8"), "REPLACE_WITH_KEY".getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
                String keyValue = null;
                if (encrypted != null) {
                    keyValue = Base64.encodeToString(encrypted, 2);
                }
                // Two script blocks are placed before the closing head tag in this order: the
                // player key assignment, then analyticsValues holding the JSON built from the
                // handler's analytics config. The page is then loaded with a base URL under the
                // bundled asset path, so the bare script file names resolve relative to it.
                String page = html.replace("</head>", builder.append(keyValue).append("';</script></head>").toString())
                        .replace("</head>",
                        "<script>analyticsValues=" + AnalyticsJson.from((AnalyticsConfig) consentHandler.analyticsConfig).toString()
                        + ";</script></head>");
                ((GuardedWebView) consentHandler.webView)
                        .loadDataWithBaseURL("https://intercept.jw/assets/jwplayer/jwplayer_container_debug.html",
                        page, "text/html", "UTF-8", "about:blank");
                return;
            }
        }
    }
}
