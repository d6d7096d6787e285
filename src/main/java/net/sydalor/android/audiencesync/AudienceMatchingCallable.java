/*
 * Produces one piece of the audience-matching pipeline for a fixed service and identity map,
 * chosen by the mode given at construction. Mode 0 reads the pair of identities and matches stored
 * in the service's repository, and returns the matches only when those identities equal this map.
 * Mode 1 starts a fresh match through the service and attaches a mode 2
 * AudienceMatchingErrorHandler, which builds that mode 0 lookup. Any other mode sends the
 * identities straight to the matching API.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.thirdparty.api.AudienceMatchingApi;
import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody;
import com.welredor.android.thirdparty.api.model.Identity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.result.Empty;
import net.sydalor.android.result.Result2;
import net.sydalor.android.result.Success;

public final class AudienceMatchingCallable implements Callable {
    public final int mode;
    public final AudienceMatchingService service;
    public final Map<String, String> inputMap;

    public AudienceMatchingCallable(AudienceMatchingService audienceMatchingService, Map<String, String> map, int i) {
        this.mode = i;
        this.service = audienceMatchingService;
        this.inputMap = map;
    }

    // Returns the stored matches when they were stored for the same identities, otherwise an empty map
    private Object callAfterExistingMapping() {
        Object obj;
        // The stored value is turned into a Result2 that is either Empty or a Success holding a
        // Pair of identity map and match map; any other subtype throws.
        Result2 existing = com.uber.rxdogtag.p.O(this.service.repository.get());
        Object obj2 = existing;
        if (!(existing instanceof Empty)) {
            if (existing instanceof Success) {
                Object obj3 = ((Success) existing).value;
                // Map equality compares entries, so the same identities added in another order
                // still match. A pair stored for different identities becomes Empty.
                if (Intrinsics.areEqual(((Pair) obj3).getFirst(), this.inputMap)) {
                    obj2 = new Success(obj3);
                } else {
                    obj2 = Empty.INSTANCE;
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        Result2 result2 = (Result2) obj2;
        if (!(result2 instanceof Empty)) {
            if (result2 instanceof Success) {
                result2 = new Success((Map) ((Pair) ((Success) result2).value).getSecond());
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        if (result2 instanceof Empty) {
            obj = MapsKt.emptyMap();
        } else if (result2 instanceof Success) {
            obj = ((Success) result2).value;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return (Map) obj;
    }

    /**
     * Builds one Identity per map entry from its key and value, then sends the list with the
     * current user id and returns the API result unchanged. For example, a map of two entries
     * yields a request body with two identities.
     */
    public final Object call2AndParseIds() {
        AudienceMatchingService audienceMatchingservice = this.service;
        AudienceMatchingApi audienceMatchingApi = audienceMatchingservice.api;
        // The user id is read on each call, not when the callable is built.
        String userId = audienceMatchingservice.userIdProvider.getUserId();
        Map map2 = this.inputMap;
        ArrayList arrayList = new ArrayList(map2.size());
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            arrayList.add(new Identity((String) entry.getKey(), (String) entry.getValue()));
        }
        return audienceMatchingApi.getAudienceMatching(userId, new AudienceMatchingRequestBody(arrayList));
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return this.callAfterExistingMapping();
            case 1:
                AudienceMatchingService service = this.service;
                Map<String, String> map = this.inputMap;
                Single matched = service.matchAudiences(map);
                // The handler captures the same service and map, so its fallback looks up the
                // result stored for exactly these identities.
                MapFunction errorFunction = new MapFunction(new AudienceMatchingErrorHandler(service, map, 2), 5);
                return new io.reactivex.internal.operators.single.f(matched, errorFunction, 3);
            default:
                return this.call2AndParseIds();
        }
    }
}
