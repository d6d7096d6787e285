/*
 * Step functions for the lookalike provider's reactive pipelines, picked by variant. Variant 0
 * emits the given data, then fetches again on each later session change. Variant 1 saves data to
 * the preference slot. Variant 2 publishes data to both the Rx subject and the shared flow. Any
 * other variant swaps an error for a read of stored data.
 */
package net.sydalor.android.lookalike;

import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state3.ComposeLambdaAction;

public final class LookalikeHandler implements Function1 {
    // Selects which of the merged handler bodies runs.
    public final int variant;
    public final LookalikeProvider store;

    public LookalikeHandler(LookalikeProvider lookalikeProvider, int i) {
        this.variant = i;
        this.store = lookalikeProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    LookalikeData lookalikeData = (LookalikeData) obj;
                    Intrinsics.checkNotNullParameter(lookalikeData, "lookalikeData");
                    LookalikeProvider lookalikeProvider = this.store;
                    // With EMPTY data no session emission is skipped, so the first one already
                    // triggers a fetch; with real data the first emission is skipped because
                    // startWith below supplies that data.
                    Observable sessionChanges = lookalikeProvider.sessionIdProvider.activitySubject.skip(lookalikeData == LookalikeProvider.EMPTY ? 0L : 1L);
                    ComposeLambdaAction action = new ComposeLambdaAction(2, lookalikeProvider, lookalikeData);
                    return sessionChanges.switchMapSingle(new FunctionAdapter(action, 12)).startWith(lookalikeData);
                }
            case 1:
                {
                    LookalikeData lookalikeData2 = (LookalikeData) obj;
                    this.store.repository.setValue(lookalikeData2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    LookalikeData lookalikeData3 = (LookalikeData) obj;
                    LookalikeProvider lookalikeProvider2 = this.store;
                    lookalikeProvider2.dataSubject.onNext(lookalikeData3);
                    // The same value goes to both outlets: the subject for Rx observers and the
                    // shared flow for coroutine collectors.
                    lookalikeProvider2.dataBuffer.tryEmit(lookalikeData3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    // The error itself is dropped; the fallback yields stored data, or EMPTY when
                    // nothing is stored.
                    LookalikeCallable fallback = new LookalikeCallable(this.store, 0);
                    return new io.reactivex.internal.operators.single.c(fallback, 1);
                }
        }
    }
}
