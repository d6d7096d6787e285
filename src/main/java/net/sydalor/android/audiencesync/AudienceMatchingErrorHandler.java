/*
 * Supplies the step functions that the audience-matching chains plug in, one per mode. Modes 0 and
 * 2 take a Throwable and build the same fallback: a mode 0 AudienceMatchingCallable that reads the
 * stored match for these identities, passed through ResultMapper(22). Mode 1 takes a Long and
 * switches to the session values, each of which triggers mode 3. Mode 3 reruns matchAudiences,
 * applies the network source's connectivity status, and attaches mode 0 as its handler. Any other
 * mode stores the received match map, paired with the identities, in the repository.
 */
package net.sydalor.android.audiencesync;

import io.reactivex.Single;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.tracking.UserIdAndSessionId;

public final class AudienceMatchingErrorHandler implements Function1 {
    public final Map inputMap;
    public final AudienceMatchingService service;
    public final int mode;

    public AudienceMatchingErrorHandler(AudienceMatchingService audienceMatchingService, Map map, int i) {
        this.mode = i;
        this.service = audienceMatchingService;
        this.inputMap = map;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The Throwable is only null-checked, so the fallback is the same whichever error
                // occurred.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                AudienceMatchingService service0 = this.service;
                AudienceMatchingCallable apiadapter = new AudienceMatchingCallable(service0, this.inputMap, 0);
                io.reactivex.internal.operators.single.c cachedFunc = new io.reactivex.internal.operators.single.c(apiadapter, 1);
                ResultMapper cacheMapper = new ResultMapper(22);
                return new io.reactivex.internal.operators.single.f(cachedFunc, new MapFunction(cacheMapper, 7), 1);
            case 1:
                Intrinsics.checkNotNullParameter((Long) obj, "it");
                AudienceMatchingService service = this.service;
                // skip(1) ignores the first session value emitted, so matching reruns only for
                // later ones.
                io.reactivex.Observable sessionChanges = service.sessionIdProvider.activitySubject.skip(1L);
                // switchMapSingle drops a match still in progress when a newer session value
                // arrives, so only the latest session's result is emitted.
                return sessionChanges.switchMapSingle(new MapFunction(new AudienceMatchingErrorHandler(service, this.inputMap, 3), 6));
            case 2:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                AudienceMatchingService service2 = this.service;
                AudienceMatchingCallable apiadapter2 = new AudienceMatchingCallable(service2, this.inputMap, 0);
                io.reactivex.internal.operators.single.c retryFunc = new io.reactivex.internal.operators.single.c(apiadapter2, 1);
                ResultMapper build = new ResultMapper(22);
                return new io.reactivex.internal.operators.single.f(retryFunc, new MapFunction(build, 7), 1);
            case 3:
                Intrinsics.checkNotNullParameter((UserIdAndSessionId) obj, "it");
                AudienceMatchingService service3 = this.service;
                Single matched = service3.matchAudiences(this.inputMap)
                        .c(service3.networkErrorHandler.connectivityStatus());
                return new io.reactivex.internal.operators.single.f(matched,
                        new MapFunction(new AudienceMatchingErrorHandler(service3, this.inputMap, 0), 2), 3);
            default:
                Map map = (Map) obj;
                // Storing the identities next to the result lets a later mode 0
                // AudienceMatchingCallable tell whether the saved matches belong to the same
                // identities.
                this.service.repository.setValue(new Pair(this.inputMap, map));
                return Unit.INSTANCE;
        }
    }
}
