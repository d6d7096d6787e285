/*
 * IdentityHandler implementation whose constructor only checks its four dependencies for null and
 * stores none of them.
 */
package net.sydalor.android.identity2;

import net.sydalor.android.config.ConfigModelStore;
import net.sydalor.android.identity3.IdentityStorage;
import net.sydalor.android.identityservice.IdentityHandler;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.operations.OperationRepo;
import net.sydalor.android.windowmarker.WindowMarker;

public final class IdentityRepository implements IdentityHandler {
    public IdentityRepository(IdentityStorage identityModelStore, ConfigModelStore configModelStore, WindowMarker time, OperationRepo opRepo) {
        // Each check throws when its argument is null and names that parameter, so a missing
        // dependency fails at construction.
        Intrinsics.checkNotNullParameter(identityModelStore, "identityModelStore");
        Intrinsics.checkNotNullParameter(configModelStore, "configModelStore");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(opRepo, "opRepo");
    }
}
