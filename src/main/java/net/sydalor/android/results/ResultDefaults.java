package net.sydalor.android.results;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.crdt.Result;
import net.sydalor.android.crdt.ValueResult;

/**
 * The shared body of Result.map: a successful result hands its value to the function and wraps
 * the answer in a new successful result; error and empty results pass through unchanged.
 */
public final class ResultDefaults {
    private ResultDefaults() {
    }

    public static Result map(Result result, Function1 f) {
        if (result instanceof ValueResult) {
            return new ValueResult(f.invoke(((ValueResult) result).v));
        }
        return result;
    }
}
