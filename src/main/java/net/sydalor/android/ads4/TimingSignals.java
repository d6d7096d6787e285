/*
 * Exposes the start and end times as a map with keys 0 and 1 and the long values boxed.
 */
package net.sydalor.android.ads4;

import java.util.HashMap;

public final class TimingSignals extends SignalCollection {
    public long startTime;
    public long endTime;

    public TimingSignals(int kind) {
        super(kind);
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(0, this.startTime);
        map.put(1, this.endTime);
        return map;
    }
}
