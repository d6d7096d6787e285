/*
 * Holds the current user id in a plain field alongside an RxJava subject and a coroutine flow.
 * UserIdManager writes all three of these. Reading the field through requireUserId throws until an
 * id has been assigned.
 */
package net.sydalor.android.identification;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlinx.coroutines.channels.BufferOverflow;
import net.sydalor.android.dispatch5.SwitchLambda;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.internal.Intrinsics;

public final class UserIdProviderImpl implements UserIdProvider {
    /**
     * Created empty; once a value arrives, each new subscriber receives the latest id immediately.
     */
    public final BehaviorSubject userIdSubject = BehaviorSubject.create();
    /**
     * Replays the latest id and drops the oldest on overflow, so emit never suspends.
     */
    public final MutableSharedFlow userIdFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    /**
     * Null until written. It is read only through requireUserId, which turns null into an
     * exception.
     */
    public String userId;

    @Override
    public final Observable observeUserId() {
        Observable distinctUntilChanged = this.userIdSubject.distinctUntilChanged();
        // Each distinct id passes through a doOnNext side effect built from this instance before
        // reaching subscribers.
        SwitchLambda switchLambda = new SwitchLambda(this, 10);
        Observable doOnNext = distinctUntilChanged.doOnNext(new UiStateProvider(switchLambda, 5));
        Intrinsics.checkNotNullExpressionValue(doOnNext, "doOnNext(...)");
        return doOnNext;
    }

    @Override
    public final String getUserId() {
        return requireUserId();
    }

    public final String requireUserId() {
        String str = this.userId;
        if (str != null) {
            return str;
        }
        // This call always throws UninitializedPropertyAccessException, so the following throw
        // only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("userId");
        throw null;
    }
}
