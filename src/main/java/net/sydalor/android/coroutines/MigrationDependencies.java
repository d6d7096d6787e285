/*
 * Bundles two preference slots and a logger into one immutable value. RepositoryProvider case 0
 * builds it from its three suppliers, and the messages in MigrationMessageProvider name the same
 * two repositories.
 */
package net.sydalor.android.coroutines;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.storage.PreferenceSlot;

public final class MigrationDependencies {
    public final PreferenceSlot exportedUserStateRepository;
    public final PreferenceSlot internalQueryStatesRepository;
    public final Logger2 logger;

    public MigrationDependencies(PreferenceSlot exportedUserStateRepository, PreferenceSlot internalQueryStatesRepository, Logger2 logger) {
        // Every argument is checked before any field is set, so a null argument throws and no
        // half-built object escapes.
        Intrinsics.checkNotNullParameter(exportedUserStateRepository, "exportedUserStateRepository");
        Intrinsics.checkNotNullParameter(internalQueryStatesRepository, "internalQueryStatesRepository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.exportedUserStateRepository = exportedUserStateRepository;
        this.internalQueryStatesRepository = internalQueryStatesRepository;
        this.logger = logger;
    }
}
