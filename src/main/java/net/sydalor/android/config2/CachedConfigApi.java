/*
 * Serves SDK configuration per workspace by putting a KeyValueStore behind another ConfigApi.
 * getConfiguration asks the wrapped api for the configuration. It attaches a type-0 ConfigHandler
 * that saves each received configuration under the workspace id. It also attaches a type-1
 * ConfigHandler that can replace I/O and 5xx failures with the stored copy. The suspend variant
 * always throws.
 */
package net.sydalor.android.config2;

import com.welredor.android.config.api.ConfigApi;
import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.Single;

import net.sydalor.android.adapters.FunctionBridge;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.kotlin.UnsupportedOperation;
import net.sydalor.android.storage.KeyValueStore;

public final class CachedConfigApi implements ConfigApi {

    public final ConfigApi api;

    public final KeyValueStore repository;

    public CachedConfigApi(ConfigApi api, KeyValueStore repository) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.api = api;
        this.repository = repository;
    }

    /**
     * Both handlers get the same workspaceId, so the key used to save is the same key read on
     * fallback.
     */
    @Override
    public final Single getConfiguration(String workspaceId) {
        Intrinsics.checkNotNullParameter(workspaceId, "workspaceId");
        Single<SdkConfiguration> configuration = this.api.getConfiguration(workspaceId);
        ConfigHandler configHandler = new ConfigHandler(this, workspaceId, 0);
        FunctionBridge saveFunction = new FunctionBridge(configHandler, 19);
        // Throws NullPointerException here if the wrapped api returned null.
        configuration.getClass();
        io.reactivex.internal.operators.single.d saved = new io.reactivex.internal.operators.single.d(configuration, saveFunction, 1);
        ConfigHandler configHandler2 = new ConfigHandler(this, workspaceId, 1);
        FunctionBridge fallback = new FunctionBridge(configHandler2, 20);
        return new io.reactivex.internal.operators.single.f(saved, fallback, 3);
    }

    @Override
    public final Object getConfigurationSuspend(String str, Continuation resultCallback) {
        throw new UnsupportedOperation("An operation is not implemented: Not yet implemented");
    }
}
