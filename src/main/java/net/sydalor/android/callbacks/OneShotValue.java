/*
 * Wraps one fixed value with a mutable consumed flag that starts false.
 */
package net.sydalor.android.callbacks;

public final class OneShotValue {
    public final Object value;
    public boolean consumed;

    public OneShotValue(Object value) {
        this.value = value;
    }
}
