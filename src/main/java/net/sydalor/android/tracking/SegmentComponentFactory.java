/*
 * Creates one of three objects from three injected suppliers, chosen by kind: 0 builds a
 * SegmentEventFlow, 1 a ConsentHandler, and any other value a ServiceRepository. Each get reads
 * all three suppliers again and casts their results to the types the chosen constructor needs. The
 * suppliers must therefore be passed in the order that branch reads them, and a supplier of the
 * wrong type fails with ClassCastException only when get runs.
 */
package net.sydalor.android.tracking;

import android.content.Context;

import kotlinx.coroutines.Job;
import net.sydalor.android.eventqueue.DebugAction;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.factory.Provider2;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.repository.ServiceRepository;
import net.sydalor.android.service.RemoteService;

public final class SegmentComponentFactory implements Provider2 {
    public final int kind;
    public final Supplier2 firstProvider;
    public final Supplier2 secondProvider;
    public final Supplier2 thirdProvider;

    public SegmentComponentFactory(Supplier2 firstProvider, Supplier2 secondProvider, Supplier2 thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * A new object is built on every call; nothing is cached here.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                EventUpdateCallback eventDao = (EventUpdateCallback) this.firstProvider.get();
                DebugAction debugActionRecorder = (DebugAction) this.secondProvider.get();
                Job parentJob = (Job) this.thirdProvider.get();
                return new SegmentEventFlow(eventDao, debugActionRecorder, parentJob);
            case 1:
                Context context = (Context) this.firstProvider.get();
                Logger2 logger = (Logger2) this.secondProvider.get();
                ErrorLogger errorLogger = (ErrorLogger) this.thirdProvider.get();
                return new ConsentHandler(context, logger, errorLogger);
            // Any kind other than 0 or 1, negative values included, lands here.
            default:
                RemoteService service = (RemoteService) this.firstProvider.get();
                Logger2 logger2 = (Logger2) this.secondProvider.get();
                Function0 provider = (Function0) this.thirdProvider.get();
                return new ServiceRepository(service, logger2, provider);
        }
    }
}
