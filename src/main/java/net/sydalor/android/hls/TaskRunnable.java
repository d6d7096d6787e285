/*
 * Runs one of many unrelated small jobs, chosen by the integer opcode given at construction, so
 * one Runnable type serves all of them. Each branch casts target and payload to the types it
 * expects, so an opcode must be paired with matching objects or run throws ClassCastException. The
 * jobs include scheduling HLS timed-metadata messages on the player, showing a date-picker format
 * error, loading and saving App Check tokens in SharedPreferences, turning web-player cue JSON
 * into caption cues, and queuing or persisting app events. Opcodes without a case, such as 10 and
 * 15, fall through to the default login-heartbeat branch.
 */
package net.sydalor.android.hls;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.fragment.app.strictmode.Violation;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.google.android.material.datepicker.g;
import com.google.android.material.textfield.TextInputLayout;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;

import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mnn.Android.R;

import net.sydalor.android.appcheck.AppCheckController;
import net.sydalor.android.appcheck.AppCheckToken;
import net.sydalor.android.appcheck.TokenStorage;
import net.sydalor.android.appevents.AccessTokenAppIdPair;
import net.sydalor.android.appevents.AppEvent;
import net.sydalor.android.appevents.AppEventQueue;
import net.sydalor.android.appevents.AppEventStore;
import androidx.media3.exoplayer.util.EventLogger;
import net.sydalor.android.appevents.IndexMap;
import net.sydalor.android.collections.AppEventCollection;
import net.sydalor.android.components.LazyValue;
import net.sydalor.android.adshield.ConsentHandler;
import net.sydalor.android.core.AppEventsSettings;
import net.sydalor.android.core.LifecycleBinding;
import net.sydalor.android.core.LiveData;
import net.sydalor.android.cuepoints.CuePointData;
import net.sydalor.android.cues.MetadataCue;
import net.sydalor.android.dates.DateUtils;
import net.sydalor.android.dispatch.TagCallback;
import net.sydalor.android.enums.Enums;
import net.sydalor.android.fonts.FontTarget;
import net.sydalor.android.graph.BatchCompletion;
import net.sydalor.android.graph.RequestBatch;
import net.sydalor.android.graph.RequestCallback;
import net.sydalor.android.graph.RequestResponse;
import net.sydalor.android.holders.DaggerModule;
import net.sydalor.android.bridge.WorkGenerationId;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metadata.DateRangeMetadata;
import net.sydalor.android.metadata.ProgramDateTimeMetadata;
import net.sydalor.android.metadata.TimedMetadata;
import net.sydalor.android.observables.StateSnapshot;
import net.sydalor.android.observables.StateUpdate;
import net.sydalor.android.playlist.PlaylistItemCallbackController;
import net.sydalor.android.safety.CrashGuard;
import net.sydalor.android.scheduling.WorkStopper;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tasks.Completer;
import net.sydalor.android.timedmetadata.CueTracker;
import net.sydalor.android.timedmetadata.MetadataScheduler;
import net.sydalor.android.playerui2.PlaybackViewModel;
import net.sydalor.android.webplayer.CueBridge;
import net.sydalor.android.webview.GuardedWebView;
import net.sydalor.android.workers.ExecutionListener;
import net.sydalor.android.workers.WorkProcessor;
import net.sydalor.android.workers.WorkToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run, and with it what target and payload must be; the
     * two-argument constructor fixes it at 12.
     */
    public final int opcode;
    public final Object target;
    public final Object payload;

    /**
     * All fields are final, so an instance always runs the same job on the same objects, and
     * running it again repeats that job.
     */
    public TaskRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            // Schedules newly arrived timed-metadata tags as player messages. The payload list
            // itself is trimmed of every tag already in receivedTags, and the remaining tags are
            // appended there, so a tag delivered twice is scheduled only once; what counts as the
            // same tag is decided by TimedMetadata equality.
            case 0: {
                TagCallback callback = (TagCallback) this.target;
                List tags = (ArrayList) this.payload;
                MetadataScheduler owner = (MetadataScheduler) callback.owner;
                CueTracker cueTracker = owner.cueTracker;
                ArrayList previousTags = owner.receivedTags;
                tags.removeAll(previousTags);
                ArrayList newTags = new ArrayList<>(tags);
                previousTags.addAll(newTags);
                // Tags are recorded as received even when no player is attached, so a later call
                // will not schedule them either.
                if (owner.playerHolder != null) {
                    for (TimedMetadata tag : (ArrayList<TimedMetadata>) newTags) {
                        boolean isProgramDateTimeTag = tag.getType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                        boolean isDateRangeTag = tag.getType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                        long tagTimeMs;
                        if (isProgramDateTimeTag) {
                            ProgramDateTimeMetadata programDateTime = (ProgramDateTimeMetadata) tag;
                            // Program date-time tags are placed by wall clock relative to the
                            // stream start. For example, a date of 10:00:05.000 with startTimeMs
                            // at 10:00:00.000 gives 5000 ms.
                            tagTimeMs = programDateTime.date.getTime() - owner.startTimeMs;
                            double seconds = programDateTime.positionSeconds;
                            MetadataCue cue = new MetadataCue(seconds);
                            // Cues under one second are handled at once; later ones wait in
                            // pendingCues.
                            if (seconds < 1.0) {
                                cueTracker.handleCue(cue);
                            } else {
                                cueTracker.pendingCues.add(cue);
                            }
                        } else if (isDateRangeTag) {
                            DateRangeMetadata dateRange = (DateRangeMetadata) tag;
                            double seconds = dateRange.positionSeconds;
                            Date date = dateRange.date;
                            // Without a date the position is used instead. The cast binds to
                            // seconds, so it is truncated to whole seconds before scaling: 2.7 s
                            // gives 2000 ms.
                            tagTimeMs = date != null ? date.getTime() - owner.startTimeMs : (long) seconds * 1000L;
                            MetadataCue cue = new MetadataCue(seconds);
                            if (seconds < 1.0) {
                                cueTracker.handleCue(cue);
                            } else {
                                cueTracker.pendingCues.add(cue);
                            }
                        } else {
                            // Other tag types use the same truncation, so 4.9 s becomes 4000 ms.
                            tagTimeMs = 1000L * (long) tag.positionSeconds;
                        }
                        ArrayList pendingMessages = owner.pendingMessages;
                        // The message targets the owner at tagTimeMs and is kept after delivery,
                        // so playback reaching that position again can deliver it again.
                        PlayerMessage message = owner.playerHolder.player.createMessage(owner).setPosition(tagTimeMs)
                                .setDeleteAfterDelivery(false);
                        DaggerModule looperHolder = PlaybackLooper.looperHolder;
                        // Delivery happens on the main thread. The sent message, carrying the tag
                        // as its payload, is kept in pendingMessages.
                        pendingMessages.add(message.setLooper(Looper.getMainLooper()).setPayload(tag).send());
                    }
                }
                return;
            }
            // Shows a three-line error under the date field: the invalid-format text, the expected
            // pattern, and today's date written in the field's DateFormat as an example.
            case 1: {
                Object[] exampleArgs = new Object[1];
                g watcher = (g) this.target;
                Object[] formatArgs = new Object[1];
                String format = (String) this.payload;
                TextInputLayout textInputLayout = watcher.b;
                DateFormat dateFormat = watcher.d;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                String useFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
                // Spaces become non-breaking spaces so the pattern and the example are not split
                // across lines.
                formatArgs[0] = format.replace(' ', '\u00a0');
                String useMessage = String.format(useFormat, formatArgs);
                String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
                exampleArgs[0] = dateFormat.format(new Date(DateUtils.getTodayCalendar().getTimeInMillis())).replace(' ', '\u00a0');
                textInputLayout.setError(invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, exampleArgs));
                watcher.a();
                return;
            }
            // Loads the stored App Check token into controller.cachedToken. It then completes the
            // Completer with null whether or not a token was found, so waiters are released even
            // on failure.
            case 2: {
                AppCheckController controller = (AppCheckController) this.target;
                Completer completer = (Completer) this.payload;
                TokenStorage storage = controller.storage;
                String tag = TokenStorage.logger.tag;
                LazyValue preferences = storage.sharedPreferences;
                String type = ((SharedPreferences) preferences.get())
                        .getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                String value = ((SharedPreferences) preferences.get())
                        .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                AppCheckToken token = null;
                // Both the type and the value must be stored. If either is missing, nothing is
                // parsed and cachedToken keeps its previous value.
                if (type != null && value != null) {
                    try {
                        if (type == null) {
                            throw new NullPointerException("Name is null");
                        }
                        int tokenType;
                        // Only the two type names written by case 3 are accepted. Any other name
                        // throws IllegalArgumentException, which is handled below.
                        if (type.equals("DEFAULT_APP_CHECK_TOKEN")) {
                            tokenType = 1;
                        } else {
                            if (!type.equals("UNKNOWN_APP_CHECK_TOKEN")) {
                                throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType."
                                        .concat(type));
                            }
                            tokenType = 2;
                        }
                        int ordinal = Enums.ordinalOf(tokenType);
                        // Ordinal 0 reads the stored string as a serialized token and ordinal 1 as
                        // a raw token; any other ordinal only logs.
                        if (ordinal == 0) {
                            token = AppCheckToken.fromSerialized(value);
                        } else if (ordinal == 1) {
                            token = AppCheckToken.fromRawToken(value);
                        } else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                        }
                    } catch (IllegalArgumentException e) {
                        // A bad stored entry is logged and both keys are removed, so the next load
                        // finds nothing instead of failing again. This catch also covers an
                        // IllegalArgumentException thrown while the value is being parsed.
                        Log.e(tag,
                                ToStringHelper.builderOf("Failed to parse TokenType of stored token  with type [", type,
                                "] with exception: ").append(e.getMessage()).toString(), null);
                        ((SharedPreferences) preferences.get()).edit()
                                .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                    }
                }
                if (token != null) {
                    controller.cachedToken = token;
                }
                completer.setResult(null);
                return;
            }
            // Saves a token under the same two keys that case 2 reads. The type string written
            // with it tells case 2 how to read the value back.
            case 3: {
                AppCheckController controller = (AppCheckController) this.target;
                AppCheckToken tokenBundle = (AppCheckToken) this.payload;
                LazyValue preferences = controller.storage.sharedPreferences;
                if (tokenBundle instanceof AppCheckToken) {
                    SharedPreferences.Editor editor = ((SharedPreferences) preferences.get()).edit();
                    String str;
                    try {
                        // The stored value is a JSON object with token, receivedAt and expiresIn.
                        // If building it fails, null is written as the value while the type is
                        // still set.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("token", tokenBundle.rawToken);
                        jSONObject.put("receivedAt", tokenBundle.receivedAt);
                        jSONObject.put("expiresIn", tokenBundle.expiresIn);
                        str = jSONObject.toString();
                    } catch (JSONException e) {
                        Log.e("net.sydalor.android.x50.b", "Could not serialize token: " + e.getMessage());
                        str = null;
                    }
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", str)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply();
                } else {
                    ((SharedPreferences) preferences.get()).edit()
                            .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", tokenBundle.rawToken)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                }
                return;
            }
            case 4:
                ((FontTarget) this.target).setTypeface((Typeface) this.payload);
                return;
            // Logs the fragment strict-mode violation and rethrows it, so it propagates out of run
            // on whatever thread executes this.
            case 5: {
                String fragmentName = (String) this.target;
                Violation violation = (Violation) this.payload;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            case 6: {
                // Opcodes 6 and 7 hand a snapshot or an update to the matching
                // LifecycleBinding.dispatch overload.
                StateSnapshot snapshot = (StateSnapshot) this.target;
                ((LifecycleBinding) this.payload).dispatch(snapshot);
                return;
            }
            case 7: {
                StateUpdate update = (StateUpdate) this.target;
                ((LifecycleBinding) this.payload).dispatch(update);
                return;
            }
            case 8:
                MediaCodecRenderer.a((MediaCodecRenderer) this.target, (FormatHolder) this.payload);
                return;
            case 9: {
                // Exposes the controller to scripts in the web view under the global name
                // SDKPlaylistItemCallbackController, which page scripts must use exactly.
                PlaylistItemCallbackController controller = (PlaylistItemCallbackController) this.target;
                ((GuardedWebView) this.payload)
                        .addJavascriptInterface(controller, "SDKPlaylistItemCallbackController");
                return;
            }
            case 11: {
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkGenerationId generationId = (WorkGenerationId) this.payload;
                // Each outer listener is told that the generation finished, with false. Holding
                // processor.lock keeps other code that takes the same lock from changing the
                // listener list during the loop.
                synchronized (processor.lock) {
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.outerListeners) {
                        listener.onExecuted(generationId, false);
                    }
                }
                return;
            }
            // Delivers a finished request batch. Each request's own callback first gets its paired
            // response, then every batch-level completion action runs, so batch completions always
            // follow all individual callbacks.
            case 12: {
                ArrayList pairs = (ArrayList) this.payload;
                RequestBatch requests = (RequestBatch) this.target;
                Intrinsics.checkNotNullParameter(requests, "$requests");
                for (Pair pair : (ArrayList<Pair>) pairs) {
                    RequestCallback callback = (RequestCallback) pair.first;
                    Object second = pair.second;
                    // A null response throws here before its callback runs, and the remaining
                    // pairs and completions are then skipped.
                    Intrinsics.checkNotNullExpressionValue(second, "pair.second");
                    callback.onCompleted((RequestResponse) second);
                }
                for (BatchCompletion completion : (ArrayList<BatchCompletion>) requests.callbacks) {
                    completion.action.run();
                }
                return;
            }
            case 13:
                DownloadHelper.b((DownloadHelper) this.target, (IOException) this.payload);
                return;
            case 14:
                DownloadHelper.e((DownloadHelper) this.target, (DownloadHelper.Callback) this.payload);
                return;
            case 16: {
                // Exposes the cue bridge to the web view under the global name WebResultHandler,
                // which page scripts use to reach it.
                CueBridge cueBridge = (CueBridge) this.target;
                ((GuardedWebView) this.payload).addJavascriptInterface(cueBridge, "WebResultHandler");
                return;
            }
            // Turns a JSON array of cue objects from the web player into CuePointData and
            // publishes the result to every registered view model. The JSON is parsed again for
            // each view model.
            case 17: {
                CueBridge cueBridge = (CueBridge) this.target;
                String json = (String) this.payload;
                for (PlaybackViewModel playbackViewModel : (HashSet<PlaybackViewModel>) cueBridge.viewModels) {
                    ArrayList cuePointData;
                    // A null string or malformed JSON produces an empty cue list rather than an
                    // error.
                    if (json != null) {
                        JSONArray array;
                        try {
                            array = new JSONArray(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            array = null;
                        }
                        if (array != null) {
                            cuePointData = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    CuePointData cue;
                                    if (jsonObject == null) {
                                        cue = null;
                                    } else {
                                        // A missing begin becomes an empty string and is kept as
                                        // is. End is set only when its key exists, and text and
                                        // cueType default to null. An element that isn't a JSON
                                        // object is skipped.
                                        String begin = jsonObject.optString("begin");
                                        String end = null;
                                        if (jsonObject.has("end")) {
                                            end = jsonObject.optString("end");
                                        }
                                        String text = jsonObject.optString("text", null);
                                        String cueType = jsonObject.optString("cueType", null);
                                        cue = new CuePointData(begin, end, text, cueType);
                                    }
                                    cuePointData.add(cue);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            cuePointData = null;
                        }
                    } else {
                        cuePointData = null;
                    }
                    Double durationValue = (Double) playbackViewModel.durationSeconds.getValue();
                    double duration;
                    // Without a known duration, every percentage resolves to 0 seconds.
                    if (durationValue != null) {
                        duration = durationValue;
                    } else {
                        duration = 0.0;
                    }
                    LiveData captionTracks = playbackViewModel.captionTracks;
                    ArrayList cues = cuePointData != null ? new ArrayList<>(cuePointData) : new ArrayList<>();
                    // Percentage positions are converted to seconds of the current duration
                    for (int i = 0; i < cues.size(); i++) {
                        CuePointData currentCue = (CuePointData) cues.get(i);
                        String start = currentCue.begin;
                        String end = currentCue.end;
                        // Only a begin containing '%' triggers conversion, and end is converted
                        // only then. Example: with a duration of 200 s, begin "25%" and end "75%"
                        // become "50.0" and "150.0". A begin of "12" leaves both values untouched,
                        // even if end is a percentage.
                        if (start.contains("%")) {
                            double startSeconds = Double.parseDouble(currentCue.begin.replace("%", "")) * duration / 100.0;
                            if (end != null && end.contains("%")) {
                                end = String.valueOf(Double.parseDouble(end.replace("%", "")) * duration / 100.0);
                            }
                            cues.set(i, new CuePointData(String.valueOf(startSeconds), end, currentCue.text, currentCue.cueType));
                        }
                    }
                    captionTracks.setValue(cues);
                }
                return;
            }
            case 18: {
                WorkStopper stopper = (WorkStopper) this.target;
                WorkToken workToken = (WorkToken) this.payload;
                ((ConsentHandler) stopper.handler).stopWork(workToken, 3);
                return;
            }
            // Adds an app event to its session's queue and decides when to flush. The work is
            // skipped while CrashGuard has AppEventQueue flagged, and any Throwable is handed to
            // CrashGuard instead of escaping run.
            case 19: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.target;
                AppEvent appEvent = (AppEvent) this.payload;
                if (!CrashGuard.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                        AppEventCollection eventCollection;
                        AppEventCollection collection = eventCollection = AppEventQueue.eventCollection;
                        // The collection is locked while the event is added. If no session events
                        // exist for the key, the event is dropped.
                        synchronized (eventCollection) {
                            IndexMap events = collection.getSessionEvents(accessTokenAppId);
                            if (events != null) {
                                events.add(appEvent);
                            }
                        }
                        String tag = EventLogger.TAG;
                        // More than 100 queued events force an immediate flush unless flushing is
                        // explicit-only. Otherwise a flush is scheduled 15 seconds out if none is
                        // pending, so with EXPLICIT_ONLY the timed flush is still scheduled.
                        if (AppEventsSettings.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                                && AppEventQueue.eventCollection.getEventCount() > 100) {
                            AppEventQueue.flush(FlushReason.EVENT_THRESHOLD);
                        } else if (AppEventQueue.scheduledFlush == null) {
                            AppEventQueue.scheduledFlush = AppEventQueue.executor.schedule(AppEventQueue.flushRunnable,
                                    15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(AppEventQueue.class, th);
                    }
                }
                return;
            }
            // Writes the events to persistent storage under the same CrashGuard rules as case 19.
            case 20: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.target;
                IndexMap indexMap = (IndexMap) this.payload;
                if (!CrashGuard.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        AppEventStore.persistEvents(accessTokenAppId, indexMap);
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(AppEventQueue.class, th);
                    }
                }
                return;
            }
            // Reports which SDK kits are on the classpath. fb_sdk_initialize is logged only when
            // that set differs from the one stored last time.
            case 21: {
                Context context = (Context) this.target;
                EventLogger logger = (EventLogger) this.payload;
                Bundle params = new Bundle();
                String[] kitClassNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] kitKeys = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                // One bit per kit found on the classpath
                int kitsBitmask = 0;
                // The two arrays are parallel and the bound 11 matches their length, so bit i
                // stands for kitClassNames[i]. Example: if only Core and Login are found, bits 0
                // and 1 are set, giving 3.
                for (int i = 0; i < 11; i++) {
                    String className = kitClassNames[i];
                    String key = kitKeys[i];
                    try {
                        Class.forName(className);
                        params.putInt(key, 1);
                        kitsBitmask |= 1 << i;
                    } catch (ClassNotFoundException e) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The stored mask is updated before the event is logged. A missing stored mask
                // reads as 0, so finding no kits on the first run logs nothing.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
                    logger.logEvent(params, "fb_sdk_initialize");
                }
                return;
            }
            // Reached by every opcode without its own case, such as 10, 15 or anything above 21.
            // It logs a login heartbeat under the same CrashGuard rules as case 19.
            default: {
                com.facebook.login.m loginLogger = (com.facebook.login.m) this.target;
                Bundle bundle = (Bundle) this.payload;
                if (!CrashGuard.isObjectCrashing(com.facebook.login.m.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(loginLogger, "this$0");
                        Intrinsics.checkNotNullParameter(bundle, "$bundle");
                        loginLogger.b.b(bundle, "fb_mobile_login_heartbeat");
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(com.facebook.login.m.class, th);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds the opcode-12 job. The payload holds the (callback, response) pairs, and requests
     * supplies the batch-level completions that run after them.
     */
    public TaskRunnable(ArrayList payload, RequestBatch requests) {
        this.opcode = 12;
        this.payload = payload;
        this.target = requests;
    }
}
