/*
 * Adapts function objects to RxJava's Function, Predicate, Consumer and BiPredicate so they can be
 * passed to operators such as map and subscribe. One instance holds a target and an integer kind;
 * each interface method switches on kind to pick the target's concrete type, cast it, null-check
 * the argument where the branch does so, and cast the result to what the operator expects. Kind
 * and target must be chosen as a pair: a branch that casts to another type fails with
 * ClassCastException at the first call. PageviewTracker builds instances with kinds 0, 1, 2, 8 and
 * 9.
 */
package net.sydalor.android.tracking2;

import com.welredor.android.TriggersProviderImpl;

import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.f;

import java.util.List;

import net.sydalor.android.callbacks.Consumer2;
import net.sydalor.android.events.DispatchingContinuation;
import net.sydalor.android.eventsync.EventHandler;
import net.sydalor.android.identification.Action;
import net.sydalor.android.identification.Handler2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.SwitchLambda;
import net.sydalor.android.lang.ComposeRef;
import kotlin.Pair;
import net.sydalor.android.mapping.ResultMapper;
import net.sydalor.android.au0.BiFunction2;
import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.streams.StreamSource;

public final class FunctionAdapter implements Function, Predicate, Consumer, BiPredicate {
    /**
     * Each of the four interface methods reads this on its own, so a kind meaningful for apply can
     * land in a default branch of accept or test.
     */
    public final int kind;
    /**
     * Cast on every call to the type the chosen branch expects; never null-checked here.
     */
    public final ComposeRef target;

    public FunctionAdapter(ComposeRef composeRef, int i) {
        this.kind = i;
        this.target = composeRef;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 9 and 20 both call a SwitchLambda, 24 and 25 a Handler2, and 26 as well as every
        // unlisted kind an Action; results are discarded.
        switch (this.kind) {
            case 7:
                ((EventHandler) this.target).invoke(obj);
                break;
            case 9:
                ((SwitchLambda) this.target).invoke(obj);
                break;
            case 20:
                ((SwitchLambda) this.target).invoke(obj);
                break;
            case 24:
                ((Handler2) this.target).invoke(obj);
                break;
            case 25:
                ((Handler2) this.target).invoke(obj);
                break;
            case 26:
                ((Action) this.target).invoke(obj);
                break;
            default:
                ((Action) this.target).invoke(obj);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Most branches null-check the element, invoke the target and cast the result to the
        // operator's type; kinds 10 to 16 instead hand target and element to static
        // TriggersProviderImpl helpers without that check.
        switch (this.kind) {
            // Example: PageviewTracker wraps SwitchFunction(1) with kind 0, so each
            // SdkConfiguration is checked, passed to mode 1 and its result cast to Boolean; a
            // result of another type throws ClassCastException.
            case 0: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) function.invoke(obj);
            }
            // PageviewTracker pairs this kind with SwitchFunction(2) to get its Long engagement
            // interval.
            case 1: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Long) function.invoke(obj);
            }
            case 2: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) function.invoke(obj);
            }
            case 4: {
                SwitchLambda lambda = (SwitchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.j) lambda.invoke(obj);
            }
            case 6: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.q) function.invoke(obj);
            }
            // PageviewTracker uses this kind with a SwitchLambda built on the pending value to map
            // each engagement event to a Pair.
            case 8: {
                SwitchLambda lambda = (SwitchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) lambda.invoke(obj);
            }
            case 10:
                return TriggersProviderImpl.C((SwitchFunction) this.target, obj);
            case 11:
                return TriggersProviderImpl.t((ResultMapper) this.target, obj);
            case 12:
                return TriggersProviderImpl.r((SwitchLambda) this.target, obj);
            case 13:
                return TriggersProviderImpl.h((SwitchFunction) this.target, obj);
            case 14:
                return TriggersProviderImpl.b((SwitchFunction) this.target, obj);
            case 15:
                return TriggersProviderImpl.i((QueryHandler) this.target, obj);
            case 16:
                return TriggersProviderImpl.c((QueryHandler) this.target, obj);
            case 17: {
                Consumer2 consumer = (Consumer2) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                consumer.invoke(obj);
                // The consumer's result is ignored; the branch always returns f.c, so the element
                // only drives a side effect.
                return f.c;
            }
            case 19: {
                DispatchingContinuation continuation = (DispatchingContinuation) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) continuation.invoke(obj);
            }
            case 21: {
                EventHandler handler = (EventHandler) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) handler.invoke(obj);
            }
            case 22: {
                SwitchLambda lambda = (SwitchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Long) lambda.invoke(obj);
            }
            case 23: {
                Handler2 handler = (Handler2) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (StreamSource) handler.invoke(obj);
            }
            case 27: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            // Every kind without its own case, e.g. 3, 9 or 28, lands here and needs a
            // SwitchLambda target.
            default: {
                SwitchLambda lambda = (SwitchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) lambda.invoke(obj);
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        // Both branches are identical; the Boolean result is unboxed, so a null from the target
        // throws NullPointerException.
        switch (this.kind) {
            case 3: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) function.invoke(obj);
            }
            default: {
                SwitchFunction function = (SwitchFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) function.invoke(obj);
            }
        }
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Ignores kind entirely: the target must be a BiFunction2, both arguments must be
        // non-null, and a null result fails on unboxing.
        BiFunction2 function = (BiFunction2) this.target;
        Intrinsics.checkNotNullParameter(obj, "p0");
        Intrinsics.checkNotNullParameter(obj2, "p1");
        return (Boolean) function.invoke(obj, obj2);
    }
}
