/*
 * Produces an offline utils object in one of three ways. The fallback returns null. The direct
 * path loads a module, instantiates a creator class by name, and asks the resulting creator to
 * build the object from the wrapped context and request info. The client path asks an
 * AdClientFactory instead. The direct path turns every lookup or remote failure into a null result
 * rather than an exception.
 */
package net.sydalor.android.ads2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzr;

import net.sydalor.android.adsignals.IFrameModuleMapper;
import net.sydalor.android.ads4.OfflineUtilsCreator;
import net.sydalor.android.ads4.OfflineUtilsCreatorProxy;
import net.sydalor.android.ads4.OfflineUtilsCreatorStub;
import net.sydalor.android.ads4.RequestInfo;
import net.sydalor.android.dynamic.ObjectWrapperImpl;

public final class OfflineUtilsInitializer extends AdClientTask {
    public final Context context;

    public final RequestInfo requestInfo;

    public OfflineUtilsInitializer(StateHolder stateHolder, Context context, RequestInfo requestInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createDirect() {
        ObjectWrapperImpl wrapper = new ObjectWrapperImpl(this.context);
        try {
            OfflineUtilsCreator creator;
            try {
                // Any exception while loading or instantiating is caught below and rethrown as
                // zzr.
                IBinder binder = (IBinder) IFrameModuleMapper.load(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                // Reading the stub's static field loads its class before the lookup
                int marker = OfflineUtilsCreatorStub.marker;
                // A null binder leaves creator null. The createOfflineUtils call then throws
                // NullPointerException, which the outer catch turns into null.
                if (binder == null) {
                    creator = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    // A creator already local to this process is used as is, without IPC.
                    if (queryLocalInterface instanceof OfflineUtilsCreatorProxy) {
                        creator = (OfflineUtilsCreator) queryLocalInterface;
                    } else {
                        // Any binder whose local interface is not already this proxy type is
                        // wrapped in a proxy, so the cast below holds on every path.
                        creator = new OfflineUtilsCreatorProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                    }
                }
            } catch (Exception e) {
                // Wrapping in zzr sends every lookup failure into the single outer catch.
                throw new zzr(e);
            }
            // A RemoteException from this binder call also ends in a null result.
            return ((OfflineUtilsCreatorProxy) creator).createOfflineUtils(wrapper, this.requestInfo);
        } catch (zzr | RemoteException | NullPointerException unused) {
            return null;
        }
    }

    @Override
    public final Object createViaClient(AdClientFactory adClientFactory) {
        // The client path passes the same wrapped context and request info through the factory.
        return adClientFactory.createNativeAdManager(new ObjectWrapperImpl(this.context), this.requestInfo, 262180000);
    }
}
