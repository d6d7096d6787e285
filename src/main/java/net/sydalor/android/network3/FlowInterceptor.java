/*
 * RequestInterceptor whose behaviour is fixed by the mode given at construction. Mode 0 always
 * forwards the request down the chain and wraps the resulting flow with a SuspendTask for the same
 * request. Any other mode forwards the request unchanged unless it asks to skip the cache or to
 * refresh; then it chains three flow stages that share one Signal.
 */
package net.sydalor.android.network3;

import net.sydalor.android.debounce.DerivedValueState;
import net.sydalor.android.debounce.FlowOperator;
import net.sydalor.android.debounce.FlowValue;
import net.sydalor.android.recovery.FlushEventsTask;
import net.sydalor.android.explore.SuspendTask;
import net.sydalor.android.graphql.QueryRequest;
import net.sydalor.android.interceptor.RefreshCollector;
import net.sydalor.android.interceptor.RefreshCompletion;
import net.sydalor.android.interceptor.RequestInterceptor;
import net.sydalor.android.request.QueryPlanner;
import net.sydalor.android.runtime.Signal;

public final class FlowInterceptor implements RequestInterceptor {
    public final int mode;

    public FlowInterceptor(int i) {
        this.mode = i;
    }

    @Override
    public final FlowValue intercept(QueryRequest planName, QueryPlanner queryPlanner) {
        FlowValue execute;
        switch (this.mode) {
            case 0:
                execute = queryPlanner.proceed(planName);
                return new FlowOperator(execute, new SuspendTask(planName, null, 6), 6);
            default:
                // Null flags count as false; for example skipCache null and refresh TRUE give
                // false and true, which takes the else branch. The local named httpMethod holds
                // the skipCache flag.
                Boolean params = planName.skipCache;
                boolean httpMethod = params != null ? params : false;
                Boolean bal = planName.refresh;
                boolean refresh = bal != null ? bal : false;
                if (!httpMethod && !refresh) {
                    execute = queryPlanner.proceed(planName);
                } else {
                    // The same Signal instance is handed to both RefreshCollector and
                    // RefreshCompletion.
                    Signal viewModel = new Signal();
                    FlowValue cache = queryPlanner.proceed(planName);
                    DerivedValueState name = new DerivedValueState(new FlushEventsTask(httpMethod, this, planName, cache, null));
                    FlowOperator refreshFlow = new FlowOperator(name, new RefreshCollector(refresh, viewModel, null), 6);
                    execute = new FlowOperator(refreshFlow, new RefreshCompletion(viewModel, this, null));
                }
                return execute;
        }
    }
}
