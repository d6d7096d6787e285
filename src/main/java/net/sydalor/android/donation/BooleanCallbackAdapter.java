/*
 * Adapts a Kotlin one-argument function to BooleanCallback: each onResult value is boxed with
 * Boolean.valueOf and handed to the function, and the function's return value is dropped.
 */
package net.sydalor.android.donation;

import net.sydalor.android.config.BooleanCallback;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements BooleanCallback {
    public final Function1 callback;

    public BooleanCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean value) {
        this.callback.invoke(Boolean.valueOf(value));
    }
}
