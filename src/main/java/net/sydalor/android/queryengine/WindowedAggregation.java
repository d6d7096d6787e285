/*
 * Keeps per-window CRDT states keyed by time buckets. update runs the source rule's operator and,
 * when that yields a state, files it under the bucket of a timestamp read through the command
 * runner, tagged with the bucket of the current clock time. aggregate drops buckets older than a
 * clock-derived cutoff and runs the inner rule's operator on each remaining one.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.crdt.CRDTState;
import net.sydalor.android.crdt.Limit;
import net.sydalor.android.crdt.NInt;
import net.sydalor.android.crdt.NumberGroup;
import net.sydalor.android.crdt.Payload;
import net.sydalor.android.crdt.StateNode;
import net.sydalor.android.crdt.ValueGroup;
import net.sydalor.android.crdt.WindowedLimit;
import net.sydalor.android.gpp.ConsentHandler;
import kotlin.Pair;

public final class WindowedAggregation implements Operator {
    public final Number startTime;
    public final Rule source;
    public final ConsentHandler timeline;
    public final double step;
    public final Number origin;
    public final Rule inner;
    public final double interval;

    public WindowedAggregation(Rule source, ConsentHandler timeline, Number startTime, double interval, Number origin, double step, Rule inner) {
        this.source = source;
        this.timeline = timeline;
        this.startTime = startTime;
        this.interval = interval;
        this.origin = origin;
        this.step = step;
        this.inner = inner;
    }

    @Override
    public Object aggregate(CRDTState state, EvalContext ctx) {
        // Only a StateNode whose payload is a ValueGroup holding a WindowedLimit is read; a null
        // state or any other shape leaves limit null and is handled as an empty window map.
        WindowedLimit limit = null;
        if (state != null) {
            StateNode node = (StateNode) state.state.value();
            Payload payload = node != null ? node.payload : null;
            if (payload instanceof ValueGroup) {
                Limit value = ((ValueGroup) payload).getValue();
                if (value instanceof WindowedLimit) {
                    limit = (WindowedLimit) value;
                } else {
                    limit = null;
                }
            } else {
                limit = null;
            }
        }

        Map group = limit != null ? limit.group : null;

        if (group == null) {
            group = MapsKt.emptyMap();
        }

        long currentMillis = ((Number) ctx.clock.invoke()).longValue();
        // With clock 10000, origin 0 and step 1000.0 the cutoff is 10, so of buckets 9, 10 and 11
        // only 10 and 11 are kept; the subtraction is done in long and the division in double
        // before flooring.
        long windowStart = (long) Math.floor((currentMillis - origin.longValue()) / step);

        // The stored current-bucket key is passed through unchanged, or stays null when there is
        // no limit or no key.
        Long key = null;
        if (limit != null) {
            NInt index = (NInt) limit.key;
            if (index != null) {
                key = index.value;
            }
        }

        Iterable<Map.Entry<NInt, CRDTState>> entries = group.entrySet();
        List<Map.Entry<NInt, CRDTState>> valid = new ArrayList<Map.Entry<NInt, CRDTState>>();
        for (Object item : entries) {
            Map.Entry<NInt, CRDTState> entry = (Map.Entry<NInt, CRDTState>) item;
            if (entry.getKey().value >= windowStart) {
                valid.add(entry);
            }
        }

        List<Map> results = new ArrayList(CollectionsKt.collectionSizeOrDefault(valid, 10));

        for (Map.Entry<NInt, CRDTState> entry : valid) {
            long mappedKey = entry.getKey().value;
            Object mappedValue = inner.getOperator().aggregate(entry.getValue(), ctx);
            results.add(MapsKt.mapOf(new Pair(Long.valueOf(mappedKey), mappedValue)));
        }

        // Merging into a LinkedHashMap keeps the group's iteration order; if two entries carry the
        // same long key, the later one wins.
        Map merged = new LinkedHashMap();
        for (Object resultItem : results) {
            merged.putAll((Map) resultItem);
        }

        return new updateToolbarVisibility(key, merged);
    }

    @Override
    public CRDTState update(CommandRunner runner, EvalContext ctx) {
        CRDTState upstreamState = source.getOperator().update(runner, ctx);
        if (upstreamState != null) {
            // The timeline's payload is run as a command list and the result read as a double,
            // giving the timestamp that chooses the bucket.
            Object commands = runner.executeAsync((List) timeline.payload);
            long upstreamTs = (long) ConsentHandler.requireDouble(timeline, commands);
            long now = ((Number) ctx.clock.invoke()).longValue();
            double diff = (double) (now - startTime.longValue());
            // With now 5000, startTime 1000, interval 1000.0 and timestamp 3500, currentWindow is
            // 4 and windowKey is 3; windowKey comes from the raw timestamp, with no startTime
            // offset.
            long currentWindow = (long) Math.floor(diff / interval);
            long windowKey = (long) Math.floor(upstreamTs / interval);

            Map<Long, CRDTState> windowMap = MapsKt.mapOf(new Pair(Long.valueOf(windowKey), upstreamState));

            // The upstream node's commands move to the new outer node, while the copy stored in
            // the bucket has its commands cleared by withCommands(null).
            StateNode oldNode = (StateNode) upstreamState.state.value();
            List oldCommands = oldNode != null ? oldNode.commands : null;

            NInt newKey = new NInt(currentWindow);
            List entryList = new ArrayList(windowMap.size());
            for (Object entryObj : windowMap.entrySet()) {
                Map.Entry<Long, CRDTState> e = (Map.Entry<Long, CRDTState>) entryObj;
                long key = e.getKey().longValue();
                CRDTState mapped = ((CRDTState) e.getValue()).withCommands(null);
                entryList.add(new Pair(new NInt(key), mapped));
            }

            WindowedLimit newWindow = new WindowedLimit(newKey, MapsKt.toMap(entryList));
            NumberGroup numberGroup = new NumberGroup(newWindow);
            StateNode result = new StateNode(oldCommands, numberGroup);
            return new CRDTState(result);
        }
        // When the source rule produces no state, no window is recorded and null is returned.
        return null;
    }
}
