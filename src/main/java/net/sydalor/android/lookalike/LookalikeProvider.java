/*
 * Supplies lookalike data for one workspace by fetching it from an API, saving the result in a
 * preference slot and publishing updates through an Rx subject and a coroutine shared flow.
 * observeLookalikes builds a single that calls the API, applies a shared transformer and writes
 * each fetched value to the repository. The handler and callable types in this package work on the
 * same fields: repository for saved data, sessionIdProvider for refetch triggers, and dataSubject
 * with dataBuffer as publish targets.
 */
package net.sydalor.android.lookalike;

import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.lookalike.api.LookalikeDataApi;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import net.sydalor.android.compose4.DefaultValueProvider;
import kotlin.jvm.internal.FunctionAdapter;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.network2.NetworkSource;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.tracking.SessionManager2;

public final class LookalikeProvider implements LookalikeSource {
    /**
     * Shared empty result. The handlers compare against it by identity, so a separately built
     * empty LookalikeData does not get the same treatment.
     */
    public static final LookalikeData EMPTY = new LookalikeData(CollectionsKt.emptyList());
    public final LookalikeDataApi api;
    public final MutableSharedFlow dataBuffer;
    public final BehaviorSubject dataSubject;
    public final NetworkSource networkErrorHandler;
    public final PreferenceSlot repository;
    public final SessionManager2 sessionIdProvider;
    public final String workspaceId;

    public LookalikeProvider(String str, LookalikeDataApi lookalikeDataApi, SessionManager2 sessionManager2, PreferenceSlot preferenceSlot, NetworkSource networkSource) {
        Intrinsics.checkNotNullParameter(str, "workspaceId");
        Intrinsics.checkNotNullParameter(lookalikeDataApi, "api");
        Intrinsics.checkNotNullParameter(sessionManager2, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(preferenceSlot, "repository");
        Intrinsics.checkNotNullParameter(networkSource, "networkErrorHandler");
        this.workspaceId = str;
        this.api = lookalikeDataApi;
        this.sessionIdProvider = sessionManager2;
        this.repository = preferenceSlot;
        this.networkErrorHandler = networkSource;
        this.dataSubject = BehaviorSubject.create();
        // Replays the latest value; when full, the oldest is dropped, so emitters never suspend.
        this.dataBuffer = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }

    /**
     * Nothing runs until the returned single is subscribed, because the callable defers the API
     * call; the store step then writes the fetched data to the repository.
     */
    public final io.reactivex.internal.operators.single.d observeLookalikes() {
        LookalikeCallable fetch = new LookalikeCallable(this, 1);
        Single request = new io.reactivex.internal.operators.single.c(fetch, 0);
        DefaultValueProvider provider = new DefaultValueProvider(15);
        Single transformed = request.c(DefaultValueProvider.asTransformer(provider));
        LookalikeHandler store = new LookalikeHandler(this, 1);
        FunctionAdapter storeAdapter = new FunctionAdapter(store, 7);
        return new io.reactivex.internal.operators.single.d(transformed, storeAdapter, 1);
    }
}
