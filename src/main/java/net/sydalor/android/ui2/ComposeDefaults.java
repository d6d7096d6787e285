/*
 * Holds a static composition local whose default comes from DefaultValueFactory(7), plus one
 * shared FrictionOffsetCalculator.
 */
package net.sydalor.android.ui2;

import net.sydalor.android.factories.DefaultValueFactory;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ComposeDefaults {
    public static final StaticProvidableCompositionLocal converter = new StaticProvidableCompositionLocal(new DefaultValueFactory(7));
    public static final FrictionOffsetCalculator DEFAULT_RESOLVER = new FrictionOffsetCalculator();
}
