/*
 * Drives third-party alias handling for a ThirdPartyDataRepository2, with kind picking the step.
 * Kind 0 turns an alias map into an Observable from the repository's AudienceMatchingService: a
 * result built from an AudienceMatchingCallable, then a second source built from a 100-millisecond
 * value and an AudienceMatchingErrorHandler. Each item goes to a recorder, and the work is
 * subscribed on a scheduler. Any other kind takes an alias map with its source and publishes the
 * map as the current aliases. For API-sourced data only, it also starts a segments event and
 * records the map as tracked.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.thirdparty.ThirdPartyDataProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.callbacks.FunctionDispatcher;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutines.MapStep;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.util.Extensions;

public final class ThirdPartyDataHandler implements Function1 {
    public final int kind;
    public final ThirdPartyDataRepository2 repository;

    public ThirdPartyDataHandler(ThirdPartyDataRepository2 thirdPartyDataRepository2, int i) {
        this.kind = i;
        this.repository = thirdPartyDataRepository2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Map aliases = (Map) obj;
                Intrinsics.checkNotNullParameter(aliases, "aliases");
                AudienceMatchingService audienceMatchingService = this.repository.provider;
                audienceMatchingService.getClass();
                AudienceMatchingCallable callable = new AudienceMatchingCallable(audienceMatchingService, aliases, 1);
                Observable result = new io.reactivex.internal.operators.single.c(callable, 0).j();
                io.reactivex.internal.operators.single.n timer = Single.i(100L, TimeUnit.MILLISECONDS);
                AudienceMatchingErrorHandler audienceMatchingErrorHandler = new AudienceMatchingErrorHandler(audienceMatchingService, aliases, 1);
                DelegatingCallback delegatingCallback = new DelegatingCallback(audienceMatchingErrorHandler, 3);
                // concatWith subscribes to the second source only after the first completes, so
                // the error-handler part never runs alongside the callable's result.
                Observable concatenated = result.concatWith(new io.reactivex.internal.operators.mixed.b(1, timer, delegatingCallback));
                com.pubmatic.sdk.webrendering.mraid.s usageRecorder = new com.pubmatic.sdk.webrendering.mraid.s(audienceMatchingService, 3);
                // doOnNext passes every emitted item from both parts to the recorder, wrapped as
                // DelegatingCallback kind 4, before it reaches subscribers.
                Observable subscribed = concatenated.doOnNext(new DelegatingCallback(usageRecorder, 4)).subscribeOn(io.reactivex.schedulers.e.c);
                Intrinsics.checkNotNullExpressionValue(subscribed, "subscribeOn(...)");
                return subscribed;
            default:
                Pair it = (Pair) obj;
                Map aliases2 = (Map) it.getFirst();
                ThirdPartyDataProvider.Source source = (ThirdPartyDataProvider.Source) it.getSecond();
                ThirdPartyDataRepository2 thirdPartyDataRepository2 = this.repository;
                // currentAliases is updated for every source, before the API check.
                thirdPartyDataRepository2.currentAliases.onNext(aliases2);
                // Aliases from any other source stop here, without a segments event or a
                // trackedData update.
                if (source == ThirdPartyDataProvider.Source.API) {
                    ThirdPartyDataTracker thirdPartyDataTracker = thirdPartyDataRepository2.thirdPartyDataTracker;
                    thirdPartyDataTracker.getClass();
                    io.reactivex.subjects.BehaviorSubject source1 = thirdPartyDataTracker.sessionIdProvider.sessionIds;
                    Observable configUpdates = ((ConfigProviderImpl) thirdPartyDataTracker.configProvider).configs;
                    ResultMapper client = new ResultMapper(19);
                    Observable mapped = configUpdates.map(new MapStep(client, 25));
                    Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
                    Intrinsics.checkNotNull(source1, "source1");
                    // Zips session ids with values mapped from config updates by ResultMapper kind
                    // 19, keeps only the first pair, and signals an error if the zipped stream
                    // ends empty.
                    Single zipped = Observable.zip(source1, mapped, io.reactivex.rxkotlin.a.f).firstOrError();
                    SegmentsMapper segmentsMapper = new SegmentsMapper(thirdPartyDataTracker, aliases2, 1);
                    MapStep mapStep = new MapStep(segmentsMapper, 26);
                    zipped.getClass();
                    // The first pair feeds a kind 1 SegmentsMapper. DataEventRelay kind 1, which
                    // reports Throwables, and FunctionDispatcher kind 13 are passed as the
                    // callbacks.
                    Extensions.subscribeBy(new io.reactivex.internal.operators.single.f(zipped, mapStep, 0)
                            .h(io.reactivex.schedulers.e.c), new DataEventRelay(thirdPartyDataTracker, 1), new FunctionDispatcher(13));
                    // trackedData receives the map right after the subscription is set up, without
                    // waiting for the event chain to finish.
                    thirdPartyDataTracker.trackedData.onNext(aliases2);
                }
                return Unit.INSTANCE;
        }
    }
}
