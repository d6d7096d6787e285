package net.sydalor.android.ui2;

import net.sydalor.android.factories.DefaultValueFactory;
import net.sydalor.android.runtime.StaticLocal;

/**
 * Shared static defaults, including the friction offset calculator.
 */
public abstract class ComposeDefaults {
    public static final StaticLocal converter = new StaticLocal(new DefaultValueFactory(7));
    public static final FrictionOffsetCalculator DEFAULT_RESOLVER = new FrictionOffsetCalculator();
}
