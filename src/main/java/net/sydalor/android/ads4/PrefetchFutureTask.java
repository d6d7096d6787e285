/*
 * Supplies a future that combines the shared signal future with itself, then transforms the
 * combined result on the default ad executor.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

public final class PrefetchFutureTask implements FutureProvider {
    @Override
    public final ListenableFuture create() {
        SignalWrapper signals = SignalWrapper.INSTANCE;
        BoolFlagKey flag = AdConfig.PREFETCH_FLAG;
        net.sydalor.android.ads2.AdsSingletons.INSTANCE.settingsStore.get(flag);

        CombinedFutures combined = FutureUtils.combine(new ListenableFuture[] {signals, signals});
        SignalTransform transform = new SignalTransform(signals);
        AdExecutor executor = AdExecutors.DEFAULT;
        TransformedFuture result = new TransformedFuture(combined, true, false);
        // The transform task is set before start is called, and it uses the combined future and
        // executor built just above.
        result.task = new TransformTask(result, transform, executor);
        result.start();
        return result;
    }

    @Override
    public final int getPriority() {
        return 47;
    }
}
