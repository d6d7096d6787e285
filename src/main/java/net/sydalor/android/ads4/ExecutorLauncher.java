/*
 * Starts initialization work only when the initializationEnabled setting is on. Settings decide
 * whether it uses the shared background executor or a fixed-size pool built anew on each call. The
 * work is an InitTask holding this launcher, the context and the version info, and nothing runs
 * when initialization is disabled.
 */
package net.sydalor.android.ads4;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.sydalor.android.ads2.AdsSingletons;

public final class ExecutorLauncher {
    public final ConfigProvider configProvider;
    public final InitializerFactory factory;

    public final void runInitialization(Context context, VersionInfoParcel versionInfoParcel) {
        Executor executorService;
        int poolSize;
        Setting setting = AdConfig.initializationEnabled;
        AdsSingletons adsSingletons = AdsSingletons.INSTANCE;
        if (((Boolean) adsSingletons.settingsStore.get(setting)).booleanValue()) {
            Executor executor = FutureBridge.backgroundExecutor;
            if (((Boolean) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.dedicatedExecutor)).booleanValue()) {
                // Threads from this factory get the priority read from the threadPriority setting.
                PriorityThreadFactory threadFactory = new PriorityThreadFactory(((Integer) AdsSingletons.INSTANCE.settingsStore.get(AdConfig.threadPriority)).intValue());
                SettingsStore store = AdsSingletons.INSTANCE.settingsStore;
                Setting poolSizeSetting = AdConfig.poolSize;
                poolSize = ((Integer) store.get(poolSizeSetting)).intValue();
                // Core and maximum size are both poolSize and the queue is unbounded. With
                // poolSize 4, at most four threads run and further tasks wait in the queue.
                executorService = new ThreadPoolExecutor(poolSize, poolSize, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
            } else {
                executorService = executor;
            }
            executorService.execute(new InitTask(this, 5, context, versionInfoParcel));
        }
    }

    public ExecutorLauncher(InitializerFactory initializerFactory, ConfigProvider provider) {
        this.factory = initializerFactory;
        this.configProvider = provider;
    }
}
