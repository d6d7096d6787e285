/*
 * Implements the steps of a session-renewal stream, choosing the step by lambdaId and sharing one
 * SessionIdProvider. The branches take a user id, a (userId, session start) pair, a p value
 * holding user id, session start and timeout, interval ticks, and a new session; together they
 * renew sessions on a timer derived from the configured timeout and publish each new session to
 * the provider's activity subject and store.
 */
package net.sydalor.android.tracking;

import java.util.concurrent.TimeUnit;

import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.ad.ValueProvider;

public final class SessionTimerMapper implements kotlin.jvm.functions.Function1 {
    public final int lambdaId;
    public final SessionIdProvider sessionIdProvider;

    public SessionTimerMapper(SessionIdProvider sessionIdProvider, int i) {
        this.lambdaId = i;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            // Ignores the tick value and returns whatever renewSession gives.
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Long) obj, "it");
                SessionIdProvider provider = this.sessionIdProvider;
                com.uber.rxdogtag.p.Q(provider.logger, new ValueProvider(26));
                return provider.renewSession();
            }
            case 1: {
                String userId = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
                SessionIdProvider provider = this.sessionIdProvider;
                // startWith makes TRUE the first emission on subscribe, so the mapping runs once
                // right away, before sessionSubject emits anything.
                return provider.sessionSubject.startWith(Boolean.TRUE)
                        .map(new com.pubmatic.sdk.common.ctaoverlay.a(7, userId, provider));
            }
            case 2: {
                kotlin.Pair destructured = (kotlin.Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destructured, "<destruct>");
                Object component1 = destructured.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(component1, "component1(...)");
                String userId = (String) component1;
                long sessionStart = ((Number) destructured.c).longValue();
                io.reactivex.Observable configUpdates = ((ConfigProviderImpl) this.sessionIdProvider.configProvider).configUpdates;
                SegmentEventMapper2 mapper = new SegmentEventMapper2(23);
                // Maps each configuration to its timeout in milliseconds through id 23 and drops
                // repeats, so only a changed timeout reaches StepFunction.
                io.reactivex.Observable timeouts = configUpdates.map(new MapperAdapter(mapper, 0)).distinctUntilChanged();
                StepFunction step = new StepFunction(userId, sessionStart, 0);
                return timeouts.map(new MapperAdapter(step, 1));
            }
            case 3: {
                net.sydalor.android.lq0.p destructured = (net.sydalor.android.lq0.p) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destructured, "<destruct>");
                String userId = (String) destructured.b;
                long sessionStart = ((Number) destructured.c).longValue();
                Object component3 = destructured.d;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(component3, "component3(...)");
                Long timeout = (Long) component3;
                // With a session start of 1000, a timeout of 30000 and a current time of 21000,
                // expiry is 31000 and the first tick comes after 10000 ms, then every 30000 ms.
                long expiry = timeout + sessionStart;
                SessionIdProvider provider = this.sessionIdProvider;
                long initialDelay = expiry - ((Number) provider.currentTimeFunc.invoke()).longValue();
                // The session has already expired: renew now and wait a full timeout for the next one.
                if (initialDelay <= 0L) {
                    com.uber.rxdogtag.p.Q(provider.logger, new ValueProvider(27));
                    provider.renewSession();
                    initialDelay = timeout;
                }
                io.reactivex.Observable<Long> interval = io.reactivex.Observable.interval(initialDelay, timeout.longValue(),
                        TimeUnit.MILLISECONDS);
                SessionTimerMapper renewer = new SessionTimerMapper(provider, 0);
                // startWith emits the current sessionId first; each later tick renews through id 0
                // of this class before the DispatchLambda built with the user id maps the result.
                io.reactivex.Observable sessionIds = interval.map(new LambdaAdapter(renewer, 28)).startWith(provider.sessionId);
                DispatchLambda combiner = new DispatchLambda(userId, provider);
                return sessionIds.map(new LambdaAdapter(combiner, 29));
            }
            default: {
                // Pushes the new session to activitySubject first and only then updates
                // sessionStore with the same value.
                UserIdAndSessionId newSession = (UserIdAndSessionId) obj;
                SessionIdProvider provider = this.sessionIdProvider;
                provider.activitySubject.onNext(newSession);
                provider.sessionStore.update(newSession);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
