package net.sydalor.android.proto2;

import android.os.SystemClock;

import com.google.common.base.Ticker;

public abstract class ElapsedTickerHolder {
    public static final Ticker TICKER;

    static {
        ElapsedTicker ticker;
        try {
            // Probe for nanosecond elapsed time; fall back to millisecond precision if unavailable
            SystemClock.elapsedRealtimeNanos();
            ticker = new ElapsedTicker(0);
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            ticker = new ElapsedTicker(1);
        }
        TICKER = ticker;
    }
}
