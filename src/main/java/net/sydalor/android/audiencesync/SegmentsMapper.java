/*
 * Builds stored events from third-party segment data for a ThirdPartyDataTracker, with kind
 * picking one of two steps. Kind 1 receives a user/session pair with an Integer and filters the
 * tracker's eventUpdates with a PairMatcher built from that pair. It maps the first match, or an
 * empty list if the stream completes with no match, through a kind 0 SegmentsMapper, then chains a
 * DispatchLambda holding the tracker and the Integer. Kind 0 ignores its list input and builds one
 * ThirdPartySegments event for each entry of the segments map.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.event.api.model.ClientInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.coroutines.MapStep;
import net.sydalor.android.coroutines.PairMatcher;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import net.sydalor.android.tracking.UserIdAndSessionId;

public final class SegmentsMapper implements Function1 {
    public final int kind;
    public final ThirdPartyDataTracker tracker;
    /**
     * Keyed by data provider. Each value becomes the segments field of that provider's event.
     */
    public final Map segments;

    public SegmentsMapper(ThirdPartyDataTracker thirdPartyDataTracker, Map map, int i) {
        this.kind = i;
        this.tracker = thirdPartyDataTracker;
        this.segments = map;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The incoming list is only null-checked. Events come only from the segments map,
                // so an empty map yields an empty list.
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ThirdPartyDataTracker thirdPartyDataTracker = this.tracker;
                thirdPartyDataTracker.getClass();
                Map map = this.segments;
                ArrayList arrayList = new ArrayList(map.size());
                Iterator it2 = map.entrySet().iterator();
                // one unpublished segments event per data provider
                while (it2.hasNext()) {
                    Pair[] pair2Arr = new Pair[3];
                    Map.Entry entry = (Map.Entry) it2.next();
                    // Each event gets the current time when this runs, 0L as its first argument,
                    // an empty list and the status UNPUBLISHED.
                    Date date = new Date(System.currentTimeMillis());
                    List list = CollectionsKt.emptyList();
                    Object key = entry.getKey();
                    pair2Arr[0] = new Pair("data_provider", key);
                    Object value = entry.getValue();
                    pair2Arr[1] = new Pair("segments", value);
                    // Client info is fetched again for every entry rather than once per call.
                    ClientInfo clientInfo = thirdPartyDataTracker.clientContextProvider.clientInfo();
                    pair2Arr[2] = new Pair("client", clientInfo);
                    Map data = MapsKt.mapOf(pair2Arr);
                    arrayList.add(new EventEntity(0L, null, "ThirdPartySegments", date, null, null, list, data, "UNPUBLISHED"));
                }
                return arrayList;
            default:
                Pair pair = (Pair) obj;
                // The pair holds the user and session ids first and an Integer second, which is
                // passed unchanged to the DispatchLambda.
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) pair.getFirst();
                Integer num = (Integer) pair.getSecond();
                ThirdPartyDataTracker thirdPartyDataTracker1 = this.tracker;
                Observable eventUpdates = thirdPartyDataTracker1.eventUpdates;
                PairMatcher pairMatcher = new PairMatcher(userIdAndSessionId, 1);
                Observable filtered = eventUpdates.filter(new MapStep(pairMatcher, 27));
                ResultMapper resultMapper = new ResultMapper(18);
                // first with a default emits the empty list only when the filtered stream
                // completes without a match.
                Single firstEvents = filtered.map(new MapStep(resultMapper, 21)).first(CollectionsKt.emptyList());
                // A fresh kind 0 mapper shares this tracker and segments map, so the events built
                // later use the same aliases this step received.
                SegmentsMapper segmentsMapper = new SegmentsMapper(thirdPartyDataTracker1, this.segments, 0);
                MapStep mapStep = new MapStep(segmentsMapper, 22);
                firstEvents.getClass();
                io.reactivex.internal.operators.single.f mappedEvents =
                        new io.reactivex.internal.operators.single.f(firstEvents, mapStep, 1);
                DispatchLambda dispatchLambda = new DispatchLambda(3, thirdPartyDataTracker1, num);
                MapStep mapStep2 = new MapStep(dispatchLambda, 23);
                return new io.reactivex.internal.operators.single.f(mappedEvents, mapStep2, 0);
        }
    }
}
