package net.sydalor.android.welredor;

import android.util.Log;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector for (tag, message) pairs; every failure is caught and logged under the Welredor tag,
 * so emit always returns Unit.
 */
public final class ErrorLogListener implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String tag = (String) ((Pair) obj).getFirst();
        String message = (String) ((Pair) obj).getSecond();
        try {
            Log.e(tag, message);
            return Unit.INSTANCE;
        } catch (Exception e) {
            Log.e("Welredor", "Error in log listener", e);
            return Unit.INSTANCE;
        }
    }
}
