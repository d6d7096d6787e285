/*
 * A single Kotlin function object plays two roles, picked by mode. Mode 0 receives a connectivity
 * status and pushes it into the provider's status flow. Any other mode receives a throwable and
 * logs it through the provider's error reporter. Both branches return Unit, so the object fits
 * callbacks typed as Function1.
 */
package net.sydalor.android.network2;

import com.welredor.android.network.NetworkConnectivityProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ConnectivityStatusHandler implements Function1 {
    public final int mode;
    public final ConnectivityProvider provider;

    public ConnectivityStatusHandler(ConnectivityProvider connectivityProvider, int i) {
        this.mode = i;
        this.provider = connectivityProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Unit unit;
        switch (this.mode) {
            case 0:
                NetworkConnectivityProvider.Status status = (NetworkConnectivityProvider.Status) obj;
                // A null status fails here, before anything reaches the flow.
                Intrinsics.checkNotNull(status);
                this.provider.statusFlow.update(status);
                unit = Unit.INSTANCE;
                return unit;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                this.provider.errorReporter.log("Error emitting connectivity status", th);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
