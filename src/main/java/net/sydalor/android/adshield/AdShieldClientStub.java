/*
 * Serves a binder interface that returns ad click signals, appends signals to URIs, classifies
 * URIs and records touch events. dispatchTransaction decodes each transaction code from the
 * incoming Parcel, calls the matching method and writes the reply. One primary collector builds
 * most signals. The same object is also held by urlConfig, so signUri and reportMotionEvent work
 * on the touch state that getSignal reads. A secondary collector contributes only after
 * transaction 11 stores a named flag and sets signalReady; the next getSignal call then packs both
 * signals into one message and clears the flag.
 */
package net.sydalor.android.adshield;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.pal.zzcw;
import com.google.android.gms.internal.pal.zzdm;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import net.sydalor.android.binder.BinderStub;
import net.sydalor.android.options.NamedFlag;
import net.sydalor.android.remote.RemoteObject;
import net.sydalor.android.remote.RemoteObjectWrapper;

public final class AdShieldClientStub extends BinderStub implements AdShieldClient {
    /**
     * Set by transaction 11 and cleared by getSignal after it builds one combined result, so each
     * flag update enables at most one combined signal.
     */
    public boolean signalReady;
    /**
     * Also stored as urlConfig.signalCollector, so URI signing and motion tracking use this same
     * collector instance.
     */
    public final PrimarySignalCollector primarySignals;
    /**
     * Host, path and domain suffixes that transactions 3 and 4 use to classify URIs; transactions
     * 2 and 5 replace them at runtime.
     */
    public final AdUrlConfig urlConfig;
    /**
     * Read by getSignal only while signalReady is set; transaction 11 gives it its named flag.
     */
    public final SecondarySignalCollector secondarySignals;

    /**
     * Builds the collectors in a fixed order: SignalCollector.initialize runs with false before
     * the primary collector is created and with true before the secondary one. Each collector is
     * therefore constructed right after its matching initialization call.
     */
    public AdShieldClientStub(final Context context) {
        super("com.google.android.gms.ads.adshield.internal.IAdShieldClient", 5);
        this.signalReady = false;
        SignalCollector.initialize(context, false);
        this.primarySignals = new PrimarySignalCollector(context, 0);
        (this.urlConfig = new AdUrlConfig()).host = "googleads.g.doubleclick.net";
        this.urlConfig.path = "/pagead/ads";
        final AdUrlConfig urlConfig = this.urlConfig;
        // Suffix list for transaction 4, where a host matches if it ends with any entry;
        // transaction 5 replaces the whole list.
        urlConfig.domainSuffixes = new String[] { ".doubleclick.net", ".googleadservices.com", ".googlesyndication.com" };
        // Linking the primary collector here lets reportMotionEvent and signUri reach it through
        // urlConfig.
        urlConfig.signalCollector = this.primarySignals;
        SignalCollector.initialize(context, true);
        this.secondarySignals = new SecondarySignalCollector(context);
    }

    @Override
    public final String getSignal(final RemoteObject contextObject, final byte[] adSignals) {
        final Context context = (Context) RemoteObjectWrapper.unwrap(contextObject);
        final SignalCollector primarySignals = this.primarySignals;
        final char[] chars = SignalUtils.CHARS;
        // The IllegalStateException reaches the binder caller before any collector runs, so this
        // must be called off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("The caller must not be called from the UI thread.");
        }
        final String signal = primarySignals.collectSignals(context, null, 1, null, null, adSignals);
        final SignalCollector secondarySignals = this.secondarySignals;
        // This combined path runs once per transaction 11, because signalReady is reset below
        // before returning.
        if (secondarySignals != null && this.signalReady) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("The caller must not be called from the UI thread.");
            }
            final String secondarySignal = secondarySignals.collectSignals(context, null, 1, null, null, adSignals);
            final boolean encodingEnabled = SignalEncoding.enabled;
            final MessageBuilder builder = CombinedSignals.newBuilder();
            byte[] combined = null;
            // Both signals are packed into one message; short values are taken as raw bytes
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // Short means fewer than three characters: a two-character value becomes two
                // ISO-8859-1 bytes, while a value of three or more characters goes through
                // StringCodec.decode with true.
                final byte[] byteArray = (signal.length() < 3) ? signal.getBytes("ISO-8859-1") : StringCodec.decode(signal, true);
                // Copies the whole array, from offset 0 to its full length, into the sequence that
                // the message stores.
                final ByteArraySequence primaryBytes = ByteSequence.copyOf(0, byteArray, byteArray.length);
                // copyOnWrite runs before each setter whenever the builder is marked built, and
                // the flag is cleared so the following setter skips the copy.
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                CombinedSignals.setPrimary((CombinedSignals) builder.instance, primaryBytes);
                final byte[] byteArray2 = (secondarySignal.length() < 3) ? secondarySignal.getBytes("ISO-8859-1") : StringCodec.decode(secondarySignal, true);
                final ByteArraySequence secondaryBytes = ByteSequence.copyOf(0, byteArray2, byteArray2.length);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                CombinedSignals.setSecondary((CombinedSignals) builder.instance, secondaryBytes);
                combined = ((CombinedSignals) builder.build()).toByteArray();
            }
            catch (GeneralSecurityException ex) {
            }
            catch (UnsupportedEncodingException ex2) {}
            // Flag 11 is Base64.URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1), so the text has no
            // padding or line breaks and uses - and _. If either decode step threw, combined stays
            // null and the string "7" is returned instead.
            final String result = (combined != null) ? Base64.encodeToString(combined, 11) : Integer.toString(7);
            // Cleared on both the encoded and the fallback path, so a fresh transaction 11 is
            // needed before the next combined signal.
            this.signalReady = false;
            return result;
        }
        return signal;
    }

    @Override
    public final String getSignalWithView(final RemoteObject contextObject, final RemoteObject viewObject, final RemoteObject activityObject) {
        final Context context = (Context) RemoteObjectWrapper.unwrap(contextObject);
        final View view = (View) RemoteObjectWrapper.unwrap(viewObject);
        final Activity activity = (Activity) RemoteObjectWrapper.unwrap(activityObject);
        return this.primarySignals.collectSignals(context, null, 2, view, activity, null);
    }

    /**
     * Appends a collected signal to the given URI through AdUrlConfig.appendSignal and returns the
     * result wrapped. If zzcw is thrown, it returns null. With useDefaultSignal true the signal is
     * a plain mode 1 signal; otherwise the collector receives a query parameter of the URI and
     * mode 3.
     */
    public final RemoteObjectWrapper signUri(final RemoteObject uriObject, final RemoteObject contextObject, final boolean useDefaultSignal) {
        try {
            final Uri uri = (Uri) RemoteObjectWrapper.unwrap(uriObject);
            final Context context = (Context) RemoteObjectWrapper.unwrap(contextObject);
            final AdUrlConfig urlConfig = this.urlConfig;
            final Uri signedUri;
            if (useDefaultSignal) {
                final SignalCollector collector = (PrimarySignalCollector) urlConfig.signalCollector;
                final char[] chars = SignalUtils.CHARS;
                // Only the default path checks the thread, and its IllegalStateException is not
                // caught by the zzcw handler, so it reaches the caller.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("The caller must not be called from the UI thread.");
                }
                signedUri = AdUrlConfig.appendSignal(uri, collector.collectSignals(context, null, 1, null, null, null));
            }
            else {
                // Uri.getQueryParameter throws UnsupportedOperationException for an opaque URI
                // such as mailto:x. That exception becomes zzcw here and then a null result
                // through the outer catch.
                try {
                    signedUri = AdUrlConfig.appendSignal(uri, ((PrimarySignalCollector) urlConfig.signalCollector).collectSignals(context, uri.getQueryParameter(""), 3, null, null, null));
                }
                catch (UnsupportedOperationException ex) {
                    throw new zzcw("Provided Uri is not in a valid state");
                }
            }
            return new RemoteObjectWrapper(signedUri);
        }
        catch (zzcw zzcw) {
            return null;
        }
    }

    @Override
    public final String getSignalWithParam(final RemoteObject contextObject, final String s) {
        final Context context = (Context) RemoteObjectWrapper.unwrap(contextObject);
        return this.primarySignals.collectSignals(context, s, 3, null, null, null);
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel objectData, final Parcel parcel) {
        switch (code) {
            default: {
                return false;
            }
            case 20: {
                // primarySignals is final and assigned a new collector in the constructor, so this
                // reply is always 1.
                final int status = (this.primarySignals != null) ? 1 : -1;
                parcel.writeNoException();
                parcel.writeInt(status);
                return true;
            }
            // Codes 19 and 18 read no arguments and reply with the int 1.
            case 19: {
                parcel.writeNoException();
                final int marker = ParcelHelper.marker;
                parcel.writeInt(1);
                return true;
            }
            case 18: {
                parcel.writeNoException();
                final int marker = ParcelHelper.marker;
                parcel.writeInt(1);
                return true;
            }
            case 17: {
                // Four binders are read in this order, so the caller must write context,
                // parameter, view and activity in the same order; the parameter is then unwrapped
                // as a String.
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject paramObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject viewObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject activityObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                // Mode 3 with view, activity and the caller's string, and no signal bytes; this
                // path has no main-thread check.
                final String signal = this.primarySignals.collectSignals((Context) RemoteObjectWrapper.unwrap(contextObject), (String) RemoteObjectWrapper.unwrap(paramObject), 3, (View) RemoteObjectWrapper.unwrap(viewObject), (Activity) RemoteObjectWrapper.unwrap(activityObject), null);
                parcel.writeNoException();
                parcel.writeString(signal);
                return true;
            }
            case 15: {
                final RemoteObject viewObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                final SignalCollector primarySignals = this.primarySignals;
                final View view = (View) RemoteObjectWrapper.unwrap(viewObject);
                final FeatureFlag flag = FeatureFlags.VIEW_TRACKING;
                // The view is tracked only when VIEW_TRACKING is on in FlagRegistry. The
                // ViewTracker is created on first use from the shared tracker dependencies and
                // reused for later views.
                if ((Boolean) FlagRegistry.INSTANCE.values.get(flag)) {
                    if (primarySignals.viewTracker == null) {
                        final TrackerDependencies dependencies = SignalCollector.trackerDependencies;
                        primarySignals.viewTracker = new ViewTracker(dependencies.source, dependencies.handler);
                    }
                    primarySignals.viewTracker.track(view);
                }
                parcel.writeNoException();
                return true;
            }
            case 14: {
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject viewObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject activityObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                final String signalWithView = this.getSignalWithView(contextObject, viewObject, activityObject);
                parcel.writeNoException();
                parcel.writeString(signalWithView);
                return true;
            }
            case 13: {
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                final SignalCollector primarySignals = this.primarySignals;
                final Context context = (Context) RemoteObjectWrapper.unwrap(contextObject);
                final char[] chars = SignalUtils.CHARS;
                // Same main-thread rule as getSignal, but this code returns only the primary
                // signal and never reads or changes signalReady.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("The caller must not be called from the UI thread.");
                }
                final String signal = primarySignals.collectSignals(context, null, 1, null, null, null);
                parcel.writeNoException();
                parcel.writeString(signal);
                return true;
            }
            case 12: {
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                // The byte array is read after the binder, matching the caller's write order.
                final byte[] byteArray = objectData.createByteArray();
                ParcelHelper.finishReading(objectData);
                final String signal = this.getSignal(contextObject, byteArray);
                parcel.writeNoException();
                parcel.writeString(signal);
                return true;
            }
            case 11: {
                final String flagName = objectData.readString();
                final int marker = ParcelHelper.marker;
                // The int that follows the flag name is read as a boolean: any nonzero value
                // counts as true.
                final boolean b = objectData.readInt() != 0;
                ParcelHelper.finishReading(objectData);
                final SecondarySignalCollector secondarySignals = this.secondarySignals;
                boolean accepted = false;
                // With no secondary collector, nothing is stored and the reply is 0. Otherwise the
                // named flag is replaced, signalReady is set and the reply is 1.
                if (secondarySignals != null) {
                    secondarySignals.namedFlag = new NamedFlag(flagName, b);
                    this.signalReady = true;
                    accepted = true;
                }
                parcel.writeNoException();
                parcel.writeInt(accepted ? 1 : 0);
                return true;
            }
            case 10: {
                final RemoteObject uriObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                // Transaction 10 signs with a query parameter of the URI (useDefaultSignal false),
                // while transaction 6 uses the plain default signal.
                final RemoteObjectWrapper signed = this.signUri(uriObject, contextObject, false);
                parcel.writeNoException();
                ParcelHelper.writeRemoteObject(parcel, signed);
                return true;
            }
            case 9: {
                final RemoteObject eventObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                this.reportMotionEvent(eventObject);
                parcel.writeNoException();
                return true;
            }
            case 8: {
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final String string = objectData.readString();
                ParcelHelper.finishReading(objectData);
                final String signalWithParam = this.getSignalWithParam(contextObject, string);
                parcel.writeNoException();
                parcel.writeString(signalWithParam);
                return true;
            }
            case 7: {
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                // Passes null signal bytes, so the collectors get no extra input, but the combined
                // path still applies if signalReady is set.
                final String signal2 = this.getSignal(contextObject, null);
                parcel.writeNoException();
                parcel.writeString(signal2);
                return true;
            }
            case 6: {
                final RemoteObject uriObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                final RemoteObject contextObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                final RemoteObjectWrapper signed = this.signUri(uriObject, contextObject, true);
                parcel.writeNoException();
                ParcelHelper.writeRemoteObject(parcel, signed);
                return true;
            }
            case 5: {
                final String suffixes = objectData.readString();
                ParcelHelper.finishReading(objectData);
                final AdUrlConfig urlConfig = this.urlConfig;
                // Replaces the whole suffix list. For example, "a.com,b.net" yields two suffixes;
                // split keeps any space after a comma as part of the next suffix.
                urlConfig.domainSuffixes = suffixes.split(",");
                parcel.writeNoException();
                return true;
            }
            case 4: {
                final RemoteObject uriObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                final Uri uri3 = (Uri) RemoteObjectWrapper.unwrap(uriObject);
                final AdUrlConfig urlConfig2 = this.urlConfig;
                // A null URI fails here with NullPointerException outside the try block, so it is
                // not turned into a false reply.
                uri3.getClass();
                boolean b2 = false;
                // A URI without a host makes host.endsWith throw NullPointerException; the
                // exception is caught and the reply stays 0. The first matching suffix ends the
                // loop.
                try {
                    final String host = uri3.getHost();
                    final String[] suffixes = (String[]) urlConfig2.domainSuffixes;
                    for (final String suffix : suffixes) {
                        if (host.endsWith(suffix)) {
                            b2 = true;
                            break;
                        }
                    }
                }
                catch (NullPointerException ex) {}
                parcel.writeNoException();
                parcel.writeInt(b2 ? 1 : 0);
                return true;
            }
            case 3: {
                final RemoteObject uriObject = RemoteObjectWrapper.asRemoteObject(objectData.readStrongBinder());
                ParcelHelper.finishReading(objectData);
                final Uri uri4 = (Uri) RemoteObjectWrapper.unwrap(uriObject);
                final AdUrlConfig urlConfig3 = this.urlConfig;
                uri4.getClass();
                boolean b4 = false;
                try {
                    // Host and path must both match exactly. A URI with no host or no path throws
                    // NullPointerException, which is caught and gives 0.
                    if (uri4.getHost().equals((String) urlConfig3.host) && uri4.getPath().equals((String) urlConfig3.path)) {
                        b4 = true;
                    }
                }
                catch (NullPointerException ex2) {}
                parcel.writeNoException();
                parcel.writeInt(b4 ? 1 : 0);
                return true;
            }
            case 2: {
                final String host = objectData.readString();
                final String string2 = objectData.readString();
                ParcelHelper.finishReading(objectData);
                final AdUrlConfig urlConfig4 = this.urlConfig;
                // Overwrites the host and path that transaction 3 compares against; the new values
                // are stored as read.
                urlConfig4.host = host;
                urlConfig4.path = string2;
                parcel.writeNoException();
                return true;
            }
            case 1: {
                parcel.writeNoException();
                // Reads no arguments and replies with an empty string.
                parcel.writeString("");
                return true;
            }
        }
    }

    @Override
    public final void reportMotionEvent(final RemoteObject eventObject) {
        final MotionEvent motionEvent = (MotionEvent) RemoteObjectWrapper.unwrap(eventObject);
        final SignalCollector primarySignals = (PrimarySignalCollector) this.urlConfig.signalCollector;
        synchronized (primarySignals) {
            // When resetPending is set, every counter is zeroed and stored events are recycled
            // before this event is counted, so the event starts a fresh series.
            if (primarySignals.resetPending) {
                primarySignals.upStackSignal = 0L;
                primarySignals.downCount = 0L;
                primarySignals.moveCount = 0L;
                primarySignals.upCount = 0L;
                primarySignals.cancelCount = 0L;
                primarySignals.moveSignalSum = 0L;
                primarySignals.secondaryMoveSignalSum = 0L;
                // Stored UP events are recycled from the queue. lastTouchEvent is recycled on its
                // own only when the queue is empty, because each UP also adds it to the queue.
                if (primarySignals.recentTouchEvents.size() > 0) {
                    final Iterator iterator = primarySignals.recentTouchEvents.iterator();
                    while (iterator.hasNext()) {
                        ((MotionEvent) iterator.next()).recycle();
                    }
                    primarySignals.recentTouchEvents.clear();
                }
                else if (primarySignals.lastTouchEvent != null) {
                    primarySignals.lastTouchEvent.recycle();
                }
                primarySignals.lastTouchEvent = null;
                primarySignals.resetPending = false;
            }
            // ACTION_UP (1) and ACTION_MOVE (2) add the straight-line distance from the previous
            // raw point; for example, (10,10) to (13,14) adds 5. ACTION_DOWN (0) restarts the
            // distance at zero from its own point.
            final int action = motionEvent.getAction();
            if (action != 0) {
                if (action == 1 || action == 2) {
                    final double n = motionEvent.getRawX() - primarySignals.lastRawX;
                    final double n2 = motionEvent.getRawY() - primarySignals.lastRawY;
                    primarySignals.touchDistance += Math.sqrt(n * n + n2 * n2);
                    primarySignals.lastRawX = motionEvent.getRawX();
                    primarySignals.lastRawY = motionEvent.getRawY();
                }
            }
            else {
                primarySignals.touchDistance = 0.0;
                primarySignals.lastRawX = motionEvent.getRawX();
                primarySignals.lastRawY = motionEvent.getRawY();
            }
            final int action2 = motionEvent.getAction();
            if (action2 != 0) {
                if (action2 != 1) {
                    if (action2 != 2) {
                        // ACTION_CANCEL (3) only bumps the cancel counter; other action codes
                        // change no counter.
                        if (action2 == 3) {
                            ++primarySignals.cancelCount;
                        }
                    }
                    else {
                        // A MOVE event can batch historical samples, so it counts as
                        // getHistorySize() + 1 moves; with 3 historical samples it adds 4.
                        primarySignals.moveCount += motionEvent.getHistorySize() + 1;
                        try {
                            // If measureMotion throws zzdm, the sums are skipped for this event,
                            // but the move count added above stays.
                            final MotionMetrics metrics = primarySignals.measureMotion(motionEvent);
                            final Long primaryOffset = metrics.primaryOffset;
                            if (primaryOffset != null && metrics.primaryDelta != null) {
                                // The offset and delta are added only when both are non-null.
                                primarySignals.moveSignalSum = primaryOffset + metrics.primaryDelta + primarySignals.moveSignalSum;
                            }
                            // The secondary sum changes only when the collector has a secondary
                            // source.
                            if (primarySignals.secondarySource != null) {
                                final Long secondaryOffset = metrics.secondaryOffset;
                                if (secondaryOffset != null && metrics.secondaryDelta != null) {
                                    primarySignals.secondaryMoveSignalSum = secondaryOffset + metrics.secondaryDelta + primarySignals.secondaryMoveSignalSum;
                                }
                            }
                        }
                        catch (zzdm zzdm) {}
                    }
                }
                else {
                    // UP keeps its own copy from MotionEvent.obtain. The queue holds the newest
                    // six copies, and when a seventh arrives the oldest is removed and recycled.
                    primarySignals.lastTouchEvent = MotionEvent.obtain(motionEvent);
                    primarySignals.recentTouchEvents.add(primarySignals.lastTouchEvent);
                    if (primarySignals.recentTouchEvents.size() > 6) {
                        ((MotionEvent) primarySignals.recentTouchEvents.remove()).recycle();
                    }
                    ++primarySignals.upCount;
                    try {
                        // The current call stack is scored on each UP and replaces the previous
                        // score; if zzdm is thrown, the old score stays.
                        primarySignals.upStackSignal = primarySignals.scoreStackTrace(new Throwable().getStackTrace());
                    }
                    catch (zzdm zzdm2) {}
                }
            }
            else {
                // DOWN records both local and raw coordinates, then counts the press.
                primarySignals.downX = motionEvent.getX();
                primarySignals.downY = motionEvent.getY();
                primarySignals.downRawX = motionEvent.getRawX();
                primarySignals.downRawY = motionEvent.getRawY();
                ++primarySignals.downCount;
            }
            // Set for every event, including action codes other than DOWN, UP, MOVE and CANCEL.
            primarySignals.touched = true;
        }
    }
}
