package net.sydalor.android.welredor;

import android.util.Log;

import net.sydalor.android.base.Pair2;
import kotlin.Unit;
import net.sydalor.android.callback.ResultCallback;
import net.sydalor.android.flows.CollectorScope;

/**
 * Collector for (tag, message) pairs; every failure is caught and logged under the Welredor tag,
 * so emit always returns Unit.
 */
public final class ErrorLogListener implements CollectorScope {
    @Override
    public final Object emit(Object obj, ResultCallback continuation) {
        String tag = (String) ((Pair2) obj).first;
        String message = (String) ((Pair2) obj).second;
        try {
            throw null;
        } catch (Exception e) {
            Log.e("Welredor", "Error in log listener", e);
            return Unit.INSTANCE;
        }
    }
}
