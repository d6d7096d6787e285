/*
 * Builds the audience-matching request for a map of identities, and holds the collaborators that
 * AudienceMatchingCallable and AudienceMatchingErrorHandler reach through its public fields: the
 * API, the repository for the last result, the session source, the network source and the user id
 * provider. matchAudiences chains four steps. A mode 2 AudienceMatchingCallable calls the API, a
 * ResultMapper step follows, a mode 4 AudienceMatchingErrorHandler writes the result to the
 * repository, and a final ResultMapper step comes last.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.thirdparty.ThirdPartyDataProvider;
import com.welredor.android.thirdparty.api.AudienceMatchingApi;

import io.reactivex.Single;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlin.Pair;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import net.sydalor.android.identification.UserIdProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.tracking.SessionManager2;

public final class AudienceMatchingService {
    public final AudienceMatchingApi api;
    public final PreferenceSlot repository;
    public final SessionManager2 sessionIdProvider;
    public final NetworkSource networkErrorHandler;
    public final UserIdProvider userIdProvider;
    /**
     * Has a replay of 1 and no extra buffer capacity, so at most one value is ever held.
     */
    public final MutableSharedFlow buffer;

    public AudienceMatchingService(AudienceMatchingApi audienceMatchingApi, SessionManager2 sessionManager2, PreferenceSlot repositoryArg, NetworkSource networkErrorHandlerArg, UserIdProvider userIdProviderArg) {
        // Each dependency is null-checked up front, so a missing one fails at construction rather
        // than later inside a chain.
        Intrinsics.checkNotNullParameter(audienceMatchingApi, "api");
        Intrinsics.checkNotNullParameter(sessionManager2, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(repositoryArg, "repository");
        Intrinsics.checkNotNullParameter(networkErrorHandlerArg, "networkErrorHandler");
        Intrinsics.checkNotNullParameter(userIdProviderArg, "userIdProvider");
        this.api = audienceMatchingApi;
        this.sessionIdProvider = sessionManager2;
        this.repository = repositoryArg;
        this.networkErrorHandler = networkErrorHandlerArg;
        this.userIdProvider = userIdProviderArg;
        // Replays the latest item; when full, the oldest is dropped instead of blocking the sender.
        this.buffer = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }

    public final Single matchAudiences(Map<String, String> identitiesMap) {
        // An empty map skips both the API and the repository: the result is at once a pair of an
        // empty match map and the CACHE source.
        if (identitiesMap.isEmpty()) {
            Map emptyMap = MapsKt.emptyMap();
            ThirdPartyDataProvider.Source thirdPartyDataProvider$Source = ThirdPartyDataProvider.Source.CACHE;
            return Single.just(new Pair(emptyMap, thirdPartyDataProvider$Source));
        }
        // Mode 2 selects call2AndParseIds, the direct API request.
        AudienceMatchingCallable callable = new AudienceMatchingCallable(this, identitiesMap, 2);
        io.reactivex.internal.operators.single.c source = new io.reactivex.internal.operators.single.c(callable, 0);
        io.reactivex.internal.operators.single.f mapped = new io.reactivex.internal.operators.single.f(source,
                new MapFunction(new ResultMapper(23), 8), 1);
        // The mode 4 handler stores the fetched result in the repository
        io.reactivex.internal.operators.single.d stored = new io.reactivex.internal.operators.single.d(mapped,
                new MapFunction(new AudienceMatchingErrorHandler(this, identitiesMap, 4), 9), 1);
        return new io.reactivex.internal.operators.single.f(stored, new MapFunction(new ResultMapper(24), 10), 1);
    }
}
