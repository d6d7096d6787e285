/*
 * A startable service that holds an operation repository, identity storage and a config store.
 * When started, it launches IdentityStartupCoroutine and passes itself, so the coroutine can reach
 * those three objects.
 */
package net.sydalor.android.startup3;

import net.sydalor.android.config.ConfigModelStore;
import net.sydalor.android.coroutines.CoroutineLauncher;
import net.sydalor.android.identity3.IdentityStorage;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.operations.OperationRepo;
import net.sydalor.android.services.StartableService;

public final class IdentityStartup implements StartableService {

    /**
     * These are public final fields; the coroutine receives this instance and so can read them.
     */
    public final OperationRepo operationRepo;
    public final IdentityStorage identityModelStore;
    public final ConfigModelStore configModelStore;

    public IdentityStartup(OperationRepo _operationRepo, IdentityStorage _identityModelStore, ConfigModelStore _configModelStore) {
        // Each collaborator must be non-null; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(_operationRepo, "_operationRepo");
        Intrinsics.checkNotNullParameter(_identityModelStore, "_identityModelStore");
        Intrinsics.checkNotNullParameter(_configModelStore, "_configModelStore");
        this.operationRepo = _operationRepo;
        this.identityModelStore = _identityModelStore;
        this.configModelStore = _configModelStore;
    }

    @Override
    public final void start() {
        // Runs the startup work as a coroutine.
        CoroutineLauncher.launch(new IdentityStartupCoroutine(this, null), true);
    }

}
