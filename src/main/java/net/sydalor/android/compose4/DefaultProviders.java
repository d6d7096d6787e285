/*
 * Declares two composition locals whose defaults come from providers. The primary one yields a
 * SolidColor built by DefaultValueProvider kind 0, and the secondary one a ColorFilter2 from
 * ZeroTimeProvider, both from the same color constant.
 */
package net.sydalor.android.compose4;

public abstract class DefaultProviders {
    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal primaryProvider;
    public static final androidx.compose.runtime.DynamicProvidableCompositionLocal secondaryProvider;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(0);
        primaryProvider = new androidx.compose.runtime.DynamicProvidableCompositionLocal(provider);
        secondaryProvider = new androidx.compose.runtime.DynamicProvidableCompositionLocal(ZeroTimeProvider.INSTANCE);
    }
}
