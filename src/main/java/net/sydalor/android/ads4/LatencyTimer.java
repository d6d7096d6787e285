/*
 * Measures the time between start and stop callbacks. Start records the elapsed-realtime clock
 * under a key in the store's start map; stop removes that entry and writes the difference into the
 * latency map under the event's name. Timers built with the same key share one start slot.
 */
package net.sydalor.android.ads4;

import android.os.SystemClock;

import net.sydalor.android.time.Clock;

import java.util.concurrent.ConcurrentHashMap;

public final class LatencyTimer implements StartListener, StopListener {
    public final Clock owner;
    public final LatencyStore store;
    public final String key;
    public final TimedEvent event;

    public LatencyTimer(Clock owner, LatencyStore store, TimedEvent event, String key) {
        this.owner = owner;
        this.store = store;
        this.event = event;
        this.key = key;
    }

    @Override
    public final void stop() {
        long now = SystemClock.elapsedRealtime();
        String name = event.name;
        ConcurrentHashMap<String, Long> log = this.store.startTimes;
        String key = this.key;
        Long value = log.get(key);
        // A stop with no recorded start, such as a second stop, does nothing because the entry is
        // already gone.
        if (value == null) return;
        log.remove(key);
        // Starting at 1,000 ms and stopping at 1,250 ms stores 250, replacing any earlier latency
        // for that event name.
        long value2 = now - value;
        ConcurrentHashMap<String, Long> latencies = this.store.latencies;
        latencies.put(name, Long.valueOf(value2));
    }

    @Override
    public final void start() {
        long now = SystemClock.elapsedRealtime();
        ConcurrentHashMap<String, Long> log = this.store.startTimes;
        ConcurrentHashMap<String, Long> target = log;
        String entryKey = this.key;
        // A repeated start overwrites the earlier time, so latency counts from the latest start.
        target.put(entryKey, Long.valueOf(now));
    }
}
