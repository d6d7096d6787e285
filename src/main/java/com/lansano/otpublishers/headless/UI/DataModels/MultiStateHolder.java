package com.lansano.otpublishers.headless.UI.DataModels;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import com.apollographql.apollo.api.http.HttpMethod;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.pal.zzhi;
import com.google.android.gms.internal.pal.zzhk;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.firebase.FirebaseException;
import com.jwplayer.pub.api.UiGroup;
import com.lansano.otpublishers.headless.UI.UIProperty.p;
import com.dorvolia.src.services.network.services.LiveCommentsApiService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.Bidi;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import mnn.Android.R;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.bx0.d0;
import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.debounce.c2;
import net.sydalor.android.debounce.k1;
import net.sydalor.android.queryengine.t0;
import net.sydalor.android.queryengine.u0;
import net.sydalor.android.queryengine.w0;
import net.sydalor.android.crdt.m0;
import net.sydalor.android.crdt.n0;
import net.sydalor.android.crdt.z;
import net.sydalor.android.h30.r;
import net.sydalor.android.ads4.ao0;
import net.sydalor.android.ads4.do0;
import net.sydalor.android.ads4.eu;
import net.sydalor.android.ads4.m41;
import net.sydalor.android.ads4.pk;
import net.sydalor.android.ads4.sf;
import net.sydalor.android.ads4.sj;
import net.sydalor.android.ads4.tp0;
import net.sydalor.android.ads4.x9;
import net.sydalor.android.compose6.t1;
import net.sydalor.android.nz.q;
import net.sydalor.android.ru.x;
import net.sydalor.android.compose4.o;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.dispatch11.b0;
import net.sydalor.android.dispatch11.e0;
import net.sydalor.android.proto2.af;
import net.sydalor.android.proto2.fb;
import net.sydalor.android.proto2.xd;
import net.sydalor.android.v6.c0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import net.sydalor.android.adshield.b1;
import net.sydalor.android.adshield.TextProperty;
import net.sydalor.android.adshield.r4;
import net.sydalor.android.adshield.t4;
import net.sydalor.android.adshield.w8;
import net.sydalor.android.xc.s;
import net.sydalor.android.xc.t;
import androidx.navigation.NavController;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements many callback and provider interfaces at once; each overridden method reads only the
 * slots that one particular constructor fills, so the interface an instance is handed out as
 * decides which constructor must have built it.
 */
public final class MultiStateHolder implements u0, net.sydalor.android.hs0.m, m41, e0, kotlin.Lazy,
        net.sydalor.android.p10.b, net.sydalor.android.p10.c, Callback {
    /**
     * Slot whose type depends on the constructor: for example an HttpMethod, a Layout, a Context,
     * a JSON object, a client, or the lock object of the listener registry.
     */
    public Object primary;
    /**
     * Slot whose type depends on the constructor: for example the request URL, a list of ascending
     * run end offsets, a latch, a stored failure, or a supplier function.
     */
    public Object secondary;
    /**
     * Slot whose type depends on the constructor: for example a request body or header list, a
     * per-run Bidi cache, a packed listener counter, or a lazily computed float.
     */
    public Object tertiary;
    /**
     * Slot whose type depends on the constructor: for example the builder's header list, a
     * computed-flags array, the active listener container, a results queue, or a navigation graph.
     */
    public Object quaternary;
    /**
     * Slot whose type depends on the constructor: for example an execution context, a reusable
     * char buffer, the spare listener container, a cached ViewModel, or a list of paragraphs.
     */
    public Object extra;
    /**
     * Filled only by getInstance on its first call and returned unchanged afterwards.
     */
    public static MultiStateHolder instance;

    /**
     * Stores the arguments in slot order; copy() relies on this order to produce the built-request
     * layout, with headers in tertiary and body in quaternary.
     */
    public MultiStateHolder(Object primary, Object secondary, Object tertiary, Object quaternary, Object extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }

    public MultiStateHolder() {
    }

    /**
     * Turns a built request, which keeps headers in tertiary and the body in quaternary, back into
     * the builder layout, which keeps the body in tertiary and the header list in quaternary. The
     * new builder gets its own header ArrayList, filled with the same header objects, so adding
     * headers to it leaves the source request unchanged.
     */
    public static MultiStateHolder copyRequest(MultiStateHolder request) {
        HttpMethod httpMethod = (HttpMethod) request.primary;
        String url = (String) request.secondary;
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(url, "url");
        MultiStateHolder builder = new MultiStateHolder(httpMethod, url);
        net.sydalor.android.su.c body = (net.sydalor.android.su.c) request.quaternary;
        // A null body leaves the builder's tertiary unset instead of storing null over it.
        if (body != null) {
            builder.tertiary = body;
        }
        List headers = (List) request.tertiary;
        Intrinsics.checkNotNullParameter(headers, "headers");
        ((ArrayList) builder.quaternary).addAll((Collection) headers);
        x executionContext = (x) request.extra;
        Intrinsics.checkNotNullParameter(executionContext, "executionContext");
        // Passes the request's execution context to d on the builder's default context (set by the
        // method/url constructor) and keeps the returned context.
        builder.extra = ((x) builder.extra).d(executionContext);
        return builder;
    }

    /**
     * Builds the fallback result that the connection callbacks put on the results queue, so a
     * consumer waiting on that queue still receives a value when the service call cannot complete.
     */
    public static b1 createFailureResult() {
        w8 builder = b1.M();
        builder.g(32768L);
        return (b1) builder.d();
    }

    /**
     * Restores a persisted queue: the SharedPreferences value under "topic_operation_queue" is
     * split on commas, and each non-empty item is appended in order to the ArrayDeque in
     * quaternary. For example the stored "a,b," splits with limit -1 into ["a", "b", ""], and the
     * empty item is dropped, giving the queue [a, b]. A stored value that contains no comma at all
     * loads nothing.
     */
    public static MultiStateHolder loadTopicQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        MultiStateHolder multiStateHolder = new MultiStateHolder();
        multiStateHolder.quaternary = new ArrayDeque<>();
        multiStateHolder.primary = sharedPreferences;
        multiStateHolder.secondary = "topic_operation_queue";
        multiStateHolder.tertiary = ",";
        multiStateHolder.extra = executor;
        // Clearing and refilling happen while holding the deque's monitor, so any code that also
        // synchronizes on the deque never sees it half loaded.
        synchronized (((ArrayDeque) multiStateHolder.quaternary)) {
            ((ArrayDeque) multiStateHolder.quaternary).clear();
            String string = ((SharedPreferences) multiStateHolder.primary).getString((String) multiStateHolder.secondary, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) multiStateHolder.tertiary)) {
                // The limit of -1 keeps trailing empty strings instead of discarding them; they
                // are then skipped by the isEmpty check below.
                String[] split = string.split((String) multiStateHolder.tertiary, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String item : split) {
                    if (!TextUtils.isEmpty(item)) {
                        ((ArrayDeque) multiStateHolder.quaternary).add(item);
                    }
                }
            }
        }
        return multiStateHolder;
    }

    /**
     * Runs the serializer check with an empty list of type-argument serializers, for classes that
     * take no type arguments.
     */
    public static void resolveEmptyArgs(MultiStateHolder multiStateHolder, net.sydalor.android.gr0.d kClass) {
        multiStateHolder.checkSerializer(kClass, CollectionsKt.emptyList());
    }

    /**
     * Creates the shared instance on the first call and fills every slot with the result of
     * net.sydalor.android.x6.k.a for one font resource and the same second argument. Both primary
     * and extra use inter_bold, and later calls return the same object without rebuilding it.
     */
    public static MultiStateHolder getInstance() {
        if (instance == null) {
            instance = new MultiStateHolder();
            instance.primary = net.sydalor.android.x6.k.a(R.font.inter_bold, net.sydalor.android.sl0.c.s);
            instance.secondary = net.sydalor.android.x6.k.a(R.font.inter_light, net.sydalor.android.sl0.c.s);
            instance.tertiary = net.sydalor.android.x6.k.a(R.font.inter_medium, net.sydalor.android.sl0.c.s);
            instance.quaternary = net.sydalor.android.x6.k.a(R.font.inter_regular, net.sydalor.android.sl0.c.s);
            instance.extra = net.sydalor.android.x6.k.a(R.font.inter_bold, net.sydalor.android.sl0.c.s);
        }
        return instance;
    }

    /**
     * Returns the start offset of a paragraph run, which is the end offset of the previous run
     * kept in the ascending list in secondary, or 0 for the first run. With ends [5, 12], run 1
     * starts at 5.
     */
    public int getRunOffset(int runIndex) {
        if (runIndex == 0) {
            return 0;
        }
        return ((Number) ((ArrayList) this.secondary).get(runIndex - 1)).intValue();
    }

    /**
     * Moves end backwards while the character before it is whitespace, and stops at start.
     * Whitespace here means space, newline, U+1680, U+2000 through U+200A except U+2007, U+205F
     * and U+3000. For example, with text "ab  \n", start 0 and end 5 the result is 2; when the
     * whole range is whitespace the result equals start.
     */
    public int skipTrailingSpace(int end, int start) {
        while (end > start) {
            char charAt = ((Layout) this.primary).getText().charAt(end - 1);
            // The compare pair tests for the U+2000–U+200A block, and the figure space U+2007 is
            // carved out of it, so it counts as a visible character.
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680' && ((Intrinsics.compare(charAt, 8192) < 0 || Intrinsics.compare(charAt, 8202) > 0 || charAt == '\u2007') && charAt != '\u205f' && charAt != '\u3000')) {
                return end;
            }
            end--;
        }
        return end;
    }

    /**
     * POSTs a JSON body and returns the response text on a 2xx status. Any other status first
     * updates the backoff state, where field b counts consecutive failures and field c holds the
     * earliest time for the next attempt, and then throws. resetBackoff lets the caller clear that
     * state after a success.
     */
    public String sendRequest(URL url, byte[] requestBody, x9 backoffState, boolean resetBackoff)
            throws FirebaseException, IOException, JSONException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        String responseBody;
        try {
            httpURLConnection.setDoOutput(true);
            // Fixed-length streaming sends exactly requestBody.length bytes, so the write below
            // must supply the whole array; the output buffer is sized to that same length.
            httpURLConnection.setFixedLengthStreamingMode(requestBody.length);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            // extra holds a provider whose get() may return null, and in that case no client
            // header is added.
            net.sydalor.android.a70.g heartbeatInfo = (net.sydalor.android.a70.g) ((net.sydalor.android.c70.b) this.extra).get();
            String heartbeat = null;
            if (heartbeatInfo != null) {
                try {
                    net.sydalor.android.a70.e controller = (net.sydalor.android.a70.e) heartbeatInfo;
                    r task;
                    // When the check on controller.b fails, an already completed task with an
                    // empty string is used. An empty string is still sent as the header value,
                    // because only null skips the header.
                    if (!net.sydalor.android.mx.g.G(controller.b)) {
                        task = net.sydalor.android.h30.k.e("");
                    } else {
                        Executor executor = controller.e;
                        task = net.sydalor.android.h30.k.c(new net.sydalor.android.a70.d(controller, 0), executor);
                    }
                    // Any exception while obtaining the value is logged as a warning and leaves
                    // heartbeat null, so the request goes out without the header instead of
                    // failing.
                    heartbeat = (String) net.sydalor.android.h30.k.a(task);
                } catch (Exception unused) {
                    Log.w("com.lansano.otpublishers.headless.UI.DataModels.j", "Unable to get heartbeats!");
                }
            }
            if (heartbeat != null) {
                httpURLConnection.setRequestProperty("X-Firebase-Client", heartbeat);
            }
            httpURLConnection.setRequestProperty("X-Android-Package", ((Context) this.primary).getPackageName());
            httpURLConnection.setRequestProperty("X-Android-Cert", getSigningFingerprint());
            try (OutputStream outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream(), requestBody.length)) {
                outputStream.write(requestBody, 0, requestBody.length);
            }
            int responseCode = httpURLConnection.getResponseCode();
            // A status in the range 200 to 299 counts as success, and only then is the normal
            // input stream read; every other status is read from the error stream, so the error
            // body can be parsed below.
            boolean successful = responseCode >= 200 && responseCode < 300;
            InputStream inputStream = successful ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Lines are joined without separators, which drops line breaks from the body;
                    // this is harmless for the JSON parsed here.
                    sb.append(readLine);
                }
            }
            responseBody = sb.toString();
            if (!successful) {
                // The failure counter goes up before the delay is computed, so the first failure
                // already waits 2^(1 × jitter) seconds, which is between 2 and about 2.83 seconds.
                backoffState.b += 1L;
                if (responseCode != 400 && responseCode != 404) {
                    // The jitter lies in [1.0, 1.5) and scales the exponent. For example, after
                    // the third failure with jitter 1.2 the delay is 2^3.6 × 1000 ≈ 12,126 ms; the
                    // cap of 14,400,000 ms keeps the wait at no more than 4 hours.
                    double jitter = Math.random() * 0.5 + 1.0;
                    long delay = (long) (Math.pow(2.0, backoffState.b * jitter) * 1000.0);
                    long currentTimeMillis = System.currentTimeMillis();
                    backoffState.c = Math.min(delay, 14400000L) + currentTimeMillis;
                } else {
                    // Statuses 400 and 404 skip the exponential backoff and wait a flat 86,400,000
                    // ms (24 hours).
                    backoffState.c = System.currentTimeMillis() + 86400000L;
                }
                // optString returns the "error" member as text, even when it is a nested object,
                // and that text is then parsed as an object. If the member is missing, the empty
                // string makes JSONObject throw JSONException instead of the FirebaseException
                // below.
                String optString = new JSONObject(responseBody).optString("error");
                JSONObject jSONObject = new JSONObject(optString);
                int optInt = jSONObject.optInt("code");
                String optString2 = jSONObject.optString("message");
                throw new FirebaseException("Error returned from API. code: " + optInt + " body: " + optString2);
            }
            // Only a successful call with resetBackoff set clears the state: the counter goes back
            // to zero and c becomes -1, meaning there is no pending wait.
            if (resetBackoff) {
                backoffState.b = 0L;
                backoffState.c = -1L;
            }
        } finally {
            // Runs on success and on every thrown exception, so the connection is released on each
            // path.
            httpURLConnection.disconnect();
        }
        return responseBody;
    }

    @Override
    public net.sydalor.android.hs0.m D(net.sydalor.android.os0.b classId, net.sydalor.android.os0.f name) {
        return ((com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.primary).D(classId, name);
    }

    /**
     * Reads the asset named in extra as two length-prefixed blocks, each an int length followed by
     * that many bytes, first the suffix list and then the exception list. It stores both under
     * this object's lock, and the finally block counts down the latch in secondary on every
     * outcome, so threads waiting on it are released even when loading throws.
     */
    public void loadAssetData() throws IOException {
        try {
            net.sydalor.android.sw0.e platform = net.sydalor.android.sw0.e.a_4;
            net.sydalor.android.sw0.d androidPlatform;
            if (platform != null) {
                androidPlatform = (net.sydalor.android.sw0.d) platform;
            } else {
                androidPlatform = null;
            }
            Context context = null;
            if (androidPlatform != null) {
                context = androidPlatform.a();
            }
            AssetManager assets;
            // A missing platform object, context or AssetManager all end in the same IOException.
            if (context == null || (assets = context.getAssets()) == null) {
                throw new IOException("Platform applicationContext not initialized");
            }
            InputStream stream = assets.open((String) this.extra);
            Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
            d0 source = net.sydalor.android.bx0.b.c(net.sydalor.android.bx0.b.h(stream));
            net.sydalor.android.bx0.m suffixes;
            net.sydalor.android.bx0.m exceptions;
            try {
                suffixes = source.g0(source.readInt());
                exceptions = source.g0(source.readInt());
            } catch (Throwable e) {
                // closes the source and attaches any close failure to the original error
                net.sydalor.android.tw0.g.n(source, e);
                throw e;
            }
            // The source is closed here only on the success path; on the failure path it was
            // already closed by the helper before the rethrow.
            source.close();
            // Both fields are assigned inside one synchronized block, so a reader that takes the
            // same lock sees either both new values or neither.
            synchronized (this) {
                Intrinsics.checkNotNull(suffixes);
                this.tertiary = suffixes;
                Intrinsics.checkNotNull(exceptions);
                this.quaternary = exceptions;
            }
        } finally {
            ((CountDownLatch) this.secondary).countDown();
        }
    }

    /**
     * Encodes an event and schedules it for delivery: primary is the transport context, secondary
     * the name, tertiary the encoding, quaternary the payload transformer and extra the runtime.
     * Name and transformer are checked before any work starts, and the built event runs on the
     * scheduler's executor together with the caller's callback.
     */
    public void dispatchTransport(net.sydalor.android.kz.a event, net.sydalor.android.kz.f callback) {
        q runtime = (q) this.extra;
        net.sydalor.android.nz.i transportContext = (net.sydalor.android.nz.i) this.primary;
        String transportName = (String) this.secondary;
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        net.sydalor.android.kz.d transformer = (net.sydalor.android.kz.d) this.quaternary;
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        net.sydalor.android.kz.c encoding = (net.sydalor.android.kz.c) this.tertiary;
        net.sydalor.android.sz.c scheduler = runtime.c;
        // Derives a per-event context from the transport context, using the event's b value.
        net.sydalor.android.nz.i eventContext = transportContext.b(event.b);
        com.lansano.otpublishers.headless.cmp.consent.a builder = new com.lansano.otpublishers.headless.cmp.consent.a();
        builder.h_2 = new HashMap<>();
        builder.f = runtime.a_4.b();
        builder.g = runtime.b.b();
        builder.c = transportName;
        // The transformer turns the event payload into the byte array that goes out with the
        // configured encoding.
        builder.e = new net.sydalor.android.nz.l(encoding, (byte[]) transformer.apply(event.a));
        builder.d_3 = null;
        net.sydalor.android.kz.b extraData = event.c;
        // Extra data is optional; without it the builder's i field is left unset.
        if (extraData != null) {
            builder.i = extraData.a;
        }
        net.sydalor.android.nz.h eventInternal = builder.j();
        net.sydalor.android.sz.a defaultScheduler = (net.sydalor.android.sz.a) scheduler;
        defaultScheduler.b.execute(new net.sydalor.android.ac0.i(defaultScheduler, eventContext, callback, eventInternal, 8));
    }

    /**
     * Writes the value into the state map first and then pushes it to the flow registered under
     * the same key in tertiary and in quaternary, if any; a key with no registered flow is only
     * stored.
     */
    public void putAndNotify(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        ((Map) this.primary).put(key, value);
        k1 k1Var = (k1) ((LinkedHashMap) this.tertiary).get(key);
        if (k1Var != null) {
            ((c2) k1Var).l(value);
        }
        k1 k1Var2 = (k1) ((LinkedHashMap) this.quaternary).get(key);
        if (k1Var2 != null) {
            ((c2) k1Var2).l(value);
        }
    }

    /**
     * Throws IllegalArgumentException for the first queued destination that is missing from the
     * graph, with the name from the templates helper in secondary and the graph text in the
     * message. It requires a non-null graph in quaternary, because findDestinationById asserts it.
     */
    public void validateDestinations() {
        for (net.sydalor.android.xc.q entry : (ArrayList<net.sydalor.android.xc.q>) this.extra) {
            int destinationId = entry.a;
            if (findDestinationById(destinationId) == null) {
                String displayName = net.sydalor.android.bl0.b.x((com.lansano.otpublishers.headless.gpp.templates.a) this.secondary, destinationId);
                throw new IllegalArgumentException(DataClassHelpers.builderOf("Navigation destination ", displayName,
                        " cannot be found in the navigation graph ").append((t) this.quaternary).toString());
            }
        }
    }

    @Override
    public net.sydalor.android.hs0.n J(net.sydalor.android.os0.f name) {
        return ((com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.primary).J(name);
    }

    /**
     * Does nothing when no client exists, and disconnects only a client that is connected or still
     * connecting, so calling it twice is harmless.
     */
    public void disconnectClient() {
        com.google.android.gms.common.internal.a client = (r4) this.primary;
        if (client == null) {
            return;
        }
        if (client.isConnected() || client.isConnecting()) {
            client.disconnect();
        }
    }

    @Override
    public boolean a() {
        ArrayList arrayList = (ArrayList) this.extra;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (((net.sydalor.android.s5.d0) arrayList.get(i)).a.a()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float b() {
        return ((Number) ((kotlin.Lazy) this.quaternary).getValue()).floatValue();
    }

    @Override
    public void c() {
        ((com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.secondary).c();
        com.lansano.otpublishers.headless.UI.TVUI.datautils.d target = (com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.tertiary;
        net.sydalor.android.os0.f name = (net.sydalor.android.os0.f) this.quaternary;
        net.sydalor.android.ts0.a value = new net.sydalor.android.ts0.a((net.sydalor.android.qr0.b) CollectionsKt.single((ArrayList) this.extra));
        ((HashMap) target.c_3).put(name, value);
    }

    @Override
    public void d(net.sydalor.android.os0.f name, Object value) {
        ((com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.primary).d(name, value);
    }

    @Override
    public float e() {
        return ((Number) ((kotlin.Lazy) this.tertiary).getValue()).floatValue();
    }

    /**
     * Builds the UI configuration from the JSON object, the color helper and the property object
     * set by the JSON constructor. Each color is resolved only when the property supplies a
     * non-empty value; otherwise it stays null. The resolved value comes from the color helper,
     * given the configured value, the matching JSON key as fallback and two hex defaults.
     */
    public i buildUiConfig() {
        com.lansano.otpublishers.headless.UI.mobiledatautils.a colorUtils = (com.lansano.otpublishers.headless.UI.mobiledatautils.a) this.secondary;
        JSONObject uiData = (JSONObject) this.primary;
        com.lansano.otpublishers.headless.UI.UIProperty.q property = (com.lansano.otpublishers.headless.UI.UIProperty.q) this.tertiary;
        boolean showCookieDescription;
        // When the static flag e20.d.c is set, the cookie description is always shown; otherwise
        // the JSON boolean is used, and a missing or unreadable key counts as false.
        if (!net.sydalor.android.e20.d.c) {
            showCookieDescription = false;
            try {
                showCookieDescription = uiData.getBoolean("PCShowCookieDescription");
            } catch (Exception ignored) {
            }
        } else {
            showCookieDescription = true;
        }
        String textColor;
        if (property.e != null && property.e.length() != 0) {
            String configured = property.e;
            Intrinsics.checkNotNull(configured);
            String fallback = "";
            // A missing key leaves the fallback as an empty string instead of failing the whole
            // build; the other JSON reads here follow the same pattern.
            try {
                fallback = uiData.getString("PcTextColor");
            } catch (Exception ignored) {
            }
            textColor = colorUtils.i(configured, fallback == null ? "" : fallback, "#696969", "#FFFFFF");
        } else {
            textColor = null;
        }
        String backgroundColor;
        if (property.backgroundColor != null && property.backgroundColor.length() != 0) {
            String configured = property.backgroundColor;
            Intrinsics.checkNotNull(configured);
            String fallback = "";
            try {
                fallback = uiData.getString("PcBackgroundColor");
            } catch (Exception ignored) {
            }
            backgroundColor = colorUtils.i(configured, fallback == null ? "" : fallback, "#696969", "#FFFFFF");
        } else {
            backgroundColor = null;
        }
        String buttonColor;
        if (property.c != null && property.c.length() != 0) {
            String configured = property.c;
            Intrinsics.checkNotNull(configured);
            String fallback = "";
            try {
                fallback = uiData.getString("PcButtonColor");
            } catch (Exception ignored) {
            }
            // The button color uses its own pair of green defaults, while the text and background
            // colors share the grey and white pair.
            buttonColor = colorUtils.i(configured, fallback == null ? "" : fallback, "#6CC04A", "#80BE5A");
        } else {
            buttonColor = null;
        }
        String secondaryTextColor;
        if (property.d != null && property.d.length() != 0) {
            String configured = property.d;
            Intrinsics.checkNotNull(configured);
            String fallback = "";
            try {
                // The secondary text color reads the same "PcTextColor" fallback key as the
                // primary text color.
                fallback = uiData.getString("PcTextColor");
            } catch (Exception ignored) {
            }
            secondaryTextColor = colorUtils.i(configured, fallback == null ? "" : fallback, "#696969", "#FFFFFF");
        } else {
            secondaryTextColor = null;
        }
        String resolvedText = com.lansano.otpublishers.headless.UI.mobiledatautils.a.j(property.b, null);
        com.lansano.otpublishers.headless.UI.UIProperty.a toggleProperty = (com.lansano.otpublishers.headless.UI.UIProperty.a) this.quaternary;
        // Without a toggle property, all three toggle colors are null.
        String toggleColor = toggleProperty != null ? toggleProperty.c : null;
        String toggleOnColor = toggleProperty != null ? toggleProperty.d : null;
        String toggleOffColor = toggleProperty != null ? toggleProperty.e : null;
        String consentText = "";
        try {
            consentText = uiData.getString("BConsentText");
        } catch (Exception ignored) {
        }
        // A missing "BConsentText" yields an empty label, never null.
        String consentLabel = consentText != null ? consentText : "";
        TextProperty nameText = com.lansano.otpublishers.headless.UI.mobiledatautils.e.d(uiData, property.k, "Name", true);
        TextProperty descriptionText = com.lansano.otpublishers.headless.UI.mobiledatautils.e.d(uiData, property.l, "Description", true);
        com.lansano.otpublishers.headless.UI.UIProperty.b buttonStyle = com.lansano.otpublishers.headless.UI.mobiledatautils.e.a(property.n,
                property.backgroundColor);
        TextProperty allowAllText = com.lansano.otpublishers.headless.UI.mobiledatautils.e.d(uiData, property.m, "PCenterAllowAllConsentText",
                false);
        // Takes the extra property from the u_2 field of the config object in extra and passes it
        // into the result unchanged.
        p extraProperty = ((com.lansano.otpublishers.headless.UI.mobiledatautils.c) this.extra).u_2;
        return new i(showCookieDescription, textColor, backgroundColor, buttonColor, secondaryTextColor, resolvedText,
                toggleColor, toggleOnColor, toggleOffColor, consentLabel, nameText, descriptionText, buttonStyle,
                allowAllText, property, extraProperty);
    }

    @Override
    public Object g(net.sydalor.android.gl0.l node, w0 scope) {
        if (node != null) {
            net.sydalor.android.gl0.c content = node.a();
            ArrayList results = null;
            Map children;
            if (content != null) {
                children = content.c;
            } else {
                children = null;
            }
            if (children != null) {
                Set keys = children.keySet();
                if (keys != null) {
                    // Sorting in descending order needs the keys to be mutually comparable, and it
                    // fixes the order of the results list.
                    List sortedKeys = CollectionsKt.sortedDescending((Iterable) keys);
                    if (sortedKeys != null) {
                        Iterable iterable = (Iterable) sortedKeys;
                        results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (z key : (Iterable<z>) iterable) {
                            u0 childOperator = ((t0) this.extra).a();
                            net.sydalor.android.gl0.l child = (net.sydalor.android.gl0.l) children.get(key);
                            net.sydalor.android.gl0.l scopedChild;
                            if (child != null) {
                                m0 state = (m0) node.a.value();
                                scopedChild = child.c(state != null ? state.a : null);
                            } else {
                                scopedChild = null;
                            }
                            results.add(childOperator.g(scopedChild, scope));
                        }
                    }
                }
            }
            if (results != null) {
                return results;
            }
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public Object getValue() {
        ViewModel cached = (ViewModel) this.extra;
        if (cached == null) {
            ViewModelStore store = (ViewModelStore) ((kotlin.jvm.functions.Function0) this.secondary).invoke();
            Factory factory = (Factory) ((kotlin.jvm.functions.Function0) this.tertiary).invoke();
            net.sydalor.android.y9.c extras = (net.sydalor.android.y9.c) ((kotlin.jvm.functions.Function0) this.quaternary).invoke();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");
            net.sydalor.android.ff.n provider = new net.sydalor.android.ff.n(store, factory, extras);
            net.sydalor.android.gr0.d modelClass = (net.sydalor.android.gr0.d) this.primary;
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            String qualifiedName = modelClass.A();
            // A local or anonymous class has no qualified name, so no key can be built and
            // creation is refused.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            return this.extra = provider.O("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        }
        return cached;
    }

    /**
     * Looks the group up in the map held in secondary; a group with no entry gives null.
     */
    public net.sydalor.android.ob0.c getGroupConfig(UiGroup uiGroup) {
        return (net.sydalor.android.ob0.c) ((Map) this.secondary).get(uiGroup);
    }

    /**
     * Registers a listener under the lock in primary and returns a handle that remembers the
     * version seen at registration. The packed counter in tertiary is incremented; when the
     * listener count reaches exactly 1, onFirstListener runs after the lock is released. If a
     * failure is already recorded, the listener gets it at once and is not registered.
     */
    public net.sydalor.android.t3.f addListener(net.sydalor.android.b4.c listener, kotlin.jvm.functions.Function0 onFirstListener) {
        IntRef version = new IntRef();
        version.element = -1;
        boolean isFirst;
        synchronized (this.primary) {
            Throwable failure = (Throwable) this.secondary;
            if (failure != null) {
                listener.b(failure);
                return java.lang.Object.c;
            }
            AtomicInteger state = (net.sydalor.android.b4.a) this.tertiary;
            int current;
            int updated;
            // The compare-and-set loop keeps the increment atomic even against code that updates
            // the counter without the lock.
            do {
                current = state.get();
                updated = current + 1;
            } while (!state.compareAndSet(current, updated));
            // low 27 bits count listeners, the next 4 bits hold the version
            isFirst = (0x7ffffff & updated) == 1;
            // For example, the state 0x08000000 (version 1, no listeners) becomes 0x08000001: the
            // count is 1, so this is the first listener, and the version is 1.
            version.element = updated >>> 27 & 0xf;
            ((net.sydalor.android.w1.e0) this.quaternary).a(listener);
        }
        if (isFirst && onFirstListener != null) {
            try {
                onFirstListener.invoke();
            } catch (Throwable th) {
                synchronized (this.primary) {
                    // Only the first failure is recorded; if one is already stored, a later
                    // exception is dropped.
                    if ((Throwable) this.secondary == null) {
                        this.secondary = th;
                        net.sydalor.android.w1.e0 listeners = (net.sydalor.android.w1.e0) this.quaternary;
                        Object[] items = listeners.a_4;
                        int count = listeners.b_3;
                        for (int i = 0; i < count; i++) {
                            ((net.sydalor.android.b4.c) items[i]).b(th);
                        }
                        ((net.sydalor.android.w1.e0) this.quaternary).d();
                        AtomicInteger state = (net.sydalor.android.b4.a) this.tertiary;
                        int current;
                        do {
                            current = state.get();
                        } while (!state.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
                    }
                }
            }
        }
        // The handle holds the listener, this registry and the registration version.
        return new tp0(new net.sydalor.android.b4.b(listener, 0, this, version));
    }

    @Override
    public boolean isInitialized() {
        if (((ViewModel) this.extra) != null) {
            return true;
        }
        return false;
    }

    @Override
    public void j(net.sydalor.android.os0.f name, net.sydalor.android.ts0.f value) {
        ((com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.primary).j(name, value);
    }

    /**
     * Appends a header to the builder's list in quaternary. Only the value is checked for null,
     * and duplicate names are kept as separate entries.
     */
    public void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ((ArrayList) this.quaternary).add(new net.sydalor.android.su.d(name, value));
    }

    /**
     * Returns the Bidi for one paragraph run, or null when the run has a single direction. The
     * result, null included, is cached in the tertiary list and marked in the boolean array in
     * quaternary, so each run is analysed at most once. Characters are copied into the reusable
     * buffer in extra, which is replaced only when it is shorter than the run.
     */
    public Bidi getBidiForRun(int runIndex) {
        Object obj;
        Layout layout = (Layout) this.primary;
        ArrayList arrayList = (ArrayList) this.secondary;
        ArrayList arrayList2 = (ArrayList) this.tertiary;
        boolean[] zArr = (boolean[]) this.quaternary;
        if (zArr[runIndex]) {
            return (Bidi) arrayList2.get(runIndex);
        }
        if (runIndex == 0) {
            obj = 0;
        } else {
            obj = arrayList.get(runIndex - 1);
        }
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) arrayList.get(runIndex)).intValue();
        int length = intValue2 - intValue;
        char[] cArr = (char[]) this.extra;
        if (cArr == null || cArr.length < length) {
            cArr = new char[length];
        }
        TextUtils.getChars(layout.getText(), intValue, intValue2, cArr, 0);
        Bidi bidi = null;
        // Full analysis is skipped when the characters contain nothing that needs bidi handling,
        // which leaves the result null.
        if (Bidi.requiresBidi(cArr, 0, length)) {
            int paragraphDirection = layout.getParagraphDirection(layout.getLineForOffset(getRunOffset(runIndex)));
            // Flag 1 is Bidi.DIRECTION_RIGHT_TO_LEFT and 0 is DIRECTION_LEFT_TO_RIGHT, chosen from
            // the direction of the paragraph at the run's start; Layout reports -1 for
            // right-to-left.
            int flags = paragraphDirection == -1 ? 1 : 0;
            Bidi bidi2 = new Bidi(cArr, 0, null, 0, length, flags);
            // A Bidi with only one run adds nothing over the paragraph direction, so it is cached
            // as null.
            if (bidi2.getRunCount() != 1) {
                bidi = bidi2;
            }
        }
        arrayList2.set(runIndex, bidi);
        zArr[runIndex] = true;
        // a buffer held by a cached Bidi must not be reused
        if (bidi != null) {
            char[] cArr2 = (char[]) this.extra;
            // If the new Bidi used the stored buffer, the stored buffer is dropped so the next
            // call allocates a new one; if it used a new array, the old stored buffer is still
            // free and is kept.
            if (cArr == cArr2) {
                cArr = null;
            } else {
                cArr = cArr2;
            }
        }
        this.extra = cArr;
        return bidi;
    }

    /**
     * Builds the built-request layout from this builder, with headers in tertiary and the body in
     * quaternary. The header ArrayList itself is shared, so headers added to this builder
     * afterwards also appear in the copy.
     */
    public MultiStateHolder copy() {
        return new MultiStateHolder((HttpMethod) this.primary, (String) this.secondary, (ArrayList) this.quaternary, (net.sydalor.android.su.c) this.tertiary, (x) this.extra);
    }

    /**
     * Builds a task stack for a deep link into the graph in quaternary. Each queued destination
     * adds the ids from b(previous), all paired with that entry's Bundle, so the ids array and the
     * arguments list stay aligned index by index. Both are put on the intent, and then every
     * intent in the stack also carries the original intent as an extra.
     */
    public c0 buildDeepLinkIntent() {
        ArrayList arrayList = (ArrayList) this.extra;
        Intent intent = (Intent) this.tertiary;
        t graph = (t) this.quaternary;
        // Both checks run before any intent is touched, so a misconfigured builder throws without
        // changing anything.
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
        }
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
        }
        ArrayList<Integer> deepLinkIds = new ArrayList<>();
        ArrayList deepLinkArgs = new ArrayList<>();
        Iterator it = arrayList.iterator();
        s previous = null;
        while (it.hasNext()) {
            net.sydalor.android.xc.q entry = (net.sydalor.android.xc.q) it.next();
            int destinationId = entry.a;
            Bundle bundle = entry.b;
            s destination = findDestinationById(destinationId);
            // A destination missing from the graph stops the whole build with
            // IllegalArgumentException; the intent may already carry nothing from this call,
            // because extras are added only after the loop.
            if (destination == null) {
                String displayName = net.sydalor.android.bl0.b.x((com.lansano.otpublishers.headless.gpp.templates.a) this.secondary, destinationId);
                throw new IllegalArgumentException("Navigation destination " + displayName
                        + " cannot be found in the navigation graph " + graph);
            }
            for (int id : destination.b(previous)) {
                deepLinkIds.add(Integer.valueOf(id));
                deepLinkArgs.add(bundle);
            }
            // The previous destination is passed on so the next entry's ids are computed relative
            // to it.
            previous = destination;
        }
        intent.putExtra("android-support-nav:controller:deepLinkIds", CollectionsKt.toIntArray(deepLinkIds));
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
        c0 taskStackBuilder = new c0((Context) this.primary);
        // A copy of the intent goes onto the stack, so the extra added below to the stacked
        // intents does not end up inside the original intent itself.
        Intent intent2 = new Intent(intent);
        ComponentName component = intent2.getComponent();
        // When the intent names no component, one is resolved through the package manager; if that
        // also fails, no component is passed to the stack builder.
        if (component == null) {
            component = intent2.resolveActivity(taskStackBuilder.c_3.getPackageManager());
        }
        if (component != null) {
            taskStackBuilder.a(component);
        }
        ArrayList intents = taskStackBuilder.b;
        intents.add(intent2);
        int size = intents.size();
        for (int i = 0; i < size; i++) {
            Intent intent3 = (Intent) intents.get(i);
            if (intent3 != null) {
                intent3.putExtra("android-support-nav:controller:deepLinkIntent", intent);
            }
        }
        return taskStackBuilder;
    }

    @Override
    public void onConnected(Bundle bundle) {
        LinkedBlockingQueue results = (LinkedBlockingQueue) this.quaternary;
        HandlerThread handlerThread = (HandlerThread) this.extra;
        sf service = null;
        try {
            service = (t4) ((r4) this.primary).getService();
        } catch (IllegalStateException | DeadObjectException ignored) {
        }
        if (service != null) {
            try {
                zzhi request = new zzhi((String) this.secondary, (String) this.tertiary);
                Parcel data = service.R0();
                // Writes 1 to mark a present parcelable before the request's own fields, and the
                // reply is read back with the same presence flag before the result is created.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                Parcel reply = service.I3(1, data);
                Parcelable.Creator<zzhk> creator = zzhk.CREATOR;
                zzhk result = reply.readInt() != 0 ? creator.createFromParcel(reply) : null;
                reply.recycle();
                results.put(result.zza());
            } catch (Throwable th) {
                try {
                    results.put(createFailureResult());
                } catch (InterruptedException ignored) {
                } catch (Throwable fatal) {
                    disconnectClient();
                    handlerThread.quit();
                    throw fatal;
                }
            }
            disconnectClient();
            handlerThread.quit();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            ((LinkedBlockingQueue) this.quaternary).put(createFailureResult());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        try {
            ((LinkedBlockingQueue) this.quaternary).put(createFailureResult());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        net.sydalor.android.yn0.a listener = (net.sydalor.android.yn0.a) this.quaternary;
        th.getLocalizedMessage();
        listener.a();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 404) {
            ((LiveCommentsApiService) ((net.sydalor.android.ur0.c) this.extra).c_3)
                    .createCommentContainer(((UUID) this.primary).toString().toUpperCase(),
                            new net.sydalor.android.xm0.a((String) this.secondary), (String) this.tertiary)
                    .enqueue(new net.sydalor.android.ur0.c(this, 10));
            return;
        }
        ((net.sydalor.android.yn0.a) this.quaternary).c((net.sydalor.android.vm0.a) response.body());
    }

    /**
     * Breadth-first search from the graph in quaternary, which must be non-null. The root itself
     * is checked, and only nested graphs are expanded, so the first match found is the shallowest
     * one and null means no destination has that id.
     */
    public s findDestinationById(int destinationId) {
        kotlin.collections.ArrayDeque queue = new kotlin.collections.ArrayDeque<>();
        t graph = (t) this.quaternary;
        Intrinsics.checkNotNull(graph);
        queue.add(graph);
        while (!queue.isEmpty()) {
            s destination = (s) queue.removeFirst();
            if (destination.c.d == destinationId) {
                return destination;
            }
            if (destination instanceof t) {
                net.sydalor.android.ad.n children = (net.sydalor.android.ad.n) ((t) destination).iterator();
                while (children.hasNext()) {
                    queue.add((s) children.next());
                }
            }
        }
        return null;
    }

    @Override
    public net.sydalor.android.gl0.l q(net.sydalor.android.dl0.b input, w0 scope) {
        net.sydalor.android.gl0.l updated = ((t0) this.primary).a().q(input, scope);
        net.sydalor.android.l20.e keySource = (net.sydalor.android.l20.e) this.secondary;
        // The long cast binds to the first factor, so the product with the tertiary int is
        // computed in long arithmetic and does not wrap at the int range.
        long key = (long) net.sydalor.android.l20.e.u(keySource, input.b((List) keySource.e)) * ((Number) this.tertiary).intValue();
        if (updated != null) {
            m0 state = (m0) updated.a.value();
            List list = state != null ? state.a : null;
            int intValue = ((Number) this.quaternary).intValue();
            z childKey = new z(key);
            // The child is stored with c(null), and it receives its list scope again from the
            // parent's state when g walks it.
            net.sydalor.android.gl0.l child = updated.c(null);
            Map children = MapsKt.mapOf(new kotlin.Pair(childKey, child));
            net.sydalor.android.gl0.c content = new net.sydalor.android.gl0.c(intValue, null, children);
            n0 group = new n0(content);
            m0 groupState = new m0(list, group);
            return new net.sydalor.android.gl0.l(groupState);
        }
        return null;
    }

    /**
     * Under the lock in primary, swaps the active listener container with the spare, then resets
     * the count and advances the version in the packed counter. Next it calls callback for each
     * listener of the old container and finally clears that container so it can serve as the spare
     * next time. Listeners registered during the callbacks go into the new active container, and
     * callbacks run while the lock is held.
     */
    public void swapAndNotify(kotlin.jvm.functions.Function1 callback) {
        synchronized (this.primary) {
            net.sydalor.android.w1.e0 pending = (net.sydalor.android.w1.e0) this.quaternary;
            this.quaternary = (net.sydalor.android.w1.e0) this.extra;
            this.extra = pending;
            AtomicInteger state = (net.sydalor.android.b4.a) this.tertiary;
            int current;
            do {
                current = state.get();
            } while (!state.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
            int count = pending.b_3;
            for (int i = 0; i < count; i++) {
                callback.invoke(pending.f(i));
            }
            pending.d();
        }
    }

    /**
     * Throws ClassCastException when the map in primary has an entry for the class and returns
     * normally otherwise; the type-argument list is only checked for null.
     */
    public void checkSerializer(net.sydalor.android.gr0.d kClass, List typeArgumentsSerializers) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(typeArgumentsSerializers, "typeArgumentsSerializers");
        if (((Map) this.primary).get(kClass) != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Clamps the offset to the end of its line and returns the primary or secondary horizontal
     * position there. The secondary position differs from the primary one only at a direction
     * boundary.
     */
    public float getLineCoordinate(int offset, boolean usePrimary) {
        Layout layout = (Layout) this.primary;
        int lineEnd = layout.getLineEnd(layout.getLineForOffset(offset));
        if (offset <= lineEnd) {
            lineEnd = offset;
        }
        if (usePrimary) {
            return layout.getPrimaryHorizontal(lineEnd);
        }
        return layout.getSecondaryHorizontal(lineEnd);
    }

    /**
     * Returns the formatted signing-certificate hash of this app's own package, or null after
     * logging an error when the hash or the package cannot be found; sendRequest sends this value
     * as a header.
     */
    public String getSigningFingerprint() {
        Context context = (Context) this.primary;
        try {
            byte[] hash = net.sydalor.android.a20.c.i(context, context.getPackageName());
            if (hash != null) {
                return net.sydalor.android.a20.c.c(hash);
            }
            Log.e("com.lansano.otpublishers.headless.UI.DataModels.j", "Could not get fingerprint hash for package: " + context.getPackageName());
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("com.lansano.otpublishers.headless.UI.DataModels.j", "No such package: " + context.getPackageName(), e);
            return null;
        }
    }

    @Override
    public void w(net.sydalor.android.os0.f name, net.sydalor.android.os0.b enumClassId, net.sydalor.android.os0.f entryName) {
        ((com.lansano.otpublishers.headless.UI.TVUI.datautils.d) this.primary).w(name, enumClassId, entryName);
    }

    public float getCursorX(int offset, boolean usePrimary, boolean upstream) {
        // Computes the x position of a cursor, using the visual order of bidi runs when an
        // upstream cursor sits exactly on a line boundary.
        Layout layout = (Layout) this.primary;
        if (!upstream) {
            return getLineCoordinate(offset, usePrimary);
        }
        int line = net.sydalor.android.t5.m.d(layout, offset, upstream);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // Inside a line, at the very start or end of the text, or for a downstream cursor, the
        // plain layout position is enough.
        if (offset != lineStart && offset != lineEnd) {
            return getLineCoordinate(offset, usePrimary);
        }
        if (offset == 0 || offset == layout.getText().length()) {
            return getLineCoordinate(offset, usePrimary);
        }
        int runIndex = findRunIndex(offset, upstream);
        // The paragraph direction is read at the start of the run that holds the offset, not at
        // the offset itself.
        boolean isRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunOffset(runIndex))) == -1;
        int visibleEnd = skipTrailingSpace(lineEnd, lineStart);
        int runOffset = getRunOffset(runIndex);
        int lineStartInRun = lineStart - runOffset;
        // Line bounds are converted to offsets within the run, because the run's Bidi covers only
        // that run's characters. For example, with the run starting at 10, a line [14, 30) becomes
        // [4, 20).
        int visibleEndInRun = visibleEnd - runOffset;
        Bidi bidi = getBidiForRun(runIndex);
        Bidi lineBidi;
        if (bidi != null) {
            // The line Bidi ends at the visible end, so trailing whitespace is left out of the run
            // analysis.
            lineBidi = bidi.createLineBidi(lineStartInRun, visibleEndInRun);
        } else {
            lineBidi = null;
        }
        if (lineBidi != null && lineBidi.getRunCount() != 1) {
            int runCount = lineBidi.getRunCount();
            net.sydalor.android.t5.j[] runs = new net.sydalor.android.t5.j[runCount];
            for (int i = 0; i < runCount; i++) {
                // Run bounds are made absolute again by adding lineStart, and an odd embedding
                // level marks a right-to-left run.
                runs[i] = new net.sydalor.android.t5.j(lineBidi.getRunStart(i) + lineStart,
                        lineBidi.getRunLimit(i) + lineStart, lineBidi.getRunLevel(i) % 2 == 1);
            }
            int levelCount = lineBidi.getRunCount();
            byte[] levels = new byte[levelCount];
            for (int i = 0; i < levelCount; i++) {
                levels[i] = (byte) lineBidi.getRunLevel(i);
            }
            // Puts the runs into visual left-to-right order using their levels, so the neighbours
            // of a run below are its visual neighbours.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount);
            // At a line start, find the run that begins at the offset, decide a side, and take the
            // line's outer edge or the start of the neighbouring run on that side.
            if (offset == lineStart) {
                int index = 0;
                while (true) {
                    if (index >= runCount) {
                        index = -1;
                        break;
                    }
                    if (runs[index].a == offset) {
                        break;
                    }
                    index++;
                }
                net.sydalor.android.t5.j run = runs[index];
                // isRtl is inverted when usePrimary is set or when it equals the run's direction;
                // afterwards true selects the neighbour to the visual left and false the one to
                // the right.
                if (usePrimary || isRtl == run.c) {
                    isRtl = !isRtl;
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line);
                }
                if (index == ArraysKt.getLastIndex(runs) && !isRtl) {
                    return layout.getLineRight(line);
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].a);
                }
                return layout.getPrimaryHorizontal(runs[index + 1].a);
            }
            // Run limits never go past the visible end, so an offset inside trailing whitespace is
            // first moved back onto the last visible character's end.
            if (offset > visibleEnd) {
                offset = skipTrailingSpace(offset, lineStart);
            }
            int index = 0;
            while (true) {
                if (index >= runCount) {
                    index = -1;
                    break;
                }
                if (runs[index].b == offset) {
                    break;
                }
                index++;
            }
            net.sydalor.android.t5.j run = runs[index];
            // At a line end the inversion rule differs: it applies only for the secondary position
            // and only when the paragraph and run directions differ.
            if (!usePrimary && isRtl != run.c) {
                isRtl = !isRtl;
            }
            if (index == 0 && isRtl) {
                return layout.getLineLeft(line);
            }
            if (index == ArraysKt.getLastIndex(runs) && !isRtl) {
                return layout.getLineRight(line);
            }
            if (isRtl) {
                return layout.getPrimaryHorizontal(runs[index - 1].b);
            }
            return layout.getPrimaryHorizontal(runs[index + 1].b);
        }
        // With one direction on the line, the direction of the first character decides between the
        // left and right edges in place of run lookups.
        boolean rtlCharAt = layout.isRtlCharAt(lineStart);
        if (usePrimary || isRtl == rtlCharAt) {
            isRtl = !isRtl;
        }
        if (offset == lineStart ? isRtl : !isRtl) {
            return layout.getLineLeft(line);
        }
        return layout.getLineRight(line);
    }

    /**
     * Maps a text offset to the index of its paragraph run by binary search over the ascending run
     * end offsets in secondary. An offset equal to a run's end belongs to the next run, unless
     * upstream is set. For example, with ends [5, 12]: offset 7 gives 1, offset 5 gives 1, and
     * offset 5 upstream gives 0.
     */
    public int findRunIndex(int offset, boolean upstream) {
        ArrayList arrayList = (ArrayList) this.secondary;
        int index = CollectionsKt.binarySearch(arrayList, offset, 0, arrayList.size());
        if (index < 0) {
            // A miss returns -(insertion point) - 1, and adding one and negating gives the
            // insertion point itself; offset 7 returns -2, which becomes 1.
            index++;
            index = -index;
        } else {
            // A hit at index i means the offset is run i's end, so downstream it starts run i + 1.
            index++;
        }
        if (!upstream || index <= 0 || offset != ((Number) arrayList.get(index - 1)).intValue()) {
            return index;
        }
        return index - 1;
    }

    @Override
    public void zza(Throwable th) {
        String message = th.getMessage();
        if ((Boolean) net.sydalor.android.g00.r.e.c.a(sj.D8)) {
            net.sydalor.android.f00.k.C.h.e("SignalGeneratorImpl.generateSignals", th);
        } else {
            net.sydalor.android.f00.k.C.h.d("SignalGeneratorImpl.generateSignals", th);
        }
        do0 tracker = net.sydalor.android.s00.i.a5((ListenableFuture) this.primary, (zzcfi) this.secondary);
        // The tracker is used only when the pk.e flag holds and a5 returned one for the future and
        // the object in secondary.
        if ((Boolean) pk.e.o() && tracker != null) {
            ao0 logEntry = (ao0) this.quaternary;
            logEntry.b(th);
            logEntry.zzd(false);
            tracker.a(logEntry);
            tracker.h();
        }
        eu callback = (eu) this.tertiary;
        if (callback == null) {
            return;
        }
        try {
            // Every message except that exact text is prefixed with "Internal error. ", whose 16
            // characters are reserved in the builder's capacity; a null message becomes "null"
            // through String.valueOf.
            if (!"Unknown format is no longer supported.".equals(message)) {
                int capacity = String.valueOf(message).length() + 16;
                message = new StringBuilder(capacity).append("Internal error. ").append(message).toString();
            }
            callback.c(message);
        } catch (RemoteException e) {
            net.sydalor.android.l00.h.d("", e);
        }
    }

    @Override
    public void zzb(Object result) {
        eu callback = (eu) this.tertiary;
        ao0 logEntry = (ao0) this.quaternary;
        ListenableFuture future = (ListenableFuture) this.primary;
        net.sydalor.android.s00.i generator = (net.sydalor.android.s00.i) this.extra;
        AtomicBoolean generated = generator.D;
        net.sydalor.android.s00.n queryInfo = (net.sydalor.android.s00.n) result;
        do0 tracker = net.sydalor.android.s00.i.a5(future, (zzcfi) this.secondary);
        generated.set(true);
        // With the x8 flag off, the result is discarded and only the disabled message is reported;
        // this path returns before the try, so it logs to the tracker itself.
        if (!(Boolean) net.sydalor.android.g00.r.e.c.a(sj.x8)) {
            if (callback != null) {
                try {
                    callback.c("QueryInfo generation has been disabled.");
                } catch (RemoteException e) {
                    net.sydalor.android.l00.h.c("QueryInfo generation has been disabled.".concat(e.toString()));
                }
            }
            if ((Boolean) pk.e.o() && tracker != null) {
                logEntry.i("QueryInfo generation has been disabled.");
                logEntry.zzd(false);
                tracker.a(logEntry);
                tracker.h();
            }
            return;
        }
        try {
            try {
                // A null result is treated as success with no data, so the callback gets three
                // nulls and the log entry is marked successful.
                if (queryInfo == null) {
                    if (callback != null) {
                        callback.d2(null, null, null);
                    }
                    logEntry.zzd(true);
                    return;
                }
                JSONObject request;
                try {
                    request = new JSONObject(queryInfo.b);
                } catch (JSONException e) {
                    net.sydalor.android.l00.h.f("Failed to create JSON object from the request string.");
                    if (callback != null) {
                        String description = e.toString();
                        // The 33 extra characters cover the "Internal error for request JSON: "
                        // prefix.
                        int capacity = description.length() + 33;
                        callback.c(new StringBuilder(capacity).append("Internal error for request JSON: ")
                                .append(description).toString());
                    }
                    logEntry.b(e);
                    logEntry.zzd(false);
                    net.sydalor.android.f00.k.C.h.d("SignalGeneratorImpl.generateSignals.onSuccess", e);
                    return;
                }
                // A request JSON whose "request_id" is missing or empty is rejected before any
                // extras are changed.
                if (TextUtils.isEmpty(request.optString("request_id", ""))) {
                    net.sydalor.android.l00.h.f("The request ID is empty in request JSON.");
                    if (callback != null) {
                        callback.c("Internal error: request ID is empty in request JSON.");
                    }
                    logEntry.i("Request ID empty");
                    logEntry.zzd(false);
                    return;
                }
                Bundle extras = queryInfo.d;
                boolean addCounter = generator.r_2;
                String versionKey = generator.s;
                String counterKey = generator.t;
                // The counter is added only when the generator asks for it and the bundle has no
                // value for the key yet, where -1 stands for absent, so an existing counter is
                // never overwritten.
                if (addCounter && extras != null && extras.getInt(counterKey, -1) == -1) {
                    extras.putInt(counterKey, generator.u.get());
                }
                if (generator.q && extras != null && TextUtils.isEmpty(extras.getString(versionKey))) {
                    // The version string is computed once and then kept on the generator, so later
                    // results reuse it and an existing bundle value is not replaced.
                    if (TextUtils.isEmpty(generator.w)) {
                        generator.w = net.sydalor.android.f00.k.C.c.E(generator.d_3, generator.v.afmaVersion);
                    }
                    extras.putString(versionKey, generator.w);
                }
                if (callback != null) {
                    callback.d2(queryInfo.a, extras, queryInfo.b);
                }
                logEntry.zzd(true);
            } catch (RemoteException e) {
                logEntry.b(e);
                logEntry.zzd(false);
                net.sydalor.android.l00.h.d("", e);
                net.sydalor.android.f00.k.C.h.d("SignalGeneratorImpl.generateSignals.onSuccess", e);
            }
        } finally {
            // Returns inside the try still pass through here, so each outcome after the flag check
            // is recorded on the tracker when tracking is on.
            if ((Boolean) pk.e.o() && tracker != null) {
                tracker.a(logEntry);
                tracker.h();
            }
        }
    }

    /**
     * Same as the five-slot constructor except that the first argument goes into extra; the
     * boolean only selects this overload and is never read.
     */
    public MultiStateHolder(Object extra, Object primary, Object secondary, Object tertiary, Object quaternary, boolean extraFirst) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }

    /**
     * Prepares the one-shot Play services call: a started handler thread, whose looper delivers
     * the client callbacks to this object, and a results queue. All slots are filled before
     * checkAvailabilityAndConnect, because onConnected and the failure callbacks read secondary,
     * tertiary, quaternary and extra.
     */
    public MultiStateHolder(Context context, String str, String str2) {
        this.secondary = str;
        this.tertiary = str2;
        HandlerThread handlerThread = new HandlerThread("GassClient");
        this.extra = handlerThread;
        handlerThread.start();
        com.google.android.gms.common.internal.a client = new r4(context, handlerThread.getLooper(), this, this);
        this.primary = client;
        this.quaternary = new LinkedBlockingQueue<>();
        client.checkAvailabilityAndConnect();
    }

    /**
     * Requires a non-null executor, delegate and map, and a non-empty map, failing through
     * Preconditions with NullPointerException or IllegalArgumentException; primary starts as an
     * empty ConcurrentHashMap.
     */
    public MultiStateHolder(ListeningScheduledExecutorService service, xd delegate, HashMap hashMap) {
        this.primary = new ConcurrentHashMap<>();
        this.secondary = (Executor) Preconditions.checkNotNull(service);
        this.tertiary = (xd) Preconditions.checkNotNull(delegate);
        Preconditions.checkNotNull(af.a);
        Map map = Preconditions.checkNotNull(hashMap);
        this.extra = map;
        Preconditions.checkArgument(!map.isEmpty());
        this.quaternary = fb.c;
    }

    /**
     * Keeps the inputs that buildUiConfig reads: the JSON in primary, color helper in secondary,
     * property in tertiary, optional toggle property in quaternary and config in extra.
     */
    public MultiStateHolder(JSONObject jSONObject,
            com.lansano.otpublishers.headless.UI.mobiledatautils.a colorUtils,
            com.lansano.otpublishers.headless.UI.UIProperty.q property,
            com.lansano.otpublishers.headless.UI.UIProperty.a toggleProperty,
            com.lansano.otpublishers.headless.UI.mobiledatautils.e descriptorUtils,
            com.lansano.otpublishers.headless.UI.mobiledatautils.c config) {
        this.primary = jSONObject;
        this.secondary = colorUtils;
        this.tertiary = property;
        this.quaternary = toggleProperty;
        this.extra = config;
    }

    /**
     * The initial state is copied into a new mutable map, so putAndNotify never changes the
     * caller's map; tertiary and quaternary start as empty key-to-flow maps.
     */
    public MultiStateHolder(Map map) {
        Intrinsics.checkNotNullParameter(map, "initialState");
        this.primary = MapsKt.toMutableMap(map);
        this.secondary = new LinkedHashMap<>();
        this.tertiary = new LinkedHashMap<>();
        this.quaternary = new LinkedHashMap<>();
        this.extra = new net.sydalor.android.e1.g(this, 3);
    }

    /**
     * Kind 23 sets up the public-suffix loader: a flag, a latch of one that loadAssetData
     * releases, and the asset name. Every other kind sets up the listener registry: a lock object,
     * a packed counter starting at zero (version 0, no listeners) and two containers, the active
     * one in quaternary and the spare in extra.
     */
    public MultiStateHolder(int kind) {
        switch (kind) {
            case 23:
                this.primary = new AtomicBoolean(false);
                this.secondary = new CountDownLatch(1);
                this.extra = "PublicSuffixDatabase.list";
                return;
            default:
                this.primary = new Object();
                this.tertiary = new net.sydalor.android.b4.a(0);
                this.quaternary = new net.sydalor.android.w1.e0();
                this.extra = new net.sydalor.android.w1.e0();
                return;
        }
    }

    /**
     * Only the class is checked for null; the three supplier functions are stored and called later
     * by getValue, and extra stays null until then.
     */
    public MultiStateHolder(net.sydalor.android.gr0.d viewModelClass, kotlin.jvm.functions.Function0 aVar, kotlin.jvm.functions.Function0 aVar2, kotlin.jvm.functions.Function0 aVar3) {
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        this.primary = viewModelClass;
        this.secondary = aVar;
        this.tertiary = aVar2;
        this.quaternary = aVar3;
    }

    /**
     * Splits annotated text into paragraphs with uniform paragraph style and builds one intrinsics
     * object for each, kept in extra together with its absolute start and end. Nested style ranges
     * are flattened first, and placeholders are handed to the paragraph that contains them with
     * offsets relative to its start. The two lazies are created here but computed only on first
     * access.
     */
    public MultiStateHolder(net.sydalor.android.s5.i annotatedText, TextStyle style, List placeholders,
            net.sydalor.android.f6.c density, net.sydalor.android.w5.h fontResolver) {
        this.primary = annotatedText;
        this.secondary = placeholders;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.tertiary = t1.y(mode, new b0(this, 0));
        this.quaternary = t1.y(mode, new b0(this, 1));
        net.sydalor.android.s5.f0 defaultStyle = style.b;
        ArrayList spanStyles = annotatedText.e;
        String plainText = annotatedText.c;
        List sortedStyles;
        // A null span-style list is treated the same as an empty one.
        if (spanStyles == null || (sortedStyles = CollectionsKt.sortedWith(spanStyles, new net.sydalor.android.s5.h(1))) == null) {
            sortedStyles = CollectionsKt.emptyList();
        }
        // flatten nested style ranges into consecutive, non-overlapping ranges
        ArrayList styleRanges = new ArrayList<>();
        // The stack holds the currently open nested ranges, with the innermost one last, and
        // cursor marks how far the output already reaches. For text of length 10 with A [0,10) and
        // B [2,5), the output is A [0,2), A+B [2,5) and A [5,10).
        kotlin.collections.ArrayDeque stack = new kotlin.collections.ArrayDeque<>();
        int size = ((Collection) sortedStyles).size();
        int cursor = 0;
        for (int index = 0; index < size; index++) {
            net.sydalor.android.s5.g range = (net.sydalor.android.s5.g) sortedStyles.get(index);
            // Each range's style is first merged onto the default style, so every output piece
            // carries a complete style.
            net.sydalor.android.s5.g merged = net.sydalor.android.s5.g.a(range, defaultStyle.b((net.sydalor.android.s5.f0) range.a_4), 0, 0,
                    14);
            Object item = merged.a_4;
            int end = merged.c;
            int start = merged.b;
            while (cursor < start && !stack.isEmpty()) {
                net.sydalor.android.s5.g open = (net.sydalor.android.s5.g) stack.last();
                int openEnd = open.c;
                Object openItem = open.a_4;
                // If the open range goes on past the new start, only its part up to that start is
                // emitted and it stays open.
                if (start < openEnd) {
                    styleRanges.add(new net.sydalor.android.s5.g(openItem, cursor, start));
                    cursor = start;
                    continue;
                }
                styleRanges.add(new net.sydalor.android.s5.g(openItem, cursor, openEnd));
                cursor = open.c;
                // Pops every open range that ends at the same point, so ranges closing together
                // are all finished at once.
                while (!stack.isEmpty() && cursor == ((net.sydalor.android.s5.g) stack.last()).c) {
                    stack.removeLast();
                }
            }
            // A gap not covered by any range gets the default style.
            if (cursor < start) {
                styleRanges.add(new net.sydalor.android.s5.g(defaultStyle, cursor, start));
                cursor = start;
            }
            net.sydalor.android.s5.g last = (net.sydalor.android.s5.g) stack.lastOrNull();
            if (last != null) {
                int lastEnd = last.c;
                Object lastItem = last.a_4;
                int lastStart = last.b;
                // A range with exactly the same bounds as the innermost open one replaces it with
                // the combined style instead of nesting.
                if (lastStart == start && lastEnd == end) {
                    stack.removeLast();
                    net.sydalor.android.s5.f0 combined = ((net.sydalor.android.s5.f0) lastItem).b((net.sydalor.android.s5.f0) item);
                    stack.add(new net.sydalor.android.s5.g(combined, start, end));
                } else if (lastStart == lastEnd) {
                    styleRanges.add(new net.sydalor.android.s5.g(lastItem, lastStart, lastEnd));
                    stack.removeLast();
                    stack.add(new net.sydalor.android.s5.g(item, start, end));
                } else {
                    // Otherwise the new range must lie inside the innermost open one; a range that
                    // ends after it throws IllegalArgumentException.
                    if (lastEnd < end) {
                        throw new IllegalArgumentException();
                    }
                    net.sydalor.android.s5.f0 combined = ((net.sydalor.android.s5.f0) lastItem).b((net.sydalor.android.s5.f0) item);
                    stack.add(new net.sydalor.android.s5.g(combined, start, end));
                }
            } else {
                stack.add(new net.sydalor.android.s5.g(item, start, end));
            }
        }
        int rangeEnd;
        // Drains the ranges still open after the last input, emitting each up to its end.
        for (; cursor <= plainText.length() && !stack.isEmpty(); cursor = rangeEnd) {
            net.sydalor.android.s5.g open = (net.sydalor.android.s5.g) stack.last();
            Object openItem = open.a_4;
            rangeEnd = open.c;
            styleRanges.add(new net.sydalor.android.s5.g(openItem, cursor, rangeEnd));
            while (!stack.isEmpty() && rangeEnd == ((net.sydalor.android.s5.g) stack.last()).c) {
                stack.removeLast();
            }
        }
        // Any text after the last range gets the default style.
        if (cursor < plainText.length()) {
            int length = plainText.length();
            styleRanges.add(new net.sydalor.android.s5.g(defaultStyle, cursor, length));
        }
        // Empty input still gives one empty paragraph, so later code always has at least one
        // entry.
        if (styleRanges.isEmpty()) {
            styleRanges.add(new net.sydalor.android.s5.g(defaultStyle, 0, 0));
        }
        int rangeCount = styleRanges.size();
        ArrayList paragraphs = new ArrayList<>(rangeCount);
        int count = styleRanges.size();
        for (int index = 0; index < count; index++) {
            net.sydalor.android.s5.g range = (net.sydalor.android.s5.g) styleRanges.get(index);
            int start = range.b;
            int end = range.c;
            String paragraphText;
            if (start != end) {
                paragraphText = plainText.substring(start, end);
                Intrinsics.checkNotNullExpressionValue(paragraphText, "substring(...)");
            } else {
                paragraphText = "";
            }
            List paragraphSpans = net.sydalor.android.s5.j.a(annotatedText, start, end, new o(12));
            if (paragraphSpans == null) {
                paragraphSpans = CollectionsKt.emptyList();
            }
            net.sydalor.android.s5.i paragraph = new net.sydalor.android.s5.i(paragraphText, paragraphSpans);
            net.sydalor.android.s5.f0 paragraphStyle = (net.sydalor.android.s5.f0) range.a_4;
            // When the paragraph style's b field is 0, the default style's b is copied into it
            // before merging.
            if (paragraphStyle.b == 0) {
                paragraphStyle = net.sydalor.android.s5.f0.a(paragraphStyle, defaultStyle.b, 0L, 509);
            }
            TextStyle mergedStyle = new TextStyle(style.a_4, defaultStyle.b(paragraphStyle));
            List spans = paragraph.b;
            if (spans == null) {
                spans = CollectionsKt.emptyList();
            }
            List allPlaceholders = (List) this.secondary;
            int placeholderCount = allPlaceholders.size();
            ArrayList localPlaceholders = new ArrayList<>(placeholderCount);
            int total = ((Collection) allPlaceholders).size();
            for (int i = 0; i < total; i++) {
                net.sydalor.android.s5.g placeholder = (net.sydalor.android.s5.g) allPlaceholders.get(i);
                int placeholderStart = placeholder.b;
                int placeholderEnd = placeholder.c;
                // A placeholder that meets the paragraph must lie fully inside it; otherwise
                // y5.a.a is called with the overlap message. Kept placeholders are shifted to
                // paragraph offsets, so a paragraph [10,20) turns a placeholder [12,13) into
                // [2,3).
                if (net.sydalor.android.s5.j.b(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        net.sydalor.android.y5.a.a("placeholder can not overlap with paragraph.");
                    }
                    Object placeholderItem = placeholder.a_4;
                    localPlaceholders.add(new net.sydalor.android.s5.g(placeholderItem, placeholderStart - start, placeholderEnd - start));
                }
            }
            net.sydalor.android.a6.d paragraphIntrinsics = new net.sydalor.android.a6.d(paragraphText, mergedStyle, spans,
                    localPlaceholders, fontResolver, density);
            paragraphs.add(new net.sydalor.android.s5.d0(paragraphIntrinsics, start, end));
        }
        this.extra = paragraphs;
    }

    /**
     * tertiary and quaternary hold the same lazy object, so b() and e() read the same value for
     * this configuration; extra is built with this instance and the resolver.
     */
    public MultiStateHolder(net.sydalor.android.bs0.a aVar, net.sydalor.android.bs0.e typeParameterResolver, kotlin.Lazy gVar) {
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        this.primary = aVar;
        this.secondary = typeParameterResolver;
        this.tertiary = gVar;
        this.quaternary = gVar;
        this.extra = new net.sydalor.android.ff.v(this, typeParameterResolver);
    }

    /**
     * Prepares a deep-link builder for the controller: the context and a templates helper for
     * destination names, an intent that targets the Activity looked up through the pt0.m helpers,
     * or else the package's launch intent, or else an empty intent. The destination list starts
     * empty, and the graph comes from the controller; buildDeepLinkIntent checks that the graph is
     * not null.
     */
    public MultiStateHolder(NavController navController) {
        Context context = navController.a;
        this.primary = context;
        this.secondary = new com.lansano.otpublishers.headless.gpp.templates.a(context);
        Activity activity = (Activity) net.sydalor.android.pt0.m.Y(net.sydalor.android.pt0.m.g0(net.sydalor.android.pt0.m.c0(new net.sydalor.android.wj0.a(11),
                context), new net.sydalor.android.wj0.a(12)));
        Intent intent;
        if (activity != null) {
            intent = new Intent(context, activity.getClass());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        intent.addFlags(268468224);
        this.tertiary = intent;
        this.extra = new ArrayList<>();
        this.quaternary = navController.b_3.g();
    }

    /**
     * Starts a request builder: the body slot stays null until set, headers go into a new list in
     * quaternary, and extra holds the default execution context that copyRequest combines with.
     */
    public MultiStateHolder(HttpMethod httpMethod, String str) {
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(str, "url");
        this.primary = httpMethod;
        this.secondary = str;
        this.quaternary = new ArrayList<>();
        this.extra = net.sydalor.android.ru.s.a;
    }
}
