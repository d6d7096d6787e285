/*
 * Collects diagnostics about one ad request through chained synchronized setters: identifiers,
 * error hash and first trace line, request type and mode, orientation, network type, and start and
 * end times. It turns them into a single RequestMetadata. Error details and ad metadata are kept
 * only while the REQUEST_DIAGNOSTICS setting is true. markStarted captures network type,
 * orientation and start time, and markEnded captures the end time. build fills in whichever of
 * these was never recorded, creates the result, and returns null on every later call.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzfrl;

import java.util.List;

import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.device.DeviceUtils;
import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.services.AdServices;
import net.sydalor.android.text.TextSplitter;

public final class RequestInfoBuilder implements ReportBuilder {
    /**
     * elapsedRealtime milliseconds taken by recordStartState; 0 until then.
     */
    public long startTime;
    /**
     * A negative value means no end time yet; build checks this to decide whether to record one.
     */
    public long endTime;
    public boolean cancelled;
    public int requestMode;
    /**
     * 2 until recorded, then 4 for a landscape configuration and 3 for any other.
     */
    public int orientation;
    public int networkType;
    public String requestId;
    public String adSource;
    public String adUnitId;
    public String adString;
    public zzfrl requestType;
    public String errorMessage;
    public String errorHash;
    public String adMetadata;
    /**
     * Set by the first build so that later builds return null.
     */
    public boolean built;
    /**
     * Set by recordStartState, so build does not capture start state a second time.
     */
    public boolean started;
    public final Context context;
    public final int index;

    /**
     * Empty strings and the unspecified request type mark values not supplied yet; build uses them
     * as they are if no setter replaces them.
     */
    public RequestInfoBuilder(Context context, int i) {
        this.startTime = 0L;
        this.endTime = -1L;
        this.cancelled = false;
        this.requestMode = 2;
        this.orientation = 2;
        this.networkType = 0;
        this.requestId = "";
        this.adSource = "";
        this.adUnitId = "";
        this.adString = "";
        this.requestType = zzfrl.SCAR_REQUEST_TYPE_UNSPECIFIED;
        this.errorMessage = "";
        this.errorHash = "";
        this.adMetadata = "";
        this.built = false;
        this.started = false;
        this.context = context;
        this.index = i;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setAdString(String adString) {
        this.adString = adString;
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setError(Throwable error) {
        // With diagnostics off, the error is ignored and both error fields stay as they were.
        if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.REQUEST_DIAGNOSTICS)).booleanValue()) {
            // SHA-256 of the full stack trace text; a null hash result is stored as an empty
            // string.
            String hash = HashUtils.hash(ErrorReporter.stackTraceString(error), "SHA-256");
            if (hash == null) {
                hash = "";
            }
            this.errorHash = hash;
            String trace = ErrorReporter.stackTraceString(error);
            // Splits the trace on newlines and keeps only the first piece; for text "Foo:
            // bar\n\tat X" the stored message is "Foo: bar".
            TextSplitter splitter = TextSplitter.onMatcher(new SingleCharMatcher('\n'));
            // Dereferences trace, so a null trace fails here before splitting.
            trace.getClass();
            this.errorMessage = (String) ((SplitIterator) ((SplitStrategy) splitter.strategy).split(splitter, trace)).next();
        }
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setRequestInfo(zze requestInfo) {
        // The binder is read only when present and is cast to ResponseInfoBinder, so any other
        // binder type throws ClassCastException.
        IBinder iBinder = requestInfo.zze;
        if (iBinder != null) {
            ResponseInfoBinder responseInfo = (ResponseInfoBinder) iBinder;
            String str = responseInfo.requestId;
            // Null or empty values leave earlier requestId and adSource in place.
            if (!TextUtils.isEmpty(str)) {
                this.requestId = str;
            }
            String str2 = responseInfo.adSource;
            if (!TextUtils.isEmpty(str2)) {
                this.adSource = str2;
            }
        }
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setRequestType(zzfrl requestType) {
        this.requestType = requestType;
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setAdInfo(AdInfo adInfo) {
        // requestId is replaced only when non-empty.
        String str = ((AdResponse) adInfo.response).requestId;
        if (!TextUtils.isEmpty(str)) {
            this.requestId = str;
        }
        // adSource takes the first non-empty item source; items with sources "", null, "X", "Y"
        // give "X".
        for (AdItem item : (List<AdItem>) adInfo.items) {
            String str2 = item.adSource;
            if (!TextUtils.isEmpty(str2)) {
                this.adSource = str2;
                break;
            }
        }
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setRequestMode(int i) {
        this.requestMode = i;
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setAdMetadata(String adMetadata) {
        // Metadata is dropped unless diagnostics are on.
        if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.REQUEST_DIAGNOSTICS)).booleanValue()) {
            this.adMetadata = adMetadata;
        }
        return this;
    }

    public final synchronized void recordStartState() {
        AdServices adServices = AdServices.instance;
        DeviceUtils deviceUtils = adServices.deviceUtils;
        Context context = this.context;
        this.networkType = deviceUtils.getNetworkType(context);
        Resources resources = context.getResources();
        int i = 2;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                // Configuration orientation 2 (landscape) maps to 4, and any other value, such as
                // portrait 1 or undefined 0, maps to 3. Missing resources or configuration keep 2.
                i = configuration.orientation == 2 ? 4 : 3;
            }
        }
        this.orientation = i;
        // The clock service is only dereferenced; the time comes straight from
        // SystemClock.elapsedRealtime, which counts from boot and includes deep sleep.
        adServices.clock.getClass();
        this.startTime = SystemClock.elapsedRealtime();
        this.started = true;
    }

    public final synchronized void recordEndTime() {
        AdServices.instance.clock.getClass();
        this.endTime = SystemClock.elapsedRealtime();
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final ReportBuilder markStarted() {
        // This method holds no lock itself; recordStartState takes it. A second call overwrites
        // the start time and state.
        recordStartState();
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized boolean isStarted() {
        return this.started;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final ReportBuilder markEnded() {
        // Calling this again moves endTime later, even after build has already used it.
        recordEndTime();
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized ReportBuilder setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final boolean hasRequestId() {
        // Reports whether adUnitId is non-empty, reading it without taking the lock.
        return !TextUtils.isEmpty(this.adUnitId);
    }

    @Override // net.sydalor.android.ads4.ReportBuilder
    public final synchronized RequestMetadata build() {
        RequestMetadata requestMetadata;
        // Later calls return null, so only the first caller receives a RequestMetadata.
        if (this.built) {
            requestMetadata = null;
        } else {
            this.built = true;
            // Fills in start state if markStarted never ran; with neither mark called, start and
            // end are captured back to back and differ by almost nothing.
            if (!this.started) {
                recordStartState();
            }
            // Only a negative endTime counts as unrecorded, so an end time from markEnded is kept.
            if (this.endTime < 0) {
                recordEndTime();
            }
            requestMetadata = new RequestMetadata(this);
        }
        return requestMetadata;
    }
}
