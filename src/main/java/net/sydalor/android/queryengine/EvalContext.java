/*
 * Bundles what rules read while evaluating: a clock, replaceable flag, counter and sample maps,
 * and a state callback.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import kotlin.collections.MapsKt;
import net.sydalor.android.registration2.LazyValueProvider;

public final class EvalContext {
    public final LazyValueProvider clock;
    public Map counters;
    public Map flags;
    public Map samples;
    public Object state;
    public String label;

    public EvalContext(LazyValueProvider clock) {
        this.clock = clock;
        this.flags = MapsKt.emptyMap();
        this.counters = MapsKt.emptyMap();
        this.samples = MapsKt.emptyMap();
        // The default state is a Function3 that does nothing, so FlagCondition's cast succeeds
        // before any other callback is set.
        this.state = NoOpConsumer.FIRST;
    }
}
