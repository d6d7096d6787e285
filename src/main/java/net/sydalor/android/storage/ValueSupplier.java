/*
 * Deferred value for log messages. Selectors 0, 1 and 2 all return String.valueOf of the held
 * value, so null becomes "null", and any other selector returns the value unchanged.
 */
package net.sydalor.android.storage;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int selector;
    public final Object value;

    public ValueSupplier(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return String.valueOf(this.value);
            case 1:
                return String.valueOf(this.value);
            case 2:
                return String.valueOf(this.value);
            default:
                return this.value;
        }
    }
}
