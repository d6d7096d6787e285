package net.sydalor.android.bridge;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.compose.foundation.text.input.internal.undo.TextDeleteType;
import androidx.compose.foundation.text.input.internal.undo.TextEditType;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.node.LayoutNode;
import androidx.work.impl.WorkDatabase_Impl;

import com.appnexus.opensdk.AdResponse;
import com.appnexus.opensdk.CSRNativeBannerController;
import com.appnexus.opensdk.MediaType;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ut.adresponse.BaseAdResponse;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.internal.ads.zzdzs;
import com.google.common.util.concurrent.ListenableFuture;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.dorvolia.src.model.network.comments.CommentResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import net.sydalor.android.ads4.AdRequestInfo;
import net.sydalor.android.ads4.ByteConstants;
import net.sydalor.android.ads4.ByteReader;
import net.sydalor.android.ads4.CachePolicy;
import net.sydalor.android.ads4.DisclosureReceiver;
import net.sydalor.android.ads4.DispatchCallback;
import net.sydalor.android.ads4.ExtensionLoader;
import net.sydalor.android.ads4.FailureHandler;
import net.sydalor.android.ads4.Flag;
import net.sydalor.android.ads4.Flags;
import net.sydalor.android.ads4.FutureListener;
import net.sydalor.android.ads4.HtmlBridge;
import net.sydalor.android.ads4.InputSource;
import net.sydalor.android.ads4.ListeningExecutor;
import net.sydalor.android.ads4.LoadResult;
import net.sydalor.android.ads4.PackHeader;
import net.sydalor.android.ads4.ParsableBytes;
import net.sydalor.android.ads4.RequestSettings;
import net.sydalor.android.ads4.ResponseExtras;
import net.sydalor.android.ads4.ResultCallback;
import net.sydalor.android.ads4.ResultSink;
import net.sydalor.android.ads4.SearchResult;
import net.sydalor.android.ads4.SignalCollector;
import net.sydalor.android.ads4.StreamExtractor;
import net.sydalor.android.ads4.SuccessHandler;
import net.sydalor.android.ads4.TaskCallable;
import net.sydalor.android.ads4.TaskExecutor;
import net.sydalor.android.ads4.TaskInput;
import net.sydalor.android.ads4.TimeAdjuster;
import net.sydalor.android.ads4.TimestampSearcher;
import net.sydalor.android.ads4.WebViewLoadListener;
import net.sydalor.android.analytics2.EngagementTracker;
import net.sydalor.android.analytics2.ErasureSettings;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.classfiles.ClassFileResult;
import net.sydalor.android.classfiles.ClassFinder;
import net.sydalor.android.classids.ClassIdReader;
import net.sydalor.android.commentstate.CommentState;
import net.sydalor.android.commentui.CommentController;
import net.sydalor.android.config.RequestFilter;
import net.sydalor.android.descriptors.ClassRef;
import net.sydalor.android.descriptors.ClassifierRef;
import net.sydalor.android.descriptors.TypeParameterRef;
import net.sydalor.android.deserialization.DeserializationHub;
import net.sydalor.android.display.DisplayUnit;
import net.sydalor.android.errortypes.ErrorTypeRef;
import net.sydalor.android.eventmap.EventBase;
import net.sydalor.android.flow.ListCombiner;
import net.sydalor.android.functions.Fn1;
import net.sydalor.android.functions.Fn2;
import net.sydalor.android.jsonutil.JsonChecks;
import net.sydalor.android.lambdas2.StringHelpers;
import net.sydalor.android.layout.DelegatingNodeRef;
import net.sydalor.android.layout.LayoutNodeRef;
import net.sydalor.android.layout.NodeHelpers;
import net.sydalor.android.layout.PlacementAwareNode;
import net.sydalor.android.lazy.LazyValue;
import kotlin.LazyKt;
import net.sydalor.android.lookup.ClassLookup;
import net.sydalor.android.metadata.MetadataConfig;
import net.sydalor.android.modifier.ModifierNodeRef;
import net.sydalor.android.names.ClassIdRef;
import net.sydalor.android.pool.LinkedEntry;
import net.sydalor.android.pool.PoolKey;
import net.sydalor.android.queryengine.ValueSource;
import net.sydalor.android.reflect.ClassData;
import net.sydalor.android.reflect.ClassDataFinder;
import net.sydalor.android.reflect.StorageManagerRef;
import net.sydalor.android.runtime.AdRuntime;
import net.sydalor.android.saveable.SaveScope;
import net.sydalor.android.saveable.StateSaver;
import net.sydalor.android.settings.ConfigRoot;
import net.sydalor.android.signals.SignalEvent;
import net.sydalor.android.snapshot.Snapshots;
import net.sydalor.android.snapshot.StateSnapshot;
import net.sydalor.android.state.MutableValue;
import net.sydalor.android.storage.LockedStorage;
import net.sydalor.android.storage.MemoFunction;
import net.sydalor.android.telemetry.Telemetry;
import net.sydalor.android.typeattrs.ErasureAttributes;
import net.sydalor.android.types.ErasureRequest;
import net.sydalor.android.types.PlainType;
import net.sydalor.android.types.RangeType;
import net.sydalor.android.types.RangeTypes;
import net.sydalor.android.types.ResolvedType;
import net.sydalor.android.types.StarArgument;
import net.sydalor.android.types.TypeArgument;
import net.sydalor.android.types.TypeBuilder;
import net.sydalor.android.types.TypeMapper;
import net.sydalor.android.types.TypeOps;
import net.sydalor.android.types.TypeRef;
import net.sydalor.android.typeutil.TypeUtilities;
import net.sydalor.android.undo.EditOperation;
import net.sydalor.android.vectors.BuilderUtil;
import net.sydalor.android.vectors.ItemVector;
import net.sydalor.android.viafour.CommentItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Multi-purpose adapter; the {@code kind} code passed to the constructor selects which of the
 * implemented callbacks this instance serves.
 */
public final class TaggedDispatcher implements OTCallback, Callback, Function, ListCombiner, AdResponse,
        StateSaver, ValueSource, ClassDataFinder, TimestampSearcher, ResultCallback, WebViewLoadListener {
    public Object driver;

    public final int kind;

    public Object rc_ad;

    public TaggedDispatcher(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.rc_ad = secondary;
        this.driver = primary;
    }

    public TaggedDispatcher(Context context) {
        this.kind = 1;
        this.driver = new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER");
        this.rc_ad = new com.lansano.otpublishers.headless.Internal.Helper.g(context);
    }

    public TaggedDispatcher(EngagementTracker engagementTracker) {
        this.kind = 11;
        this.rc_ad = engagementTracker;
    }

    /**
     * Exactly one of the two fields is set, depending on the binder's interface; any other
     * descriptor throws, so no object is built.
     */
    public TaggedDispatcher(IBinder binder) throws RemoteException {
        this.kind = 21;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.driver = new Messenger(binder);
            this.rc_ad = null;
            return;
        }
        if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.rc_ad = new zzd(binder);
            this.driver = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + String.valueOf(interfaceDescriptor));
            throw new RemoteException();
        }
    }

    public TaggedDispatcher(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.driver = workDatabase;
        this.rc_ad = new WorkDatabaseAdapter(workDatabase, false, 3);
    }

    public TaggedDispatcher(ExtensionLoader extensionLoader) {
        this.kind = 22;
        this.driver = extensionLoader;
        this.rc_ad = new AtomicBoolean(false);
    }

    public TaggedDispatcher(TimeAdjuster timeAdjuster) {
        this.kind = 23;
        this.driver = timeAdjuster;
        this.rc_ad = new ParsableBytes();
    }

    public TaggedDispatcher(ErasureSettings settings) {
        this.kind = 18;
        LockedStorage storage = new LockedStorage("Type parameter upper bound erasure results");
        this.driver = LazyKt.lazy(new com.lansano.otpublishers.headless.UI.fragment.o(this, 23));
        this.rc_ad = storage.memoize(new com.lansano.otpublishers.headless.UI.fragment.r(this, 16));
    }

    public TaggedDispatcher(CachePolicy cachePolicy) {
        this.kind = 24;
        this.rc_ad = cachePolicy;
        this.driver = new HashMap<>();
    }

    public TaggedDispatcher(EventBase eventBase, SuccessHandler successHandler, FailureHandler failureHandler) {
        this.kind = 25;
        this.driver = successHandler;
        this.rc_ad = failureHandler;
    }

    public TaggedDispatcher(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.driver = obj;
        this.rc_ad = obj2;
    }

    /**
     * Kind 7 builds the grouped linked map with a head entry and a key index, and kind 20 builds a
     * node vector with 16 initial slots. Every other kind gets the undo history and a pending edit
     * holder.
     */
    public TaggedDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                // head of the grouped linked map
                this.driver = new LinkedEntry(null);
                this.rc_ad = new HashMap<>();
                return;

            case 20:
                this.driver = new ItemVector(new LayoutNodeRef[16], 0);
                return;

            default:
                this.driver = new com.lansano.otpublishers.headless.UI.UIProperty.j(6);
                this.rc_ad = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                return;
        }
    }

    public static void applyPreferenceChange(JSONObject purpose, JSONObject payload, JSONArray choices,
            JSONArray options, JSONObject choice, JSONObject option) throws JSONException {
        boolean active = purpose.optString("userConsentStatus").equals("ACTIVE");
        String optOut = "OPT_OUT";
        // A change is recorded only when both the purpose status and its transaction type are
        // ACTIVE and the option's status differs from its own transaction type. Any other OPT_IN
        // or other status is written as OPT_OUT.
        if (active && purpose.optString("transactionType").equals("OPT_OUT")
                || !purpose.optString("userConsentStatus").equals("ACTIVE")
                || !purpose.optString("transactionType").equals("ACTIVE") ? false
                : !option.optString("userConsentStatus").equals(option.optString("transactionType"))) {
            payload.put("TransactionType", "CHANGE_PREFERENCES");
            choice.put("OptionId", option.optString("id"));
            choice.put("TransactionType", option.optString("userConsentStatus").equals("OPT_IN") ? "OPT_IN" : optOut);
            choices.put(choice);
            return;
        }
        // This confirms the purpose only if no change was recorded earlier for it. getString
        // throws if TransactionType is absent, and buildUcpPayload always sets it before calling
        // this.
        if (purpose.optString("userConsentStatus").equals("ACTIVE")
                && !payload.getString("TransactionType").equals("CHANGE_PREFERENCES")) {
            payload.put("TransactionType", "CONFIRMED");
            if (option.getString("userConsentStatus").equals("OPT_IN")) {
                options.put(option.optString("id"));
            }
        }
    }

    public static void fillTopicPreferences(JSONObject topics, JSONObject payload, JSONObject purpose,
            String purposeId, JSONArray preferences) throws JSONException {
        for (int i = 0; i < topics.length(); i++) {
            // Each entry of topics names, through purposeTopicId, the key of the topic object to
            // read. A missing topic fails on the next line.
            JSONObject topic = topics.optJSONObject(topics.getJSONObject(topics.names().get(i).toString()).optString("purposeTopicId"));
            String topicId = topic.optString("id");
            if (topic.optString("purposeId").equals(purposeId)) {
                JSONObject preference = new JSONObject();
                if (purpose.optString("userConsentStatus").equals("ACTIVE") && purpose.optString("transactionType").equals("OPT_OUT") && topic.optString("transactionType").equals("OPT_IN")) {
                    preference.put("TopicId", topicId);
                    payload.put("TransactionType", "CONFIRMED");
                } else if (purpose.optString("userConsentStatus").equals("ACTIVE") && purpose.optString("transactionType").equals("OPT_OUT") && topic.optString("userConsentStatus").equals("OPT_IN")) {
                    preference.put("TopicId", topicId);
                    payload.put("TransactionType", "CONFIRMED");
                } else if (purpose.optString("userConsentStatus").equals("ACTIVE") && purpose.optString("transactionType").equals("ACTIVE") && topic.optString("userConsentStatus").equals("OPT_IN")) {
                    if (!topic.optString("userConsentStatus").equals(topic.optString("transactionType"))) {
                        preference.put("TopicId", topicId);
                        preference.put("TransactionType", "OPT_IN");
                        payload.put("TransactionType", "CHANGE_PREFERENCES");
                    }
                } else if (purpose.optString("userConsentStatus").equals("ACTIVE") && purpose.optString("transactionType").equals("ACTIVE") && topic.optString("userConsentStatus").equals("OPT_OUT") && !topic.optString("userConsentStatus").equals(topic.optString("transactionType"))) {
                    preference.put("TopicId", topicId);
                    preference.put("TransactionType", "OPT_OUT");
                    payload.put("TransactionType", "CHANGE_PREFERENCES");
                }
                // Topics that matched no branch leave the preference empty and are not added.
                // Preferences is written even when it ends up empty.
                if (!preference.toString().equals("{}")) {
                    preferences.put(preference);
                }
            }
        }
        payload.put("Preferences", preferences);
    }

    public static void propagateLayoutUpdates(LayoutNodeRef node) {
        // Nodes at depth 0 are skipped entirely, children included. For deeper nodes, children are
        // always visited, even when this node is not idle or placed.
        if (node.depth > 0) {
            LayoutNode.LayoutState state = node.layoutDelegate.state;
            LayoutNode.LayoutState idle = LayoutNode.LayoutState.Idle;
            int index = 0;
            if (state == idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.deactivated && node.isPlaced()) {
                ModifierNodeRef head = (ModifierNodeRef) node.nodeChain.head;
                if ((head.aggregateKinds & 0x100) != 0) {
                    // Walking stops once no node further down the chain carries the 0x100 bit in
                    // its aggregate kinds.
                    for (; head != null; head = head.child) {
                        if ((head.kinds & 0x100) != 0) {
                            ModifierNodeRef current = head;
                            ItemVector pending = null;
                            while (current != null) {
                                if (current instanceof PlacementAwareNode) {
                                    PlacementAwareNode aware = (PlacementAwareNode) current;
                                    aware.onPlaced(NodeHelpers.requireCoordinator(aware, 256));
                                } else if ((current.kinds & 0x100) != 0 && current instanceof DelegatingNodeRef) {
                                    ModifierNodeRef delegate = ((DelegatingNodeRef) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kinds & 0x100) != 0) {
                                            // The first matching delegate is kept in current.
                                            // Further matches move everything onto the pending
                                            // stack, so all of them are visited.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new ItemVector(new ModifierNodeRef[16], 0);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    // a single matching delegate is visited directly
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = NodeHelpers.pop(pending);
                            }
                        }
                        if ((head.aggregateKinds & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            node.positionDispatchPending = false;
            ItemVector children = node.getChildren();
            Object[] items = children.items;
            int size = children.size;
            for (; index < size; index++) {
                propagateLayoutUpdates((LayoutNodeRef) items[index]);
            }
        }
    }

    @Override
    public void onLoadFinished(String description, int errorCode, String failingUrl, boolean success) {
        switch (kind) {
            case 27: {
                HtmlBridge bridge = (HtmlBridge) this.driver;
                Map message = (Map) this.rc_ad;
                HashMap map = new HashMap<>();
                map.put("messageType", "htmlLoaded");
                map.put("id", (String) message.get("id"));
                bridge.messenger.send(map);
                return;
            }
            default: {
                LoadResult result = (LoadResult) this.rc_ad;
                if (success) {
                    Flag flag = Flags.HTML_LOAD_TRACKING;
                    // Telemetry is logged only when the flag is on; success is reported either
                    // way.
                    if ((Boolean) ConfigRoot.INSTANCE.flags.read(flag)) {
                        AdRequestInfo requestInfo = (AdRequestInfo) this.driver;
                        String event = zzdzs.RENDERING_WEBVIEW_LOAD_HTML_END.zza();
                        Telemetry.logEvent(AdRuntime.INSTANCE.clock, requestInfo, event);
                    }
                    result.succeed(null);
                } else {
                    // This capacity is only a sizing hint for the builder; the message text comes
                    // from the appended parts.
                    int capacity = String.valueOf(errorCode).length() + 55 + String.valueOf(description).length() + 15
                            + String.valueOf(failingUrl).length();
                    StringBuilder builder = new StringBuilder(capacity);
                    StringHelpers.appendParts(builder, "Ad Web View failed to load. Error code: ", errorCode, ", Description: ", description);
                    String message = BuilderUtil.appendAndBuild(builder, ", Failing URL: ", failingUrl);
                    result.fail(new Exception(message));
                }
                return;
            }
        }
    }

    @Override
    public Object combine(Object first, Object second) {
        List list = (List) second;
        List list2 = (List) first;
        int limit = ((Number) this.rc_ad).intValue();
        // This pads the first list up to the limit with items from the second; for example, a
        // limit of 5 and a first list of 3 take 2 items. A first list at or over the limit is
        // returned unchanged.
        return limit > list2.size() ? CollectionsKt.plus((Collection) list2, (Iterable) CollectionsKt.take((Iterable) list, limit - list2.size())) : list2;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return ((BiFunction) this.driver).apply(this.rc_ad, value);
    }

    @Override
    public ClassData findClassData(ClassIdRef classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassFinder finder = (ClassFinder) this.driver;
        DeserializationHub hub = (DeserializationHub) this.rc_ad;
        Intrinsics.checkNotNullParameter((StorageManagerRef) hub.getComponents().storageManager, "<this>");
        ClassFileResult result = ClassLookup.find(finder, classId, MetadataConfig.DEFAULT);
        // A class that cannot be found yields null instead of an exception.
        if (result == null) {
            return null;
        }
        ClassIdReader.read(result.classFile).equals(classId);
        return hub.readClassData(result);
    }

    @Override
    public void onSignal(SignalEvent event) {
    }

    @Override
    public SearchResult searchForTimestamp(InputSource input, long targetTimestamp) throws IOException {
        long inputPosition = input.getPosition();
        // The search window is at most 20000 bytes from the current position, or less near the
        // end; for example, 5000 bytes left gives a 5000-byte window. Only the peeked copy is
        // scanned, so the input position does not move.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
        ParsableBytes buffer = (ParsableBytes) this.rc_ad;
        buffer.reset(bytesToSearch);
        input.peekFully(0, buffer.data, bytesToSearch);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        // This value marks "no timestamp seen yet" here and in the returned results; real pack
        // timestamps are compared against it.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            // 442 = 0x1BA, MPEG pack start code
            if (ByteReader.peekInt(buffer.position, data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long scr = PackHeader.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long adjusted = ((TimeAdjuster) this.driver).adjust(scr);
                // The first pack is already past the target, so the result carries its adjusted
                // time to let the caller narrow the range; otherwise it seeks back to the start of
                // the last pack that was at or below the target.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SearchResult(-1, adjusted, inputPosition);
                    }
                    return new SearchResult(0, -9223372036854775807L, inputPosition + lastPackStart);
                }
                // A pack whose time is within 100000 of the target, without passing it, is
                // accepted as the seek point.
                if (adjusted + 100000L > targetTimestamp) {
                    long packPosition = inputPosition + buffer.position;
                    return new SearchResult(0, -9223372036854775807L, packPosition);
                }
                // This records where the last pack below the target began, relative to the window,
                // for the "overshoot" result above.
                lastPackStart = buffer.position;
                lastTimestamp = adjusted;
            }
            int limit = buffer.limit;
            skipPack: {
                // A pack header that is truncated by the window end makes the scan jump to the
                // limit instead of reading past the buffer.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // Only the low three bits of this byte give the stuffing length, so 0 to 7
                    // bytes are skipped.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // 443 = 0x1BB, system header start code
                            if (ByteReader.peekInt(buffer.position, headerData) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            // This skips the packets inside this pack until the next pack start,
                            // code 441, or anything that is not a 0x000001-prefixed start code.
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = ByteReader.peekInt(buffer.position, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // A packet length that runs past the window is clamped to the
                                // limit, so the position never exceeds it.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // This is where the last fully walked pack ended; it is used when every timestamp in
            // the window stays below the target.
            lastPackEnd = buffer.position;
        }
        // Every pack seen was below the target, so the result points past the last pack and
        // reports its time so the search can move forward.
        if (lastTimestamp != -9223372036854775807L) {
            return new SearchResult(-2, lastTimestamp, inputPosition + lastPackEnd);
        }
        return SearchResult.NO_TIMESTAMP;
    }

    @Override
    public void destroy() {
        ((NativeAdResponse) this.driver).destroy();
    }

    @Override
    public Object restore(Object value) {
        return ((Fn1) this.rc_ad).invoke(value);
    }

    @Override
    public Object save(SaveScope scope, Object value) {
        return ((Fn2) this.driver).invoke(scope, value);
    }

    public JSONArray buildSavedPayload() {
        com.lansano.otpublishers.headless.Internal.Preferences.d preferences = (com.lansano.otpublishers.headless.Internal.Preferences.d) this.driver;
        String purposeData = preferences.l().getString("OT_UC_PURPOSES_PURPOSE_SERVER_DATA", "");
        String optionData = preferences.l().getString("OT_UC_PURPOSES_CUSTOM_PREF_OPTIONS_SERVER_DATA", "");
        String topicData = preferences.l().getString("OT_UC_PURPOSES_TOPIC_SERVER_DATA", "");
        JSONArray payload = new JSONArray();
        try {
            buildUcpPayload(new JSONObject(purposeData), new JSONObject(optionData), new JSONObject(topicData), payload);
        } catch (JSONException e) {
            com.lansano.otpublishers.headless.Internal.Helper.a.x("Error in fetching saved ucp data :", e, 6, "UCPConsentLoggingData");
        }
        OTLogger.d("UCPConsentLoggingData", 3, "UCP consent payload :" + payload);
        return payload;
    }

    @Override
    public DisplayUnit getDisplayable() {
        return null;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.NATIVE;
    }

    @Override
    public NativeAdResponse getNativeAdResponse() {
        return (NativeAdResponse) this.driver;
    }

    @Override
    public BaseAdResponse getResponseData() {
        return ((CSRNativeBannerController) this.rc_ad).d;
    }

    @Override
    public boolean isMediated() {
        return true;
    }

    @Override
    public Object getValue() {
        return this.driver;
    }

    public void buildUcpPayload(JSONObject purposes, JSONObject options, JSONObject topics, JSONArray payload) {
        com.lansano.otpublishers.headless.Internal.Helper.g helper = (com.lansano.otpublishers.headless.Internal.Helper.g) this.rc_ad;
        JSONArray customPreferences = null;
        JSONObject purpose = null;
        for (int i = 0; i < purposes.length(); i++) {
            JSONObject purposePayload = new JSONObject();
            try {
                String purposeKey = purposes.getJSONObject(purposes.names().get(i).toString()).optString("id");
                purpose = purposes.optJSONObject(purposeKey);
                Objects.requireNonNull(purpose);
                String purposeId = purpose.optString("id");
                purposePayload.put("id", purposeId);
                if (purpose.optString("userConsentStatus").equals("ACTIVE")) {
                    purposePayload.put("TransactionType", "CONFIRMED");
                } else {
                    purposePayload.put("TransactionType", "OPT_OUT");
                }
                // The purpose TransactionType set above may be replaced here by CONFIRMED or
                // CHANGE_PREFERENCES.
                fillTopicPreferences(topics, purposePayload, purpose, purposeId, new JSONArray());
                customPreferences = helper.c(purposeKey);
            } catch (JSONException e) {
                com.lansano.otpublishers.headless.Internal.Helper.a.x("Error in constructing UCP purpose object :", e, 6, "UCPConsentLoggingData");
            }
            JSONArray preferencePayloads = new JSONArray();
            if (customPreferences != null) {
                for (int j = 0; j < customPreferences.length(); j++) {
                    try {
                        String preferenceId = customPreferences.getJSONObject(j).optString("id");
                        JSONArray preferenceOptions = helper.n(preferenceId);
                        JSONArray choices = new JSONArray();
                        JSONArray confirmedOptions = new JSONArray();
                        JSONObject choicesPayload = new JSONObject();
                        JSONObject optionsPayload = new JSONObject();
                        for (int k = 0; k < preferenceOptions.length(); k++) {
                            JSONObject preferenceOption = preferenceOptions.getJSONObject(k);
                            applyPreferenceChange(purpose, purposePayload, choices, confirmedOptions, new JSONObject(), options.optJSONObject(preferenceOption.optString("purposeOptionsId")));
                        }
                        // Changed choices take precedence over confirmed options; a preference
                        // with neither is left out.
                        if (choices.length() > 0) {
                            choicesPayload.put("Id", preferenceId);
                            choicesPayload.put("Choices", choices);
                            preferencePayloads.put(choicesPayload);
                        } else if (confirmedOptions.length() > 0) {
                            optionsPayload.put("Id", preferenceId);
                            optionsPayload.put("Options", confirmedOptions);
                            preferencePayloads.put(optionsPayload);
                        }
                        purposePayload.put("CustomPreferences", preferencePayloads);
                    } catch (JSONException e) {
                        com.lansano.otpublishers.headless.Internal.Helper.a.x("Error in constructing UCP consent payload :", e, 6, "UCPConsentLoggingData");
                    }
                }
            }
            payload.put(purposePayload);
        }
    }

    /** Updates the stored statuses of a purpose; returns whether anything changed. */
    public boolean refreshPurposeStatus(JSONObject purpose, String purposeId, JSONObject target) throws JSONException {
        // getInt and getJSONObject throw if the status, topics or custom_preferences keys are
        // missing. The purpose object is updated in place.
        int storedStatus = purpose.getInt("status");
        com.lansano.otpublishers.headless.Internal.Helper.g helper = (com.lansano.otpublishers.headless.Internal.Helper.g) this.rc_ad;
        int currentStatus = helper.v(purposeId);
        boolean changed;
        if (storedStatus != currentStatus) {
            purpose.put("status", currentStatus);
            changed = true;
        } else {
            changed = false;
        }
        JSONObject topics = purpose.getJSONObject("topics");
        if (!JsonChecks.isEmpty(topics)) {
            JSONArray names = topics.names();
            for (int i = 0; i < topics.length(); i++) {
                String topicId = names.getString(i);
                int storedTopic = topics.getInt(topicId);
                int currentTopic = helper.a(topicId, purposeId);
                if (storedTopic != currentTopic) {
                    topics.put(topicId, currentTopic);
                    changed = true;
                }
            }
        }
        JSONObject customPreferences = purpose.getJSONObject("custom_preferences");
        if (!JsonChecks.isEmpty(customPreferences)) {
            for (int i = 0; i < customPreferences.length(); i++) {
                String preferenceId = customPreferences.names().getString(i);
                JSONObject preferenceOptions = customPreferences.getJSONObject(preferenceId);
                for (int j = 0; j < preferenceOptions.length(); j++) {
                    String optionId = preferenceOptions.names().getString(j);
                    int storedOption = preferenceOptions.getInt(optionId);
                    int currentOption = helper.b(optionId, purposeId, preferenceId);
                    if (storedOption != currentOption) {
                        preferenceOptions.put(optionId, currentOption);
                        changed = true;
                    }
                }
            }
        }
        // The target receives the purpose only when some stored status differed from the current
        // one.
        if (changed) {
            target.put(purposeId, purpose);
        }
        return changed;
    }

    public void flushPending() {
        MutableValue pending = (MutableValue) this.rc_ad;
        StateSnapshot snapshot = Snapshots.current();
        Fn1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The pending value is read inside the current snapshot with its read observer restored
        // afterwards, so the read does not leak observation state on exceptions.
        StateSnapshot previous = Snapshots.enter(snapshot);
        EditOperation value;
        try {
            value = (EditOperation) pending.getValue();
        } finally {
            Snapshots.exit(snapshot, previous, readObserver);
        }
        if (value != null) {
            com.lansano.otpublishers.headless.UI.UIProperty.j history = (com.lansano.otpublishers.headless.UI.UIProperty.j) this.driver;
            SnapshotStateList undoStack = (SnapshotStateList) history.d_3;
            SnapshotStateList redoStack = (SnapshotStateList) history.e_3;
            // A new edit invalidates redo. The loop below drops the oldest undo entries until undo
            // plus redo is at most c_3 minus one, which leaves room for the entry added next.
            redoStack.clear();
            while (true) {
                int size = undoStack.size();
                if (redoStack.size() + size <= history.c_3 - 1) {
                    break;
                }
                CollectionsKt.removeFirst(undoStack);
            }
            undoStack.add(value);
        }
        // This always clears the pending edit, including when it was already null.
        pending.setValue(null);
    }

    public Object get(PoolKey key) {
        HashMap entries = (HashMap) this.rc_ad;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // unlink the entry and move it right after the head
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        entry.prev = (LinkedEntry) this.driver;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Values behave as a stack: the last one put is the first one returned. An entry with no
        // values returns null but stays linked.
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            ArrayList entryValues = entry.values;
            size--;
            return entryValues.remove(size);
        }
        return null;
    }

    @Override
    public void onFailure(OTResponse response) {
        new com.lansano.otpublishers.headless.Internal.profile.a(((com.lansano.otpublishers.headless.Internal.Network.h) this.rc_ad).a_4).b();
        ((OTCallback) this.driver).onFailure(response);
    }

    @Override
    public void onResponse(Call call, Response response) {
        DisclosureReceiver receiver = (DisclosureReceiver) this.rc_ad;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // The holder always starts with an empty object. When the body is null it stays empty and
        // the receiver is not called.
        JSONObject[] holder = (JSONObject[]) this.driver;
        holder[0] = new JSONObject();
        OTLogger.d("NetworkRequestHandler", 4, "IAB Vendor Disclosure API Success : " + response.body());
        try {
            if (response.body() != null) {
                String body = (String) response.body();
                JSONObject object;
                if (body != null) {
                    object = new JSONObject(body);
                } else {
                    object = null;
                }
                holder[0] = object;
                receiver.receive(object);
            }
            return;
        } catch (JSONException e) {
            OTLogger.h("NetworkRequestHandler", "Error while fetching IAB Vendor Disclosure details:  " + e.getMessage());
            receiver.receive(new JSONObject());
            return;
        }
    }

    @Override
    public void onSuccess(OTResponse response) {
        ((OTCallback) this.driver).onSuccess(response);
    }

    @Override
    public void dispatch(CommentState state) {
        CommentItem item = new CommentItem((CommentResponse) this.driver, state, false);
        ((CommentController) this.rc_ad).host.dispatcher.post(item);
    }

    public ResolvedType resolveTypeAttribute(ErasureAttributes attributes) {
        PlainType defaultType = attributes.defaultType;
        if (defaultType != null) {
            ResolvedType projected = TypeUtilities.starProjected(defaultType);
            if (projected != null) {
                return projected;
            }
        }
        // Without a default type that can be star-projected, the lazily created error type is
        // returned.
        return (ErrorTypeRef) ((LazyValue) this.driver).getValue();
    }

    public TypeRef getErasedUpperBound(TypeParameterRef typeParameter, ErasureAttributes typeAttr) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
        // Results are memoized per parameter and attribute pair in the locked storage built by the
        // constructor.
        return (TypeRef) ((MemoFunction) this.rc_ad).invoke(new ErasureRequest(typeParameter, typeAttr));
    }

    public void put(PoolKey key, Object value) {
        HashMap entries = (HashMap) this.rc_ad;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // This self-link is overwritten at once; the new entry goes just before the head,
            // which is the least-recent end, and the next four lines keep prev and next consistent
            // in both directions.
            entry.prev = entry;
            // link the new entry right before the head
            LinkedEntry head = (LinkedEntry) this.driver;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            key.offer();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    public void addEdit(EditOperation edit) {
        MutableValue pending = (MutableValue) this.rc_ad;
        String insertedText = edit.insertedText;
        StateSnapshot snapshot = Snapshots.current();
        Fn1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        StateSnapshot previous = Snapshots.enter(snapshot);
        EditOperation last;
        try {
            last = (EditOperation) pending.getValue();
        } finally {
            Snapshots.exit(snapshot, previous, readObserver);
        }
        if (last == null) {
            pending.setValue(edit);
            return;
        }
        boolean lastMergeable = last.mergeable;
        String lastRemoved = last.removedText;
        String lastInserted = last.insertedText;
        int lastIndex = last.index;
        TextEditType lastType = last.editType;
        EditOperation merged;
        if (lastMergeable) {
            boolean mergeable = edit.mergeable;
            String removed = edit.removedText;
            int index = edit.index;
            if (mergeable) {
                long time = edit.timestamp;
                long lastTime = last.timestamp;
                // only edits within five seconds that do not involve line breaks are merged
                if (time >= lastTime && time - lastTime < 5000 && !Intrinsics.areEqual(lastInserted, "\n")
                        && !Intrinsics.areEqual(lastInserted, "\r\n") && !Intrinsics.areEqual(insertedText, "\n")
                        && !Intrinsics.areEqual(insertedText, "\r\n") && lastType == edit.editType) {
                    // An insert merges only when it starts exactly where the previous insert
                    // ended; for example, "ab" inserted at 3 followed by an insert at 5 becomes a
                    // single insert at 3.
                    if (lastType == TextEditType.Insert && lastInserted.length() + lastIndex == index) {
                        merged = new EditOperation(last.index, "",
                                com.lansano.otpublishers.headless.Internal.Helper.a.i(lastInserted, insertedText),
                                last.selectionBefore, edit.selectionAfter, last.timestamp, false, 64);
                    } else if (lastType == TextEditType.Delete && last.getDeleteType() == edit.getDeleteType()
                            && (last.getDeleteType() == TextDeleteType.Start || last.getDeleteType() == TextDeleteType.End)) {
                        // Backward deletes chain to the left; for example, "c" removed at 5
                        // followed by "b" removed at 4 becomes "bc" removed at 4.
                        if (lastIndex == removed.length() + index) {
                            merged = new EditOperation(edit.index,
                                    com.lansano.otpublishers.headless.Internal.Helper.a.i(removed, lastRemoved), "",
                                    last.selectionBefore, edit.selectionAfter, last.timestamp, false, 64);
                        } else {
                            int startIndex = last.index;
                            // Forward deletes at the same index append the newly removed text
                            // after the earlier removed text.
                            if (startIndex == index) {
                                merged = new EditOperation(startIndex,
                                        com.lansano.otpublishers.headless.Internal.Helper.a.i(lastRemoved, removed), "",
                                        last.selectionBefore, edit.selectionAfter, last.timestamp, false, 64);
                            } else {
                                merged = null;
                            }
                        }
                    } else {
                        merged = null;
                    }
                } else {
                    merged = null;
                }
            } else {
                merged = null;
            }
        } else {
            merged = null;
        }
        // When no merge is possible, the pending edit is committed to history before the new edit
        // becomes the pending one.
        if (merged != null) {
            pending.setValue(merged);
            return;
        }
        flushPending();
        pending.setValue(edit);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 7: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.driver;
                LinkedEntry current = head.next;
                int hasEntries = 0;
                while (!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                    hasEntries = 1;
                }
                // This removes the trailing ", " after the last entry; an empty map prints
                // "GroupedLinkedMap(  )".
                if (hasEntries != 0) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    public Object removeLast() {
        // The walk goes from the least-recent end toward the head. It returns the first value
        // found, and it drops every entry it passes that has no values.
        LinkedEntry head = (LinkedEntry) this.driver;
        LinkedEntry last = head.prev;
        while (true) {
            boolean isHead = last.equals(head);
            Object key = last.key;
            Object removed = null;
            if (isHead) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList entryValues = last.values;
                size--;
                removed = entryValues.remove(size);
            }
            if (removed != null) {
                return removed;
            }
            // An empty entry is unlinked, removed from the map and its key is offered back. The
            // walk then continues with its predecessor, which stays reachable through last.prev.
            LinkedEntry previous = last.prev;
            previous.next = last.next;
            last.next.prev = previous;
            ((HashMap) this.rc_ad).remove(key);
            ((PoolKey) key).offer();
            last = last.prev;
        }
    }

    public Set collectUpperBounds(TypeBuilder builder, List upperBounds, ErasureAttributes attributes) {
        Set result = SetsKt.createSetBuilder();
        Iterator iterator = upperBounds.iterator();
        if (iterator.hasNext()) {
            TypeRef upperBound = (TypeRef) iterator.next();
            // Only the first upper bound is examined. Class bounds are erased, and type-parameter
            // bounds recurse into that parameter's own bounds.
            ClassifierRef declaration = upperBound.getConstructor().getDeclaration();
            if (declaration instanceof ClassRef) {
                Set visited = attributes.visitedParameters;
                ResolvedType unwrapped = upperBound.unwrap();
                ResolvedType erased;
                if (unwrapped instanceof RangeType) {
                    RangeType range = (RangeType) unwrapped;
                    PlainType lower = eraseArguments(builder, upperBound, range.lower, visited);
                    PlainType upper = eraseArguments(builder, upperBound, range.upper, visited);
                    erased = RangeTypes.of(lower, upper);
                } else {
                    if (!(unwrapped instanceof PlainType)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    erased = eraseArguments(builder, upperBound, (PlainType) unwrapped, visited);
                }
                ResolvedType enhanced = TypeOps.withEnhancement(erased, unwrapped);
                result.add(builder.project(Variance.OUT_VARIANCE, enhanced));
            } else if (declaration instanceof TypeParameterRef) {
                Set visited = attributes.visitedParameters;
                // A parameter already being visited resolves to the default type instead of
                // recursing again, which stops cycles.
                if (visited != null && visited.contains(declaration)) {
                    result.add(resolveTypeAttribute(attributes));
                } else {
                    List bounds = ((TypeParameterRef) declaration).getUpperBounds();
                    Intrinsics.checkNotNullExpressionValue(bounds, "declaration.upperBounds");
                    result.addAll((Collection) collectUpperBounds(builder, bounds, attributes));
                }
            }
        }
        return SetsKt.build(result);
    }

    public StreamExtractor createExtractor(Object... arguments) {
        AtomicBoolean extensionMissing = (AtomicBoolean) this.rc_ad;
        Constructor constructor = null;
        // Loading is attempted under the flag's lock. A missing class sets the flag so later calls
        // return null without retrying, while other load errors are rethrown each time.
        synchronized (extensionMissing) {
            if (!extensionMissing.get()) {
                try {
                    constructor = ((ExtensionLoader) this.driver).loadConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.rc_ad).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (StreamExtractor) constructor.newInstance(arguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public void submit(ResultSink sink) {
        TaskInput input = (TaskInput) this.driver;
        TaskCallable callable = new TaskCallable(input, 5);
        TaskExecutor executor = (TaskExecutor) (ListeningExecutor) this.rc_ad;
        ListenableFuture future = executor.submitTask(callable);
        // The callback is built with kind 25, so its result and error are routed to the success
        // and failure handlers.
        DispatchCallback callback = new DispatchCallback(25, this, sink);
        future.addListener(new FutureListener(0, future, callback), executor);
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 25:
                ((FailureHandler) this.rc_ad).handle();
                return;
            default: {
                SignalCollector collector = (SignalCollector) this.rc_ad;
                ArrayList entries = collector.builder.build(collector.primaryInput, collector.secondaryInput, false, (String) this.driver, null, collector.getEntries(), collector.settings, collector.filter);
                collector.listener.deliver(entries, null);
                return;
            }
        }
    }

    @Override
    public void onSeekFinished() {
        byte[] empty = ByteConstants.EMPTY;
        int length = empty.length;
        ((ParsableBytes) this.rc_ad).resetTo(0, empty);
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(error, "t");
        com.lansano.otpublishers.headless.Internal.Helper.a.w("IAB Vendor Disclosure API Failed :  ", error.getMessage(), "NetworkRequestHandler");
        ((DisclosureReceiver) this.rc_ad).receive(new JSONObject());
    }

    @Override
    public void onResult(Object value) {
        switch (kind) {
            case 25:
                ((SuccessHandler) this.driver).handle(value);
                return;
            default: {
                String query = (String) this.driver;
                String response = (String) value;
                SignalCollector collector = (SignalCollector) this.rc_ad;
                List entries = collector.getEntries();
                RequestSettings settings = collector.settings;
                RequestFilter filter = collector.filter;
                ArrayList built = collector.builder.build(collector.primaryInput, collector.secondaryInput, false, query, response, entries, settings, filter);
                ResponseExtras extras = collector.extras;
                collector.listener.deliver(built, extras);
                return;
            }
        }
    }

    /** Replaces arguments that are visited or cannot be mapped by star projections. */
    private static PlainType eraseArguments(TypeBuilder builder, TypeRef type, PlainType plain, Set visited) {
        // Types without parameters or without a declaration are returned unchanged.
        if (plain.getConstructor().getParameters().isEmpty() || plain.getConstructor().getDeclaration() == null) {
            return plain;
        }
        List parameters = plain.getConstructor().getParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "constructor.parameters");
        Iterable iterable = (Iterable) parameters;
        ArrayList arguments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (TypeParameterRef parameter : (Iterable<TypeParameterRef>) iterable) {
            // A missing argument, a visited parameter, or an argument the mapper cannot look up is
            // replaced by a star projection for that parameter.
            TypeArgument argument = (TypeArgument) CollectionsKt.getOrNull(type.getArguments(), parameter.getIndex());
            boolean isVisited = visited != null && visited.contains(parameter);
            boolean keep = false;
            if (argument != null && !isVisited) {
                TypeMapper mapper = builder.getMapper();
                TypeRef argumentType = argument.getType();
                Intrinsics.checkNotNullExpressionValue(argumentType, "argument.type");
                keep = mapper.lookup(argumentType) != null;
            }
            if (!keep) {
                argument = new StarArgument(parameter);
            }
            arguments.add(argument);
        }
        return TypeOps.copyWithArguments(plain, arguments, null, 2);
    }
}
