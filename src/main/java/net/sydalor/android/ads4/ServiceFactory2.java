/*
 * A provider whose recipe is fixed by kind, which each constructor sets. Kind 0 builds a
 * SignalCollector from a SignalSource, a set and a TimeSource drawn from its three providers. Kind
 * 1 builds an AdRequestClient from a context, the shared background executor, a set and a
 * RequestLogger. Every provide call queries the underlying providers again.
 */
package net.sydalor.android.ads4;

import android.content.Context;

import net.sydalor.android.timing.TimeSource;

import java.util.Set;

public final class ServiceFactory2 implements InstanceProvider {
    public final int kind;
    public final SetProvider setProvider;
    public final ValueProvider contextProvider;
    public final CachedProvider dependencyProvider;

    public ServiceFactory2(ValueProvider contextProvider, SetProvider setProvider, CachedProvider dependencyProvider) {
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * For kind 0, the provider stored in contextProvider is read as a TimeSource in provide.
     */
    public ServiceFactory2(CachedProvider dependencyProvider, SetProvider setProvider, CachedProvider contextProvider) {
        this.kind = 0;
        this.dependencyProvider = dependencyProvider;
        this.setProvider = setProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0 -> { SignalSource source = (SignalSource) this.dependencyProvider.provide();
                Set set = (Set) this.setProvider.provide();
                TimeSource timeSource = (TimeSource) this.contextProvider.provide();
                return new SignalCollector(source, set, timeSource);
            }
            // Kind 1, the only other value either constructor sets, lands here.
            default -> {
                return createClient();
            }
        }

    }

    public final AdRequestClient createClient() {
        ValueProvider provider = this.contextProvider;
        // For kind 1, contextProvider must be a ContextHolder, or this cast throws
        // ClassCastException.
        Context context = ((ContextHolder) provider).getContext();
        AdExecutor executor = AdExecutors.background;
        Checks.checkNotNull(executor);
        Set set = (Set) this.setProvider.provide();
        CachedProvider loggerProvider = this.dependencyProvider;
        RequestLogger logger = (RequestLogger) loggerProvider.provide();
        return new AdRequestClient(context, executor, set, logger);
    }
}
