/*
 * Adapts Kotlin-style function objects to RxJava callback interfaces, to a Selector ranker and to
 * token caching. Each callback casts target to the class its type id expects and forwards to that
 * object's invoke, so a wrong target for a type fails with ClassCastException. apply(Single) adds
 * retrying driven by a RetryPolicy. updateFromCache stores a token in a TokenManager and schedules
 * its refresh.
 */
package net.sydalor.android.metrics;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.j;
import io.reactivex.functions.o;
import io.reactivex.functions.p;
import io.reactivex.internal.operators.flowable.a1;
import io.reactivex.internal.operators.flowable.r;

import java.util.Iterator;

import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.async.ConfigTask;
import net.sydalor.android.async.FlowCollector;
import net.sydalor.android.async.FlowUtils;
import net.sydalor.android.auth.RefreshScheduler;
import net.sydalor.android.auth.Token;
import net.sydalor.android.auth.TokenManager;
import net.sydalor.android.base.Candidate;
import net.sydalor.android.callbacks.UiStateCallback;
import net.sydalor.android.dispatch.DispatchFunction;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jvm.MutableRef;
import kotlin.Pair;
import net.sydalor.android.network.ErrorConsumer;
import net.sydalor.android.network.RetryDelayFunction;
import net.sydalor.android.network.RetryFunction;
import net.sydalor.android.network.RetryPolicy;
import net.sydalor.android.news.SwitchFunction;
import net.sydalor.android.parcelcreators.Validation;
import net.sydalor.android.runnables.TaskRunnable;
import net.sydalor.android.state3.ComposeLambdaAction;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.selection.Item;
import net.sydalor.android.selection.Selector;
import com.google.firebase.events.Publisher;
import net.sydalor.android.util.Errors;
import net.sydalor.android.work.CompletableFactory;

// Single adapter that dispatches to the wrapped lambda according to its type id.
public final class FunctionAdapter implements o, j, io.reactivex.functions.g, FlowCollector, p, SingleTransformer,
        Selector.Ranker {

    /**
     * Selects the branch in accept and in apply(Object). The same id can mean different targets in
     * the two methods, and ids with no case fall to the default branch.
     */
    public final int type;

    /**
     * The wrapped function or owner object; its class must match what the called method casts it
     * to.
     */
    public final Object target;

    public FunctionAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Works only when target is a Candidate; the score comes from Selector.score.
     */
    @Override
    public int rank(Object obj) {
        return Selector.score((Candidate) this.target, (Item) obj);
    }

    /**
     * Results of the wrapped invoke are discarded here.
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            // Types 7, 11, 13, 14, 17, 19 and 21 each expect the target class cast in their
            // branch.
            case 7:
                ((MetricsOperation) this.target).invoke(obj);
                return;
            case 11:
                ((SwitchFunction) this.target).invoke(obj);
                return;
            case 13:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 14:
                ((DispatchFunction) this.target).invoke(obj);
                return;
            case 17:
                ((ErrorConsumer) this.target).invoke(obj);
                return;
            case 19:
                ((SwitchingFunction) this.target).invoke(obj);
                return;
            case 21:
                ((ComposeLambdaAction) this.target).invoke(obj);
                return;
            // Every unlisted type, 0 included, treats target as a UiStateCallback.
            default:
                ((UiStateCallback) this.target).invoke(obj);
                return;
        }
    }

    /**
     * Every branch null-checks the argument and casts the result to a fixed type. A target that
     * returns anything else fails with ClassCastException at run time.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Types 0 and 2 both wrap a ComposeLambdaAction; MetricsFlowFactory uses type 0 for
            // its per-item mapping.
            case 0: {
                ComposeLambdaAction action = (ComposeLambdaAction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) action.invoke(obj);
            }
            case 1: {
                CompletableFactory factory = (CompletableFactory) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) factory.invoke(obj);
            }
            case 2: {
                ComposeLambdaAction action2 = (ComposeLambdaAction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) action2.invoke(obj);
            }
            case 3: {
                MetricsOperation operation = (MetricsOperation) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) operation.invoke(obj);
            }
            case 4: {
                MetricsOperation operation2 = (MetricsOperation) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) operation2.invoke(obj);
            }
            case 5: {
                SwitchFunction switchFunction = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Integer) switchFunction.invoke(obj);
            }
            case 9: {
                SwitchingFunction switchingFunction = (SwitchingFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.q) switchingFunction.invoke(obj);
            }
            case 10: {
                SwitchFunction switchFunction2 = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) switchFunction2.invoke(obj);
            }
            case 12: {
                QueryHandler queryHandler = (QueryHandler) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) queryHandler.invoke(obj);
            }
            case 16: {
                RetryFunction retryFunction = (RetryFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.q) retryFunction.invoke(obj);
            }
            case 18: {
                RetryFunction retryFunction2 = (RetryFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.q) retryFunction2.invoke(obj);
            }
            case 20: {
                RetryDelayFunction delayFunction = (RetryDelayFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Publisher) delayFunction.invoke(obj);
            }
            case 22: {
                RetryDelayFunction delayFunction2 = (RetryDelayFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Publisher) delayFunction2.invoke(obj);
            }
            case 23: {
                SwitchingFunction switchingFunction2 = (SwitchingFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Publisher) switchingFunction2.invoke(obj);
            }
            case 26: {
                DispatchFunction dispatchFunction = (DispatchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return dispatchFunction.invoke(obj);
            }
            // Unlisted types, such as 6, 7 or 8, assume a Continuation target.
            default: {
                Continuation continuation = (Continuation) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.q) continuation.invoke(obj);
            }
        }
    }

    /**
     * Works when target is a RetryPolicy; this instance's type is not consulted.
     */
    @Override
    public SingleSource apply(Single single) {
        RetryPolicy retryPolicy = (RetryPolicy) this.target;
        // The same ref goes to the error callback (type 19, a SwitchingFunction) and to the delay
        // function (type 20, a RetryDelayFunction); it is the only state they share.
        MutableRef ref = new MutableRef();
        SwitchingFunction function1 = new SwitchingFunction(ref, 22);
        FunctionAdapter onError = new FunctionAdapter(function1, 19);
        io.reactivex.internal.operators.single.d withErrors = new io.reactivex.internal.operators.single.d(single, onError, 1);
        RetryDelayFunction delayFunction = new RetryDelayFunction(ref, retryPolicy, 0);
        FunctionAdapter retryHandler = new FunctionAdapter(delayFunction, 20);
        // A source that implements io.reactivex.internal.fuseable.b supplies its own Flowable; any
        // other source is wrapped before the retry handler is attached.
        Flowable flowable = (Object) withErrors instanceof io.reactivex.internal.fuseable.b
                ? ((io.reactivex.internal.fuseable.b) (Object) withErrors).b()
                : new io.reactivex.internal.operators.flowable.o(withErrors, 4);
        // The retry handler is attached to the Flowable form, and the wrapped result is returned
        // as the SingleSource.
        r retried = new r(flowable, retryHandler, 3);
        return new a1(retried);
    }

    /**
     * The predicate must return a non-null Boolean; a null result makes the unboxing throw
     * NullPointerException.
     */
    @Override
    public boolean test(Object obj) {
        DispatchFunction predicate = (DispatchFunction) this.target;
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Boolean) predicate.invoke(obj);
    }

    /**
     * Works when target is a TokenManager. It queues a TaskRunnable for the token, makes the token
     * current, sets the refresh time and returns a ConfigTask for the same token.
     */
    @Override
    public ConfigTask updateFromCache(Object obj) {
        TokenManager manager = (TokenManager) this.target;
        Token entry = (Token) obj;
        manager.executor.execute(new TaskRunnable(3, manager, entry));
        manager.currentToken = entry;
        RefreshScheduler scheduler = manager.refreshScheduler;
        scheduler.getClass();
        Token token;
        if (entry instanceof Token) {
            token = entry;
        } else {
            token = Token.parse(entry.value);
        }
        // Refresh halfway through the lifetime plus five minutes, but at least one minute before expiry.
        scheduler.refreshAt = token.issuedAt + (long) (token.expiresIn * 0.5) + 300000L;
        // Example in milliseconds: a token issued at 0 with expiresIn 3,600,000 gives 1,800,000 +
        // 300,000 = 2,100,000, which is kept. With expiresIn 400,000 the sum is 500,000, which is
        // past expiry, so refreshAt is reset to 340,000.
        long refreshAt = scheduler.refreshAt;
        long issuedAt = token.issuedAt;
        long expiresIn = token.expiresIn;
        if (refreshAt > issuedAt + expiresIn) {
            scheduler.refreshAt = issuedAt + expiresIn - 60000L;
        }
        // Any registered observer or listener makes the method throw, so it completes only when
        // tokenObservers and tokenListeners are both empty. By the time it throws, currentToken
        // and refreshAt are already set.
        Iterator it = manager.tokenObservers.iterator();
        if (it.hasNext()) {
            throw Errors.unexpected(it);
        }
        // The token and its value are validated only after the state updates, so a failing check
        // leaves those updates in place.
        Validation.checkToken(entry);
        Validation.checkValue(entry.value);
        Iterator it2 = manager.tokenListeners.iterator();
        if (it2.hasNext()) {
            throw Errors.unexpected(it2);
        }
        // The returned ConfigTask comes from FlowUtils.forResult with the same token object.
        return FlowUtils.forResult(entry);
    }
}
