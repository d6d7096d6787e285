package net.sydalor.android.compose4;

/**
 * Two dynamic locals whose fallback values are a brush and a color filter built from the same
 * colour.
 */
public abstract class DefaultProviders {
    public static final net.sydalor.android.runtime.DynamicCompositionLocal primaryProvider;
    public static final net.sydalor.android.runtime.DynamicCompositionLocal secondaryProvider;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(0);
        primaryProvider = new net.sydalor.android.runtime.DynamicCompositionLocal(provider);
        secondaryProvider = new net.sydalor.android.runtime.DynamicCompositionLocal(ZeroTimeProvider.INSTANCE);
    }
}
