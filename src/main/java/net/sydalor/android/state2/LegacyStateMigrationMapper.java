/*
 * One Function1 with two behaviours picked by $r8$classId. Id 0 turns a pair of strings into a
 * triple by adding the migrator's device id value; any other id turns such a triple into a
 * Completable that uploads the state through the migrator's api. The first case's output has the
 * shape the second case reads, and both take their dependencies from the shared
 * LegacyStateMigrator.
 */
package net.sydalor.android.state2;

import com.welredor.android.state.api.model.StateBody;
import com.welredor.android.state.api.model.StateResponse;

import io.reactivex.Single;

import net.sydalor.android.actions.BoundAction;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Pair;
import kotlin.Triple;
import net.sydalor.android.coroutines.VersionTag;
import net.sydalor.android.functional.IndexedFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.registration2.LazyValueProvider;
import net.sydalor.android.rxfunctions.RxAction;
import net.sydalor.android.wrappers.Function1Wrapper;

public final class LegacyStateMigrationMapper implements Function1 {

    public final int $r8$classId;
    public final LegacyStateMigrator this$0;

    public LegacyStateMigrationMapper(LegacyStateMigrator legacyStateMigrator, int i) {
        this.$r8$classId = i;
        this.this$0 = legacyStateMigrator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                // Adds the device id to the legacy state pair.
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String str = (String) pair.first;
                String str1 = (String) pair.second;
                // Order is kept: the pair's first and second stay first and second, and the device
                // id becomes third.
                return new Triple(str, str1, ((VersionTag) this.this$0.deviceIdProvider.lazyValue.getValue()).value);
            }
            default: {
                // Uploads the legacy state and records the migration once it completes.
                Triple triple = (Triple) obj;
                Intrinsics.checkNotNullParameter(triple, "<destruct>");
                String str2 = (String) triple.first;
                String str3 = (String) triple.second;
                String str4 = (String) triple.third;
                LegacyStateMigrator migrator = this.this$0;
                // The body takes the first string, then the device id, then the second string, so
                // the triple's last two values swap places here. The number passed is 0 and the
                // accompanying flag is false.
                Single<StateResponse> synchroniseLegacyState = migrator.api.synchroniseLegacyState(new StateBody(str2, str4, str3, 0L), false);
                FunctionAdapter mapper = new FunctionAdapter(new Function1Wrapper(26), 6);
                // The response passes through a mapper and then an error mapper before it is
                // reduced to a Completable and chained with the network error handler's cached
                // fetch.
                io.reactivex.internal.operators.single.f mapped = new io.reactivex.internal.operators.single.f(synchroniseLegacyState, mapper, 1);
                IndexedFunction errorMapper = new IndexedFunction(25);
                io.reactivex.internal.operators.single.f handled = new io.reactivex.internal.operators.single.f(mapped, errorMapper, 2);
                io.reactivex.a completable = new io.reactivex.internal.operators.completable.b(handled, 3)
                        .c(migrator.networkErrorHandler.cachedFetch(true, new LazyValueProvider(17)));
                // Bound to the migrator and the triple's first string, the only per-call data this
                // action receives.
                BoundAction onComplete = new BoundAction(26, migrator, str2);
                com.lansano.otpublishers.headless.Internal.Helper.f onSubscribe = io.reactivex.internal.functions.i.d;
                RxAction emptyAction = io.reactivex.internal.functions.i.c;
                io.reactivex.internal.operators.completable.k peek = new io.reactivex.internal.operators.completable.k(completable,
                        onSubscribe, onComplete, emptyAction, emptyAction);
                return new io.reactivex.internal.operators.completable.b(peek, 6);
            }
        }
    }
}
