/*
 * Collect actions that push activation and segment updates into the session state. Variant 0 takes
 * a map from keys to lists of strings, builds a map of the same keys to parsed integer lists, and
 * stores and publishes the parsed map, then the raw map. Any other variant takes a list of cohort
 * strings and does the same with a list of parsed integers, then the raw list. create copies the
 * input into a fresh instance, and invoke runs that instance's body at once and returns Unit.
 */
package net.sydalor.android.coroutine2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SegmentUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * 0 selects the activations map path; any other value selects the cohort list path.
     */
    public final int variant;
    /**
     * Set by create; a Map for variant 0, a List otherwise.
     */
    public Object input;
    public final WorkspaceSession session;

    public SegmentUpdateCoroutine(WorkspaceSession workspaceSession, Continuation resultCallback, int i) {
        super(2, resultCallback);
        this.variant = i;
        this.session = workspaceSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation resultCallback) {
        switch (this.variant) {
            case 0:
                SegmentUpdateCoroutine segmentUpdateCoroutine = new SegmentUpdateCoroutine(this.session, resultCallback, 0);
                segmentUpdateCoroutine.input = obj;
                return segmentUpdateCoroutine;
            default:
                SegmentUpdateCoroutine segmentUpdateCoroutine2 = new SegmentUpdateCoroutine(this.session, resultCallback, 1);
                segmentUpdateCoroutine2.input = obj;
                return segmentUpdateCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The body never suspends, so its result is ignored and Unit is returned.
                SegmentUpdateCoroutine segmentUpdateCoroutine = (SegmentUpdateCoroutine) create((Map) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                segmentUpdateCoroutine.invokeSuspend(unit);
                return unit;
            default:
                SegmentUpdateCoroutine segmentUpdateCoroutine2 = (SegmentUpdateCoroutine) create((List) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                segmentUpdateCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        WorkspaceSession workspaceSession = this.session;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown before any state is changed.
                ResultKt.throwOnFailure(obj);
                Map map = (Map) this.input;
                SessionState sessionState = workspaceSession.getSessionState();
                // Same keys, with every value parsed to integers; unparsable entries are skipped.
                Map idsByKey = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
                // A key whose strings all fail to parse stays in the result with an empty list,
                // e.g. {"a": ["1", "x", "3"], "b": ["y"]} gives {"a": [1, 3], "b": []}.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    // Each value is cast to List, so a non-list value throws ClassCastException.
                    Iterable values = (Iterable) (List) entry.getValue();
                    ArrayList ids = new ArrayList<>();
                    for (String value : (Iterable<String>) values) {
                        // toIntOrNull returns null for text that is not a decimal integer or is
                        // out of int range, e.g. "2147483648".
                        Integer id = StringsKt.toIntOrNull(value);
                        if (id != null) {
                            ids.add(id);
                        }
                    }
                    idsByKey.put(key, ids);
                }
                sessionState.getClass();
                // Each field is assigned before its sink's update, and the parsed ids are
                // published before the raw activations.
                sessionState.activationIds = idsByKey;
                sessionState.activationIdsSink.update(idsByKey);
                SessionState sessionState2 = workspaceSession.getSessionState();
                sessionState2.getClass();
                // The raw map is stored as received, including strings that did not parse.
                sessionState2.activations = map;
                sessionState2.activationsSink.update(map);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List list = (List) this.input;
                SessionState sessionState3 = workspaceSession.getSessionState();
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                // The loop ends only through the return below, once the iterator is exhausted.
                while (true) {
                    if (!it.hasNext()) {
                        sessionState3.getClass();
                        // The parsed cohort ids are stored and published before the raw cohort
                        // list.
                        sessionState3.cohortIds = arrayList;
                        sessionState3.cohortIdsSink.update(arrayList);
                        SessionState sessionState4 = workspaceSession.getSessionState();
                        sessionState4.getClass();
                        // Only the raw list is null-checked, and only after the loop has already
                        // iterated it.
                        Intrinsics.checkNotNullParameter(list, "cohorts");
                        sessionState4.cohorts = list;
                        sessionState4.cohortsSink.update(list);
                        return unit;
                    }
                    // Each element is cast to String; ["7", "abc", "9"] yields [7, 9].
                    Integer intB = StringsKt.toIntOrNull((String) it.next());
                    if (intB != null) {
                        arrayList.add(intB);
                    }
                }
        }
    }
}
