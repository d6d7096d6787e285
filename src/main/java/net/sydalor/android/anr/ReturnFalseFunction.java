/*
 * Zero-argument function that always returns false.
 */
package net.sydalor.android.anr;

import net.sydalor.android.config.ConfigProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnFalseFunction extends Lambda implements Function0 {
    public final ConfigProvider target;

    public ReturnFalseFunction(final ConfigProvider target) {
        this.target = target;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The getClass call only acts as a null check: it throws NullPointerException when target
        // is null.
        this.target.getClass();
        return false;
    }
}
