/*
 * Builds a fresh ContextTask from the default executor and the provider's current context each
 * time createRequest runs.
 */
package net.sydalor.android.ads4;

import android.content.Context;

/**
 * Creates {@link ContextTask} instances on the default executor.
 */
public final class ContextFactory implements ValueHolder {
    public final InstanceProvider contextSource;

    public ContextFactory(ContextProvider contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final ContextTask createRequest() {
        AdExecutor ex = AdExecutors.DEFAULT;

        // Fails fast if the default executor has not been initialized.
        Preconditions2.checkNotNull(ex);

        // The cast holds because the constructor accepts only a ContextProvider.
        Context context = ((ContextProvider) contextSource).getContext();

        ContextTask request = new ContextTask(ex, context, 1);

        return request;
    }
}
