/*
 * Each instance pairs a target object with an integer classId, and each interface method casts the
 * target to the type it needs and forwards the call to it. Methods that serve several roles switch
 * on classId to choose the cast and the call, so an instance only works when its id matches the
 * target's real type; a mismatch ends in ClassCastException. A few methods do real work: posting a
 * gzip-compressed JSON event payload over HTTP and turning the reply into a status, redirect URL
 * or wait time; filling in ad request targeting; refreshing the top stories or local news screens;
 * and reading a binary tensor file, renaming its tensors and passing the resulting mapping to
 * every model entry. Instances hold only the two final fields, and the methods otherwise read
 * static holders such as SegmentsHolder, WelredorHolder and ModelMapping.
 */
package net.sydalor.android.coroutine2;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.ArticleGoogleAd;
import com.torvalix.app.core.common.model.connection.ConnectionState;
import com.torvalix.app.ui.sections.LocalNewsFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;
import com.torvalix.app.util.InfeedAdSlotManager$Screen;
import com.google.firebase.encoders.EncodingException;
import com.welredor.android.Welredor;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.ads4.BackendResponse;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder;
import net.sydalor.android.adrequest.AdTargeting;
import net.sydalor.android.api.ApiClient;
import net.sydalor.android.welredor.WelredorHolder;
import net.sydalor.android.callbacks.InfeedAdSlotTracker;
import net.sydalor.android.callbacks5.DispatchLambda;
import net.sydalor.android.callbacks5.MultiCallback;
import net.sydalor.android.callbacks5.ValueFunction;
import net.sydalor.android.connection.ConnectionStateEvent;
import net.sydalor.android.crash.CrashGuard;
import net.sydalor.android.dispatch9.CallbackDispatcher;
import net.sydalor.android.encoding.EncoderConfig;
import net.sydalor.android.encoding.JsonEncoder;
import org.greenrobot.eventbus.EventBus;
import net.sydalor.android.events.ResultEvent;
import net.sydalor.android.helpers4.FileDownloadTask;
import net.sydalor.android.helpers4.HelperListener;
import net.sydalor.android.interop.NativeUtils;
import net.sydalor.android.au0.BiFunction2;
import net.sydalor.android.storage.IdentitiesCallback;
import net.sydalor.android.storage.LoggingCallback;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.matches.CharsetHolder;
import net.sydalor.android.model.ModelEntry;
import net.sydalor.android.model.ModelMapping;
import net.sydalor.android.util3.Tensor;
import net.sydalor.android.util3.TensorOps;
import net.sydalor.android.option.Result2;
import kotlin.Pair;
import net.sydalor.android.payload.EventPayload;
import net.sydalor.android.payload.ResponseParser;
import net.sydalor.android.player3.PlayerPool;
import net.sydalor.android.playerutils.PlayerController;
import net.sydalor.android.progress.LongMapper;
import net.sydalor.android.progress.ProgressHolder;
import net.sydalor.android.providers.StringProvider;
import net.sydalor.android.queryengine.QueryStatesBase;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.scrolling.ScrollController;
import net.sydalor.android.segments.SegmentsHolder;
import net.sydalor.android.sources.SourceListener;
import net.sydalor.android.text.ClassListReader;
import net.sydalor.android.transport.TransportConfig;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.viewbinding.MultiRootBinding;

import org.json.JSONArray;
import org.json.JSONObject;

// Merged synthetic lambda wrappers.
public final class SeekHolder implements Function, BiFunction, HelperListener, Predicate, Consumer, BiPredicate,
        SourceListener, ProgressHolder.ProgressCallback, ResultEvent.EventListener,
        DFPBannerEventHandler.DFPConfigListener {
    // Selects which wrapped function the dispatch methods forward to.
    public final int classId;
    /**
     * The wrapped object; its runtime type depends on which method is called and, for the
     * switching methods, on classId, since every method casts it without checking first.
     */
    public final Object target;

    /**
     * Both fields are fixed here and never change, so one instance always forwards to the same
     * target along the same branch.
     */
    public SeekHolder(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Ignores classId and always treats the target as a LongMapper, passing the value through
     * unchanged.
     */
    @Override // ProgressHolder.ProgressCallback
    public long convert(long j) {
        return ((LongMapper) this.target).map(j);
    }

    @Override // Consumer
    public void accept(Object obj) {
        // Ids 11 and 16 go to a LoggingCallback, 13 and 17 to an IdentitiesCallback, and 12 to a
        // MultiCallback; 14 and every unlisted id fall through to CallbackDispatcher, so an
        // unknown id fails only if the target is not a dispatcher.
        switch (this.classId) {
            case 11:
                ((LoggingCallback) this.target).invoke(obj);
                return;
            case 12:
                ((MultiCallback) this.target).invoke(obj);
                return;
            case 13:
                ((IdentitiesCallback) this.target).invoke(obj);
                return;
            case 14:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
            case 16:
                ((LoggingCallback) this.target).invoke(obj);
                return;
            case 17:
                ((IdentitiesCallback) this.target).invoke(obj);
                return;
            default:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
        }
    }

    @Override // BiFunction
    public Object apply(Object obj, Object obj2) {
        // Both branches call the same DispatchLambda; id 18 also casts the first argument to Pair,
        // so a non-Pair first argument throws ClassCastException before the lambda runs, while the
        // default branch accepts any non-null pair of arguments.
        switch (this.classId) {
            case 18:
                DispatchLambda dispatchLambda = (DispatchLambda) this.target;
                Pair p0 = (Pair) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (Pair) dispatchLambda.invoke(p0, obj2);
            default:
                DispatchLambda dispatchLambda2 = (DispatchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                Intrinsics.checkNotNullParameter(obj2, "p1");
                return (Pair) dispatchLambda2.invoke(obj, obj2);
        }
    }

    @Override // SourceListener
    public final void onRefresh() {
        // Id 22 means the target is a LocalNewsFragment and only the spinner is stopped; every
        // other id treats the target as a TopStoriesFragment and reloads its content.
        int i2 = this.classId;
        Object obj = this.target;
        switch (i2) {
            case 22:
                LocalNewsFragment localNewsFragment = (LocalNewsFragment) obj;
                MultiRootBinding multiRootBinding = localNewsFragment.binding;
                // Throws if the fragment's binding has already been cleared, so this must only run
                // while the view exists.
                Intrinsics.checkNotNull(multiRootBinding);
                ((SwipeRefreshLayout) multiRootBinding.promptContainer).setRefreshing(false);
                return;
            default:
                TopStoriesFragment topStoriesFragment = (TopStoriesFragment) obj;
                PlayerPool playerPool = topStoriesFragment.jwPlayerPool;
                // The player pool is a late-initialized property; the call below always throws, so
                // the following throw is never reached.
                if (playerPool == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jwPlayerPool");
                    throw null;
                }
                // Players are released on every refresh, online or not, before any new content is
                // requested.
                playerPool.releaseAll();
                // Only when the player view model reports being online is the connection state set
                // back to GOOD and the list reloaded; otherwise nothing is fetched.
                if (topStoriesFragment.getPlayerViewModel().isOnline()) {
                    topStoriesFragment.getPlayerViewModel().setConnectionState(new ConnectionStateEvent(ConnectionState.GOOD));
                    topStoriesFragment.getMainViewModel().loaded = false;
                    // Any running scroll controller is stopped and the field cleared, so the
                    // reloaded list starts without the old controller attached.
                    ScrollController scrollController = topStoriesFragment.scrollController;
                    if (scrollController != null) {
                        scrollController.stop(3);
                    }
                    topStoriesFragment.scrollController = null;
                    topStoriesFragment.getMainViewModel().loaded = false;
                    // Refetches stories, passing the current value of the player view model's
                    // state flow as the Boolean argument.
                    TopStoriesFragment.fetchStories$default(topStoriesFragment, null, null, false, false, (Boolean) topStoriesFragment.getPlayerViewModel().state.flow.getValue(), false, 43);
                    Map map = InfeedAdSlotTracker.adSlotsByScreen;
                    // Clears the in-feed ad slot tracking for the top news screen, so ad slots are
                    // tracked again for the reloaded list.
                    InfeedAdSlotTracker.resetScreen(InfeedAdSlotManager$Screen.TOP_NEWS);
                } else {
                    // When offline, a no-connection message is shown only if the fragment still
                    // has its activity.
                    MainActivity mainActivity = topStoriesFragment.mainActivity;
                    if (mainActivity != null) {
                        ActivityHelper.showNoConnection(mainActivity);
                    }
                }
                // The pull-to-refresh spinner is stopped on both paths; a null binding just skips
                // this step.
                FragmentPageBinding fragmentPageBinding = topStoriesFragment.binding;
                if (fragmentPageBinding != null) {
                    fragmentPageBinding.refresh.setRefreshing(false);
                    return;
                }
                return;
        }
    }

    /**
     * Posts the request payload as gzip-compressed JSON and returns a BackendResponse of status
     * code, redirect URL and wait time in milliseconds; connection failures become 500 and
     * encoding or write failures become 400, while failures after the body is sent propagate as
     * IOException.
     */
    public BackendResponse send(PlayerController request) throws IOException {
        TransportConfig target = (TransportConfig) this.target;
        URL url = (URL) request.url;
        String str = "Making request to: %s";
        String className = "CctTransportBackend";
        // 4 is Log.INFO, so the URL is formatted and logged only when info logging is enabled for
        // this tag.
        if (Log.isLoggable("TRuntime." + className, 4)) {
            Log.i("TRuntime." + className, String.format(str, url));
        }
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // TransportConfig held as target.
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(target.readTimeoutMs);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the code below and
        // come back to the caller with the Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The API key header is optional and is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while writing the request body are turned into status codes.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            ApiClient client = target.client;
            EventPayload input = (EventPayload) request.payload;
            // The writer chain is JSON encoder, BufferedWriter, OutputStreamWriter, gzip, then the
            // connection, so the payload is compressed as it is written.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig encoderConfig = (EncoderConfig) client.encoding;
            JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, encoderConfig.first, encoderConfig.second, encoderConfig.third, encoderConfig.fourth);
            jsonEncoder.encode(input);
            jsonEncoder.finish();
            // The BufferedWriter is not one of the try resources; without this flush its buffered
            // text would never reach the gzip stream before that stream is closed and writes its
            // trailer.
            jsonEncoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            NativeUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            NativeUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }
        // Reading the status sends the request; an IOException here is not caught and reaches the
        // caller.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = Integer.valueOf(responseCode);
        String tag = "CctTransportBackend";
        String str2 = "Status Code: %d";
        if (Log.isLoggable("TRuntime." + tag, 4)) {
            Log.i("TRuntime." + tag, String.format(str2, statusCode));
        }
        NativeUtils.logDebug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        NativeUtils.logDebug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // A missing Location header makes the URL constructor throw MalformedURLException, which
        // the caller receives.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Statuses other than 200 and the three redirect codes carry no URL and a wait time of 0.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        // The body is decompressed only when the response declares gzip encoding; otherwise the
        // raw stream is parsed.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            // Only the wait time is kept from the parsed response; the status returned is always
            // 200 on this path.
            long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
            return new BackendResponse(responseCode, null, waitMillis);
        }
    }

    /**
     * Fills in ad request targeting from the ArticleGoogleAd target; the bid argument is not read.
     */
    @Override // DFPBannerEventHandler.DFPConfigListener
    public void configure(AdManagerAdView adManagerView, Builder requestBuilder, POBBid pOBBid) {
        ArticleGoogleAd ad = (ArticleGoogleAd) this.target;
        Intrinsics.checkNotNullParameter(adManagerView, "<unused var>");
        Intrinsics.checkNotNullParameter(requestBuilder, "requestBuilder");
        // Defaults are applied first, so the keys added below are layered on top of them.
        AdTargeting.applyDefaults(requestBuilder);
        // Every request gets exactly one environment value, production or staging, depending on
        // the ad.
        if (ad.isProduction()) {
            requestBuilder.addCustomTargeting("environment", "production");
        } else {
            requestBuilder.addCustomTargeting("environment", "staging");
        }
        CollectionsKt.joinToString((Iterable) ad.getTargetingTags(), ",", "[", "]", -1, "...", null);
        LogTree.debug(new Object[0]);
        List<String> targetingTags = ad.getTargetingTags();
        // Tags, page type and segments are added only when present and non-empty, so an empty list
        // or string leaves the key out entirely.
        if (targetingTags != null && !targetingTags.isEmpty()) {
            requestBuilder.addCustomTargeting("tags", targetingTags);
        }
        String targetingPageType = ad.getTargetingPageType();
        if (targetingPageType != null && targetingPageType.length() != 0) {
            requestBuilder.addCustomTargeting("page_type", targetingPageType);
        }
        // The segment list is read from a static holder shared by all ad requests, not from the ad
        // itself.
        List list = SegmentsHolder.segments;
        if (list != null && !list.isEmpty()) {
            requestBuilder.addCustomTargeting("vnd_prx_segments", list);
        }
        // Welredor must be set in WelredorHolder before ads are configured, or this throws
        // UninitializedPropertyAccessException.
        Welredor welredor = WelredorHolder.welredor;
        if (welredor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welredor");
            throw null;
        }
        Objects.toString(welredor.getCurrentSegments());
        LogTree.debug();
        Welredor welredor2 = WelredorHolder.welredor;
        if (welredor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welredor");
            throw null;
        }
        List<Integer> currentSegments = welredor2.getCurrentSegments();
        if (currentSegments != null && !currentSegments.isEmpty()) {
            // Segment ids are joined with commas and no brackets, with -1 meaning no limit; for
            // example [3, 17] becomes "3,17".
            requestBuilder.addCustomTargeting("welredor", CollectionsKt.joinToString((Iterable) currentSegments, ",", "", "", -1, "...", null));
        }
        ad.getCategory();
        LogTree.debug();
        String category = ad.getCategory();
        // The category is added last and only when it is non-empty.
        if (category != null && category.length() != 0) {
            requestBuilder.addCustomTargeting("category", category);
        }
    }

    @Override // Predicate
    public boolean test(Object obj) {
        // The dispatcher's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException.
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Boolean) callbackDispatcher.invoke(obj);
    }

    /**
     * Forwards every result event to the EventBus target; the event must also be an
     * EventBus.Payload or the cast fails.
     */
    @Override // ResultEvent.EventListener
    public void handle(ResultEvent resultEvent) {
        ((EventBus) this.target).dispatch((EventBus.Payload) resultEvent);
    }

    @Override // HelperListener
    public void loadModel(File file) {
        // The target is the list of model entries that will receive the loaded mapping.
        ArrayList<ModelEntry> arrayList = (ArrayList<ModelEntry>) this.target;
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap staticToServerMap = ModelMapping.staticToServerMap;
        HashMap<String, Tensor> tensors = null;
        // Parsing is skipped entirely while CrashGuard marks TensorOps as crashing, leaving
        // tensors null so nothing is loaded.
        if (!CrashGuard.isCrashing(TensorOps.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                int numBytes = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[numBytes];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // File layout: a 4-byte little-endian length N, then N bytes of JSON mapping each
                // tensor name to its shape array, then little-endian float32 data for each tensor;
                // files shorter than the header or JSON yield nothing.
                if (numBytes >= 4) {
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int namesLength = wrap.getInt();
                    // offset now points to the first byte after the JSON header, where the first
                    // tensor's data starts.
                    int offset = namesLength + 4;
                    if (numBytes >= offset) {
                        String str = new String(bytes, 4, namesLength, CharsetHolder.charset);
                        JSONObject jSONObject = new JSONObject(str);
                        JSONArray jSONArray = jSONObject.names();
                        int length = jSONArray.length();
                        String[] strArr = new String[length];
                        for (int i2 = 0; i2 < length; i2++) {
                            strArr[i2] = jSONArray.getString(i2);
                        }
                        // Names are sorted so data blocks are read in ascending name order; the
                        // file must store the tensors in that same order.
                        ArraysKt.sort(strArr);
                        HashMap<String, Tensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (int i4 = 0; i4 < length; i4++) {
                            String str2 = strArr[i4];
                            if (str2 != null) {
                                JSONArray jSONArray2 = jSONObject.getJSONArray(str2);
                                int length2 = jSONArray2.length();
                                int[] iArr = new int[length2];
                                // The element count is the product of the shape's dimensions,
                                // starting from 1, so an empty shape reads one value.
                                int i5 = 1;
                                for (int i6 = 0; i6 < length2; i6++) {
                                    int i7 = jSONArray2.getInt(i6);
                                    iArr[i6] = i7;
                                    i5 *= i7;
                                }
                                // Each element is a 4-byte float; for example shape [2, 3] gives 6
                                // elements, or 24 bytes.
                                int i8 = i5 * 4;
                                int i10 = offset + i8;
                                // If any tensor runs past the end of the file, the whole result is
                                // discarded rather than kept as a partial set.
                                if (i10 > numBytes) {
                                    complete = false;
                                    break;
                                }
                                ByteBuffer wrap2 = ByteBuffer.wrap(bytes, offset, i8);
                                wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(iArr);
                                // Copies exactly the element count of floats into the new tensor's
                                // data array.
                                wrap2.asFloatBuffer().get(tensor.data, 0, i5);
                                parsed.put(str2, tensor);
                                // Advances past this tensor's block so the next name reads the
                                // bytes that follow it.
                                offset = i10;
                            }
                        }
                        if (complete) {
                            tensors = parsed;
                        }
                    }
                }
            } catch (Exception ignored) {
                // An unreadable model file yields no tensors.
            } catch (Throwable th2) {
                CrashGuard.report(TensorOps.class, th2);
            }
        }
        // Second stage: tensor names found in staticToServerMap are replaced by their mapped
        // names, and names not in the map are kept as they are.
        HashMap<String, Tensor> renamed = null;
        if (tensors != null) {
            HashMap<String, Tensor> linkedHashMap2 = new HashMap<>();
            Map map3;
            if (!CrashGuard.isCrashing(ModelMapping.class)) {
                try {
                    map3 = ModelMapping.staticToServerMap;
                } catch (Throwable th3) {
                    CrashGuard.report(ModelMapping.class, th3);
                    map3 = null;
                }
            } else {
                map3 = null;
            }
            // Without a map, whether CrashGuard blocks it or reading it throws, complete is false
            // and no renamed map is kept even though the loop still copies entries.
            boolean complete = map3 != null;
            for (Map.Entry<String, Tensor> entry : tensors.entrySet()) {
                String key = entry.getKey();
                // A key that is present but mapped to null stops renaming and discards the result;
                // for example "w" mapped to "dense_w" is renamed, while an unlisted "b" stays "b".
                if (complete && map3.containsKey(entry.getKey())) {
                    key = (String) map3.get(entry.getKey());
                    if (key == null) {
                        complete = false;
                        break;
                    }
                }
                linkedHashMap2.put(key, entry.getValue());
            }
            if (complete) {
                renamed = linkedHashMap2;
            }
        }
        ModelMapping modelMapping = null;
        if (renamed != null) {
            // Building the mapping may reject the tensors; any exception just leaves nothing to
            // hand out.
            try {
                modelMapping = new ModelMapping(renamed);
            } catch (Exception ignored) {
                modelMapping = null;
            }
        }
        if (modelMapping != null) {
            // Each entry gets its own file name, built from the entry id, an underscore and the
            // result of ClassListReader.concat with the key and "_rule", inside the TensorOps
            // model directory.
            for (ModelEntry modelEntry : arrayList) {
                StringBuilder builder = new StringBuilder().append(modelEntry.id).append('_');
                String str3 = ClassListReader.concat(modelEntry.key, "_rule", builder);
                String str4 = modelEntry.url;
                com.pubmatic.sdk.common.ctaoverlay.a callback = new com.pubmatic.sdk.common.ctaoverlay.a(27, modelEntry, modelMapping);
                File file2 = new File(TensorOps.modelDirectory(), str3);
                // A download starts only when the entry has a URL and the file is not yet present;
                // the same callback object then receives the file.
                if (str4 != null && !file2.exists()) {
                    new FileDownloadTask(str4, file2, callback).execute(new String[0]);
                    continue;
                }
                // Existing files and entries without a URL go to the callback right away, so an
                // entry with no URL passes a path that may not exist.
                callback.a(file2);
            }
        }
    }

    @Override // BiPredicate
    public boolean test(Object obj, Object obj2) {
        // The BiFunction2's result is unboxed as Boolean, so a null result throws
        // NullPointerException; both arguments must be non-null.
        BiFunction2 biFunction2 = (BiFunction2) this.target;
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Boolean) biFunction2.invoke(obj, obj2);
    }

    @Override // Function
    public Object apply(Object obj) {
        // Ids 0 and 2 cast the result to QueryStatesBase, 1 to Boolean, 5 to Result2 and 3 to
        // Pair; ids 3 and 6 expect a StartupStepHandler target, while the rest expect a
        // StringProvider or ValueFunction.
        switch (this.classId) {
            case 0:
            case 2:
                StringProvider stringProvider = (StringProvider) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (QueryStatesBase) stringProvider.invoke(obj);
            case 1:
                StringProvider stringProvider2 = (StringProvider) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) stringProvider2.invoke(obj);
            case 3:
                StartupStepHandler startupStepHandler = (StartupStepHandler) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) startupStepHandler.invoke(obj);
            case 4:
            case 7:
            case 8:
            case 9:
            default:
                // Ids 4, 7, 8, 9 and any unlisted id call the ValueFunction with no null check and
                // expect a String result.
                return (String) ((ValueFunction) this.target).invoke(obj);
            case 5:
                StringProvider stringProvider3 = (StringProvider) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Result2) stringProvider3.invoke(obj);
            case 6:
                StartupStepHandler startupStepHandler2 = (StartupStepHandler) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) startupStepHandler2.invoke(obj);
            case 10:
                ValueFunction valueFunction = (ValueFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) valueFunction.invoke(obj);
            case 15:
                ValueFunction valueFunction2 = (ValueFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Id 15 returns the ValueFunction's result uncast, so any type can come back.
                return valueFunction2.invoke(obj);
            case 19:
                ValueFunction valueFunction3 = (ValueFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Id 19 expects the ValueFunction to return a Pair; any other result throws
                // ClassCastException.
                return (Pair) valueFunction3.invoke(obj);
        }
    }
}
