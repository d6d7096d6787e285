/*
 * Provides two steps for a metrics stream, chosen by type, each taking a Pair whose second element
 * is the SDK configuration. Type 0 picks a delay from the database state. Other types turn the
 * Pair's list into a Flowable and map each item through a ComposeLambdaAction.
 */
package net.sydalor.android.metrics;

import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.o;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.interop2.InteropUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import net.sydalor.android.news.SwitchFunction;
import net.sydalor.android.state3.ComposeLambdaAction;

public final class MetricsFlowFactory implements Function1 {

    public final int type;

    public final MetricsContext context;

    public MetricsFlowFactory(MetricsContext metricsContext, int i) {
        this.type = i;
        this.context = metricsContext;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        MetricsContext metricsContext = this.context;
        // The cast happens before the switch, so a non-Pair input fails with ClassCastException
        // for both types.
        Pair pair = (Pair) obj;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                SdkConfiguration sdkConfiguration = (SdkConfiguration) pair.getSecond();
                // An integer read in a transaction is compared with config.n. With n at 100, a
                // result of 120 gives a delay of 0 seconds, while a result of 10 gives config.m
                // seconds.
                return Flowable.h(((Integer) InteropUtils.performTransaction(metricsContext.dao.database, true, false, new SwitchFunction(18))).intValue() >= sdkConfiguration.n ? 0L : sdkConfiguration.m, TimeUnit.SECONDS);
            default:
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                List list = (List) pair.getFirst();
                SdkConfiguration sdkConfiguration2 = (SdkConfiguration) pair.getSecond();
                Iterable iterable = (Iterable) list;
                int bufferSize = Flowable.bufferSize();
                ObjectHelper.requireNonNull(iterable, "source is null");
                Flowable flowable = new o(iterable, 1);
                ComposeLambdaAction action = new ComposeLambdaAction(9, metricsContext, sdkConfiguration2);
                // FunctionAdapter type 0 routes each item to the ComposeLambdaAction built with
                // this context and configuration.
                return flowable.c(new FunctionAdapter(action, 0));
        }
    }
}
