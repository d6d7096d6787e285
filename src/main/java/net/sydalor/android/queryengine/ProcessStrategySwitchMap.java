/*
 * Table from each QueryProcessStrategy ordinal to a fixed switch label, 1 for Event through 4 for
 * UpdateEnvironment. A constant absent at runtime raises NoSuchFieldError, which is swallowed, so
 * its slot stays 0, as does the slot of any unlisted constant.
 */
package net.sydalor.android.queryengine;

import com.welredor.queryengine.queries.QueryWorker;

public abstract class ProcessStrategySwitchMap {
    public static final int[] $SwitchMap$com$welredor$queryengine$queries$QueryWorker$QueryProcessStrategy;

    static {
        int[] is = new int[QueryWorker.QueryProcessStrategy.values().length];
        try {
            is[QueryWorker.QueryProcessStrategy.Event.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueryWorker.QueryProcessStrategy.Bootstrap.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueryWorker.QueryProcessStrategy.UpdateExternalState.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueryWorker.QueryProcessStrategy.UpdateEnvironment.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welredor$queryengine$queries$QueryWorker$QueryProcessStrategy = is;
    }
}
