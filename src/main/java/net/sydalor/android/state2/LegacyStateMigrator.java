/*
 * Holder for the dependencies of the legacy state migration: the slot for migrated state, the
 * device id source, the state api and the network error handler. LegacyStateMigrationMapper reads
 * these when it builds and uploads the state.
 */
package net.sydalor.android.state2;

import com.welredor.android.state.api.QueryStateApi;

import net.sydalor.android.coroutines.DeviceIdProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.network.NetworkErrorHandler;
import net.sydalor.android.storage.PreferenceSlot;

public final class LegacyStateMigrator {

    public final PreferenceSlot migratedLegacyStateRepository;

    public final DeviceIdProvider deviceIdProvider;

    public final QueryStateApi api;

    public final NetworkErrorHandler networkErrorHandler;

    public final io.reactivex.subjects.d stateSubject;

    public LegacyStateMigrator(PreferenceSlot preferenceSlot, DeviceIdProvider deviceIdProvider, QueryStateApi queryStateApi, NetworkErrorHandler networkErrorHandler) {
        // Each dependency is checked for null before any field is set, so a bad argument fails
        // construction.
        Intrinsics.checkNotNullParameter(preferenceSlot, "migratedLegacyStateRepository");
        Intrinsics.checkNotNullParameter(deviceIdProvider, "deviceIdProvider");
        Intrinsics.checkNotNullParameter(queryStateApi, "api");
        Intrinsics.checkNotNullParameter(networkErrorHandler, "networkErrorHandler");
        this.migratedLegacyStateRepository = preferenceSlot;
        this.deviceIdProvider = deviceIdProvider;
        this.api = queryStateApi;
        this.networkErrorHandler = networkErrorHandler;
        // A new subject is created for each migrator, so instances never share it.
        this.stateSubject = new io.reactivex.subjects.d();
    }
}
