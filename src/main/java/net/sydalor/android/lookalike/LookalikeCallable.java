/*
 * Deferred work for the lookalike provider that runs only when a reactive source subscribes.
 * Variant 0 reads stored lookalike data and returns the shared EMPTY instance when nothing is
 * stored. Any other variant asks the API for the lookalikes of the provider's workspace.
 */
package net.sydalor.android.lookalike;

import com.welredor.android.engine.model.LookalikeData;

import java.util.concurrent.Callable;

public final class LookalikeCallable implements Callable {
    // Selects which of the merged callable bodies runs.
    public final int variant;
    public final LookalikeProvider store;

    public LookalikeCallable(LookalikeProvider lookalikeProvider, int i) {
        this.variant = i;
        this.store = lookalikeProvider;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                LookalikeData lookalikeData = (LookalikeData) this.store.repository.get();
                if (lookalikeData == null) {
                    return LookalikeProvider.EMPTY;
                }
                return lookalikeData;
            default:
                LookalikeProvider lookalikeProvider = this.store;
                return lookalikeProvider.api.getLookalikes(lookalikeProvider.workspaceId);
        }
    }
}
