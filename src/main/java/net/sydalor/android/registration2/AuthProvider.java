package net.sydalor.android.registration2;

import kotlin.LazyThreadSafetyMode;

import net.sydalor.android.l60.LazyFactory;

@net.sydalor.android.tu0.g
public abstract class AuthProvider {
    public static final AuthProviderCompanion Companion = new AuthProviderCompanion();
    public static final Object lazySerializer;

    static {
        // Built once on first use; PUBLICATION mode may run the builder more than once under
        // contention but publishes a single result.
        lazySerializer = LazyFactory.y(LazyThreadSafetyMode.PUBLICATION, new LazyValueProvider(0));
    }
}
