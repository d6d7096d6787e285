/*
 * One class that acts as many small adapters: the type set by the constructor decides how each
 * interface method behaves and what delegate is cast to. Most methods either switch on type or
 * assume one delegate class, so calling a method that does not fit the delegate fails with
 * ClassCastException. For example, type 0 holds the shared PreferenceStore used by
 * setPaidV2Option, type 2 a ParsableBytes scratch for parseId3Metadata, and type 4 a ByteBuffer
 * slice for getCapacity and updateDigests.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzehp;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzfmd;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import net.sydalor.android.ads2.AdResponse2;
import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.callbacks.AdCallback;
import net.sydalor.android.context.ContextReference;
import net.sydalor.android.core.AdServices;
import net.sydalor.android.core.ViewCallbacks;
import net.sydalor.android.dynamic.Wrapper;
import net.sydalor.android.errors.AdErrorInfo;
import net.sydalor.android.eventmap.EventBase;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.text.StringHelper;
import net.sydalor.android.util.Diagnostics;

public final class TypedHolder2 implements ByteSource, ResultCallback, AdCallback, RequestCreator, ServiceRequester,
        EventDispatcher, SessionObserver, TouchListener, ViewCallbacks, JsonSource, VideoInfoSource {
    /**
     * Shared type-0 instance, created on the first getInstance call under the class lock.
     */
    public static TypedHolder2 instance;
    /**
     * Chooses the branch taken by every switching method, and is fixed at construction.
     */
    public final int type;
    /**
     * Object that the current type casts and forwards to. Only constructors assign it, and the
     * type-27 constructor leaves it null.
     */
    public Object delegate;

    @Override
    public JSONObject getJsonData() {
        return null;
    }

    /**
     * Later calls return the first instance and ignore their context. setPaidV2Option takes the
     * same class lock, so creation and preference edits never overlap.
     */
    public static final TypedHolder2 getInstance(Context context) {
        synchronized (TypedHolder2.class) {
            if (instance == null) {
                instance = new TypedHolder2(context);
            }
            return instance;
        }
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    /**
     * Java matches the listed cases before default even though default is written first. Types 12,
     * 16, 20, 21 and 23 get their own branch, and every other type treats obj as an offline signal
     * database.
     */
    @Override
    public void handleSignal(Object obj) {
        switch (this.type) {
            default:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Failures inside the task are logged, not rethrown, so the caller sees a normal
                // return.
                try {
                    ((OfflineSignalTask) this.delegate).apply(database);
                    return;
                } catch (Exception e) {
                    String errorMessage = String.valueOf(e.getMessage());
                    int id = Diagnostics.level;
                    LogTree.error("Error executing function on offline signal database: ".concat(errorMessage));
                    return;
                }
            case 16:
                // The Boolean value is never read. The cast only rejects a non-Boolean argument,
                // and the listener fires for true and false alike.
                Boolean bool = (Boolean) obj;
                ((FullScreenImpressionTracker) this.delegate).listener.fire();
                return;
            case 20:
                NativeAdCoordinator coordinator = (NativeAdCoordinator) this.delegate;
                MediaState mediaState = coordinator.mediaState;
                AdWebView webView = (AdWebView) obj;
                synchronized (mediaState) {
                    mediaState.webView = webView;
                }
                MediaState currentState = coordinator.mediaState;
                SettableResult pending;
                synchronized (currentState) {
                    pending = currentState.pendingResult;
                }
                // A tracker is created even when nothing is pending. A null tracker with a pending
                // result cancels that result without interrupting, so waiters are not left
                // blocked.
                TrackerHandle tracker = coordinator.createTracker("Google", true);
                if (tracker != null && pending != null) {
                    pending.set(tracker);
                    return;
                } else if (pending != null) {
                    pending.cancel(false);
                    return;
                } else {
                    return;
                }
            case 21:
                SettableResult result = (SettableResult) this.delegate;
                AdWebView videoWebView = (AdWebView) obj;
                if (videoWebView != null) {
                    videoWebView.addHandler("/video", new HandlerAdapter(new VideoResultHandler(result), 7));
                    videoWebView.activate();
                    return;
                }
                result.setException(new zzeqf(1, "Missing webview from video view future."));
                return;
            // recorded is set before the listener fires, so the listener already sees the
            // impression as recorded.
            case 23:
                ((ImpressionState) obj).recorded = true;
                ((AdEventBridge) this.delegate).listener.fire();
                return;
            // Success stores 1 in the shared counter and onFailure stores -1 for the same type, so
            // readers can tell the two outcomes apart.
            case 12:
                ((AtomicInteger) ((EventBase) this.delegate).extra).set(1);
                return;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.type) {
            default:
                String errorMessage = String.valueOf(th.getMessage());
                int id = Diagnostics.level;
                LogTree.error("Failed to get offline signal database: ".concat(errorMessage));
                return;
            case 20:
                Setting setting = AdConfig.omidNativeDisplayLogging;
                // Failures are reported only while the omidNativeDisplayLogging setting is on, and
                // are otherwise dropped.
                if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(setting)).booleanValue()) {
                    AdServices.instance.errorReporter.report("omid native display exp", th);
                    return;
                }
                return;
            case 21:
                int id2 = Diagnostics.level;
                // The failure is passed on to the result, so anyone waiting on it sees the same
                // exception.
                LogTree.error("Failed to load media data due to video view load failure.");
                ((SettableResult) this.delegate).setException(th);
                return;
            case 16:
            case 23:
                return;
            case 12:
                ((AtomicInteger) ((EventBase) this.delegate).extra).set(-1);
                return;
        }
    }

    /**
     * Expects the ByteBuffer slice stored by the type-4 constructor. A buffer with position 100
     * and limit 300 at construction gives capacity 200.
     */
    @Override
    public long getCapacity() {
        return ((ByteBuffer) this.delegate).capacity();
    }

    @Override
    public RequestHandle createRequest(RequestSpec spec) {
        return ((RequestFactory) this.delegate).create(spec);
    }

    /**
     * Type 9 reports through LoadCallbackProxy and every other type through CallbackProxy. A
     * RemoteException is logged and swallowed, so the caller is not interrupted.
     */
    @Override
    public void sendEvent(AdErrorInfo error) {
        switch (this.type) {
            case 9:
                try {
                    ((LoadCallbackProxy) this.delegate).onError(error.toParcel());
                } catch (RemoteException e) {
                    LogTree.logException("", e);
                }
                return;
            default:
                try {
                    ((CallbackProxy) this.delegate).onError(error.toParcel());
                } catch (RemoteException e) {
                    LogTree.logException("", e);
                }
                return;
        }
    }

    /**
     * attachView, notifyStart and release synchronize on this holder. They do nothing when
     * delegate is null, as it is after the type-27 constructor.
     */
    @Override
    public synchronized void attachView(View view) {
        ViewCallbacks callbacks = (ViewCallbacks) this.delegate;
        if (callbacks != null) {
            callbacks.attachView(view);
        }
    }

    /**
     * Type 22 removes the video media view from the coordinator's registry under the coordinator's
     * lock. Every other type drops the held session under the holder's lock, the same lock that
     * setSession uses.
     */
    @Override
    public void clear() {
        switch (this.type) {
            case 22:
                NativeAdCoordinator coordinator = ((VideoViewHost) this.delegate).coordinator;
                if (coordinator != null) {
                    synchronized (coordinator) {
                        coordinator.viewRegistry.unregister("_videoMediaView");
                    }
                }
                return;
            default:
                SessionHolder holder = (SessionHolder) this.delegate;
                synchronized (holder) {
                    holder.session = null;
                }
                return;
        }
    }

    /**
     * obj is the listener and delegate is the payload, except for type 8. There obj is a JsEngine
     * that is wrapped in a new EngineSession to complete the pending session request.
     */
    @Override
    public void dispatch(Object obj) {
        switch (this.type) {
            case 8:
                JsEngine engine = (JsEngine) obj;
                Diagnostics.verbose("Getting a new session for JS Engine.");
                engine.getClass();
                EngineSession session = new EngineSession(engine);
                ((SettableResult) ((SessionRequest) this.delegate).result).set(session);
                return;
            case 17:
                ((LoadListener) obj).onLoaded((zzdol) this.delegate);
                return;
            case 18:
                ((EventListener) obj).onEvent((AdEvent) this.delegate);
                return;
            default:
                ((MessageListener) obj).onMessage((Message) this.delegate);
                return;
        }
    }

    /**
     * Reads the response from the adapter held by the delegate, and wraps a RemoteException in
     * zzfmd so callers handle a single checked type.
     */
    @Override
    public AdResponse2 getVideoInfo() throws zzfmd {
        try {
            return ((MediationAdapter) ((ResponseWrapper) this.delegate).adapter).getResponse();
        } catch (RemoteException e) {
            throw new zzfmd(e);
        }
    }

    /**
     * Feeds bytes offset to offset+length of the held buffer into each digest. With offset 8 and
     * length 4, the slice covers bytes 8 to 11.
     */
    @Override
    public void updateDigests(MessageDigest[] digests, long offset, int length) {
        ByteBuffer source = (ByteBuffer) this.delegate;
        ByteBuffer slice;
        // limit and position belong to the shared buffer, so they are set and sliced under its
        // lock, and they stay changed afterwards. Limit is set first, because a position beyond
        // the current limit would throw IllegalArgumentException.
        synchronized (source) {
            int start = (int) offset;
            ((Buffer) source).limit(start + length);
            ((Buffer) source).position(start);
            slice = source.slice();
        }
        // Each digest starts by rewinding the slice, because update consumes it up to its limit.
        // Without the rewind, only the first digest would see the bytes.
        for (MessageDigest digest : digests) {
            ((Buffer) slice).position(0);
            digest.update(slice);
        }
    }

    /**
     * All work happens under the connector lock. States other than 1 and 3 get an already failed
     * future. A call made while connecting returns the existing future and does not store its
     * query. Otherwise the state moves to 3, the query is recorded and connecting starts.
     */
    @Override
    public ListenableFuture fetchAd(zzcbv request) {
        ServiceConnector connector = (ServiceConnector) ((LoadCompletedEvent) this.delegate).connector;
        String query = request.zzh;
        synchronized (connector.lock) {
            ResultFuture failed;
            int state = connector.state;
            if (state != 1 && state != 3) {
                failed = FutureUtils.failed(new zzehp(2));
                return failed;
            } else if (connector.connecting) {
                return connector.future;
            } else {
                connector.state = 3;
                connector.connecting = true;
                connector.query = query;
                connector.client.checkAvailabilityAndConnect();
                SettableResult future = connector.future;
                future.inner.addListener(new ConnectorTask(connector, 0), FutureBridge.callbackExecutor);
                return future;
            }
        }
    }

    public TypedHolder2(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
    }

    @Override
    public synchronized void notifyStart() {
        ViewCallbacks callbacks = (ViewCallbacks) this.delegate;
        if (callbacks != null) {
            callbacks.notifyStart();
        }
    }

    @Override
    public synchronized void release() {
        ViewCallbacks callbacks = (ViewCallbacks) this.delegate;
        if (callbacks != null) {
            callbacks.release();
        }
    }

    /**
     * Peeks at the input for ID3 tags and decodes tags until one yields metadata, skipping any
     * that follow. It then looks for an audio frame header, sliding one byte at a time for up to
     * maxSkippedBytes. On return, the peek position is reset and moved just past all tags found,
     * and the metadata or null is returned.
     */
    public TagMetadata parseId3Metadata(InputReader input, SessionBridge sessionBridge, int maxSkippedBytes)
            throws IOException {
        ParsableBytes scratch = (ParsableBytes) this.delegate;
        int peekedId3Bytes = 0;
        TagMetadata metadata = null;
        // Each outer pass looks for one more tag directly after the previous one, with
        // searchedBytes restarting at 0.
        while (true) {
            int searchedBytes = 0;
            while (true) {
                // scratch holds a sliding 10-byte window that starts at index searchedBytes % 10
                // and wraps to index 0 every 10 steps. Step 10 therefore sees stream bytes 10 to
                // 19 at indices 0 to 9.
                int offset = searchedBytes % 10;
                int position;
                if (offset == 0) {
                    if (searchedBytes != 0) {
                        // move the last nine bytes to the front of the buffer
                        byte[] data = scratch.data;
                        System.arraycopy(data, 10, data, 0, 9);
                    }
                    position = 0;
                } else {
                    position = offset;
                }
                boolean frameSizeUnsigned = true;
                int readLength;
                // The first step peeks a whole 10-byte header, and each later step peeks one more
                // byte onto the end of the window.
                if (searchedBytes == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    byte[] data = scratch.data;
                    offset += 10;
                    input.peekFully(offset - readLength, data, readLength);
                } catch (EOFException e) {
                    input.resetPeek();
                    input.advancePeek(peekedId3Bytes);
                    return metadata;
                }
                scratch.setPosition(position);
                scratch.setLimit(offset);
                // The message capacity is the digits of both values plus 17, the combined length
                // of "position=" and ", limit=".
                if (scratch.bytesLeft() < 3) {
                    int currentPosition = scratch.position;
                    int currentLimit = scratch.limit;
                    int capacity = String.valueOf(currentPosition).length() + 17
                            + String.valueOf(currentLimit).length();
                    String message = StringHelper.formatPair(currentPosition, currentLimit, "position=", ", limit=",
                            new StringBuilder(capacity));
                    throw new IndexOutOfBoundsException(message);
                }
                int marker = scratch.readUnsignedInt24();
                // Rewinds over the three marker bytes so the header is read from its first byte,
                // whose index tagStart records.
                int tagStart = scratch.position -= 3;
                // 4801587 is "ID3"
                if (marker == 4801587) {
                    // Skips the marker, the two version bytes and the flags to reach the four-byte
                    // synchsafe size. Size bytes 00 00 02 01 give 2*128+1 = 257, so tagLength is
                    // 267 with the header.
                    scratch.skipBytes(6);
                    int framesLength = scratch.readSynchSafeInt();
                    int tagLength = framesLength + 10;
                    decode: {
                        // Once metadata is set, later tags are not decoded; the peek only advances
                        // over their bodies.
                        if (metadata == null) {
                            // The tag buffer is the 10 header bytes copied from scratch, followed
                            // by the body peeked straight after them.
                            byte[] tagData = new byte[tagLength];
                            System.arraycopy(scratch.data, tagStart, tagData, 0, 10);
                            input.peekFully(10, tagData, framesLength);
                            ArrayList frames = new ArrayList<>();
                            ParsableBytes tag = new ParsableBytes(tagData, tagLength);
                            TagHeader header;
                            parseHeader: {
                                if (tag.bytesLeft() < 10) {
                                    LogUtil.warn("Id3Decoder", "Data too short to be an ID3 tag");
                                    header = null;
                                } else {
                                    int id = tag.readUnsignedInt24();
                                    if (id == 4801587) {
                                        int majorVersion = tag.readUnsignedByte();
                                        tag.skipBytes(1);
                                        int flags = tag.readUnsignedByte();
                                        int framesSize = tag.readSynchSafeInt();
                                        // Version 2 tags with flag 0x40 set are dropped.
                                        if (majorVersion == 2) {
                                            if ((flags & 0x40) != 0) {
                                                LogUtil.warn("Id3Decoder",
                                                        "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                                header = null;
                                                break parseHeader;
                                            }
                                        } else if (majorVersion == 3) {
                                            // In version 3 the extended header size excludes its
                                            // own four bytes, so four more are taken from
                                            // framesSize.
                                            if ((flags & 0x40) != 0) {
                                                int extendedHeaderSize = tag.readInt();
                                                tag.skipBytes(extendedHeaderSize);
                                                framesSize -= extendedHeaderSize + 4;
                                            }
                                        } else {
                                            if (majorVersion != 4) {
                                                int capacity = String.valueOf(majorVersion).length() + 46;
                                                StringHelper.warnWithValue(new StringBuilder(capacity),
                                                        "Skipped ID3 tag with unsupported majorVersion=", majorVersion,
                                                        "Id3Decoder");
                                                header = null;
                                                break parseHeader;
                                            }
                                            // In version 4 the synchsafe extended header size
                                            // includes its own four bytes, which were just read,
                                            // so only the size minus 4 is skipped.
                                            if ((flags & 0x40) != 0) {
                                                int extendedHeaderSize = tag.readSynchSafeInt();
                                                tag.skipBytes(extendedHeaderSize - 4);
                                                framesSize -= extendedHeaderSize;
                                            }
                                            // Flag 0x10 marks a 10-byte footer, which is not frame
                                            // data.
                                            if ((flags & 0x10) != 0) {
                                                framesSize -= 10;
                                            }
                                        }
                                        // Tag-wide unsynchronization is applied only below version
                                        // 4.
                                        boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                        header = new TagHeader(majorVersion, unsynchronized, framesSize);
                                    } else {
                                        LogUtil.warn("Id3Decoder",
                                                "Unexpected first three bytes of ID3 tag header: 0x"
                                                .concat(String.format("%06X", Integer.valueOf(id))));
                                        header = null;
                                    }
                                }
                            }
                            if (header != null) {
                                int majorVersion = header.majorVersion;
                                int framesStart = tag.position;
                                int frameHeaderSize;
                                if (majorVersion == 2) {
                                    frameHeaderSize = 6;
                                } else {
                                    frameHeaderSize = 10;
                                }
                                boolean unsynchronized = header.unsynchronized;
                                int framesSize = header.framesSize;
                                if (unsynchronized) {
                                    framesSize = Id3Frames.removeUnsynchronization(framesSize, tag);
                                }
                                tag.setLimit(framesStart + framesSize);
                                // Validation runs first with the last flag false, and a version 4
                                // failure is retried with it true. frameSizeUnsigned ends false
                                // when the first pass succeeds and true only when the retry
                                // succeeds. If both fail, the tag is dropped but its bytes still
                                // count as peeked.
                                if (!Id3Frames.validateFrames(tag, majorVersion, frameHeaderSize, false)) {
                                    if (majorVersion != 4 || !Id3Frames.validateFrames(tag, 4, frameHeaderSize, true)) {
                                        int capacity = String.valueOf(majorVersion).length() + 45;
                                        StringHelper.warnWithValue(new StringBuilder(capacity),
                                                "Failed to validate ID3 tag with majorVersion=", majorVersion,
                                                "Id3Decoder");
                                        metadata = null;
                                        break decode;
                                    }
                                } else {
                                    frameSizeUnsigned = false;
                                }
                                // Frames are read while a full frame header still fits, and null
                                // frames are left out of the metadata.
                                while (tag.bytesLeft() >= frameHeaderSize) {
                                    Frame frame = Id3Frames.decodeFrame(majorVersion, tag, frameSizeUnsigned,
                                            sessionBridge);
                                    if (frame != null) {
                                        frames.add(frame);
                                    }
                                }
                                metadata = new TagMetadata(frames);
                            } else {
                                metadata = null;
                            }
                        } else {
                            input.advancePeek(framesLength);
                        }
                    }
                    // Header and body both count toward the skip. Breaking here starts a new
                    // search for another tag directly after this one.
                    peekedId3Bytes += tagLength;
                    break;
                }
                // Without a tag, the window's first four bytes are checked as an audio frame
                // header. A result of -1 means no valid header, so the window slides on.
                if (MpegAudioHeader.getFrameSize(scratch.readInt32()) == -1) {
                    // On the first miss, scratch is reset to 20, which is room for the sliding
                    // window that writes up to index 18.
                    if (searchedBytes == 0) {
                        scratch.reset(20);
                    }
                    // With maxSkippedBytes 0, the first miss ends the search. With 5, window
                    // starts 1 to 5 are also tried.
                    if (++searchedBytes <= maxSkippedBytes) {
                        continue;
                    }
                }
                // Whether a header was found or the limit was hit, the peek ends only past the ID3
                // bytes, so the searched bytes are not consumed.
                input.resetPeek();
                input.advancePeek(peekedId3Bytes);
                return metadata;
            }
        }
    }

    public TypedHolder2(int i, Object obj, Object obj2) {
        this.type = i;
        this.delegate = obj2;
    }

    /**
     * Type 6 hands the host a wrapped reference to its own context. Failures to read or set the
     * context are logged, and the constructor still completes.
     */
    public TypedHolder2(MediaContentHost host) {
        Context context;
        this.type = 6;
        this.delegate = host;
        try {
            context = (Context) Wrapper.unwrap(host.getContextWrapper());
        } catch (NullPointerException | RemoteException e) {
            LogTree.logException("", e);
            context = null;
        }
        if (context != null) {
            ContextReference reference = new ContextReference(context);
            try {
                ((MediaContentHost) this.delegate).setContext(new Wrapper(reference));
            } catch (RemoteException e2) {
                LogTree.logException("", e2);
            }
        }
    }

    private final void reportFailure(Throwable th) {
    }

    private final void logError(Throwable th) {
    }

    /**
     * Turning the option off also removes the stored paidv2 and vendor-scoped ids and their
     * creation times. The class lock keeps this from overlapping getInstance or another call.
     */
    public void setPaidV2Option(boolean z) throws IOException {
        synchronized (TypedHolder2.class) {
            PreferenceStore store = (PreferenceStore) this.delegate;
            store.putBoolean("paidv2_publisher_option", z);
            if (!z) {
                store.remove("paidv2_creation_time");
                store.remove("paidv2_id");
                store.remove("vendor_scoped_gpid_v2_id");
                store.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    /**
     * Under the holder lock, an existing session passes its tracker state to the new session when
     * both have a tracker, and is sent a SessionSignal before it is replaced. The new session
     * starts while the lock is still held, so clear cannot run in between.
     */
    @Override
    public void setSession(Session session) {
        SessionHolder holder = (SessionHolder) this.delegate;
        ActiveSession activeSession = (ActiveSession) session;
        synchronized (holder) {
            Session current = holder.session;
            if (current != null) {
                StateTracker tracker = activeSession.tracker;
                if (!(tracker == null || current.tracker == null)) {
                    tracker.restore(current.tracker.state.get());
                }
                Session previous = holder.session;
                SessionChannel channel = previous.channel;
                channel.getClass();
                channel.send(new SessionSignal(null, 1));
            }
            holder.session = activeSession;
            activeSession.start();
        }
    }

    /**
     * Reuses the static PreferenceStore.instance, creating it with this context only if none
     * exists yet.
     */
    public TypedHolder2(Context context) {
        this.type = 0;
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore(context, 3);
        }
        this.delegate = PreferenceStore.instance;
    }

    /**
     * The slice starts at the buffer's current position and shares its bytes, but it has its own
     * position and limit. Changes made here therefore do not move the caller's buffer.
     */
    public TypedHolder2(ByteBuffer byteBuffer) {
        this.type = 4;
        this.delegate = byteBuffer.slice();
    }

    /**
     * unit is only checked for null and throws NullPointerException if missing. The session
     * request becomes the delegate.
     */
    public TypedHolder2(EngineFactory unit, SessionRequest request) {
        this.type = 8;
        this.delegate = request;
        Objects.requireNonNull(unit);
    }

    /**
     * Type 2 gets a 10-byte ParsableBytes for ID3 parsing, type 27 no delegate, type 11 a
     * WeakHashMap, and every other type a CopyOnWriteArrayList.
     */
    public TypedHolder2(int i) {
        this.type = i;
        if (i == 2) {
            this.delegate = new ParsableBytes(10);
        } else if (i == 27) {
            // this type has no delegate
        } else {
            if (i != 11) {
                this.delegate = new CopyOnWriteArrayList();
            } else {
                this.delegate = new WeakHashMap();
            }
        }
    }

    /**
     * The result becomes the delegate that handleSignal and onFailure complete or fail for type
     * 21. property is only checked for null.
     */
    public TypedHolder2(com.lansano.otpublishers.headless.UI.UIProperty.o property, SettableResult result) {
        this.type = 21;
        this.delegate = result;
        Objects.requireNonNull(property);
    }
}
