/*
 * Stores the value through BaseValue; the string argument is accepted but not kept.
 */
package net.sydalor.android.network3;

public final class NamedValue extends BaseValue {
    public NamedValue(Object t, String str) {
        super(t, str);
    }
}
