/*
 * Immutable copy of a RequestInfoBuilder's values, with elapsed time computed from its start and
 * end times.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzfrl;

/**
 * Built from the values collected in a RequestInfoBuilder.
 */
public final class RequestMetadata {
    public final long startTime;
    public final long elapsedMillis;
    public final int priority;
    public final boolean enabled;
    public final int sizeBytes;
    public final int statusCode;
    public final int category;
    public final String label;
    public final String tag;
    public final String source;
    public final String origin;
    public final zzfrl payload;
    public final String reason;
    public final String host;
    public final String path;

    /**
     * Builder field names differ from these: enabled copies cancelled, sizeBytes copies
     * requestMode, statusCode copies orientation and priority copies index. A null src throws
     * NullPointerException.
     */
    public RequestMetadata(final RequestInfoBuilder src) {
        this.priority = src.index;
        this.startTime = src.startTime;
        // End minus start, so start 1000 and end 1250 give 250; the result is negative if end
        // precedes start.
        this.elapsedMillis = src.endTime - src.startTime;
        this.enabled = src.cancelled;
        this.sizeBytes = src.requestMode;
        this.statusCode = src.orientation;
        this.category = src.networkType;
        this.label = src.adSource;
        this.tag = src.requestId;
        this.source = src.adUnitId;
        this.origin = src.adString;
        this.payload = src.requestType;
        this.reason = src.errorMessage;
        this.host = src.errorHash;
        this.path = src.adMetadata;
    }
}
