/*
 * Callback whose behaviour is picked by selector. With 0 it treats its argument as a Throwable and
 * logs it as an HTTP error for the operation "retrieving identities". With any other selector it
 * treats the argument as a List: it passes the logger and a header action to p.Q, then calls p.Q
 * again with one ValueSupplier per element, each rendered with String.valueOf.
 */
package net.sydalor.android.storage;

import java.util.Iterator;
import java.util.List;

import net.sydalor.android.callbacks5.ErrorHandlerAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.ic0.AppUtils;

public final class IdentitiesCallback implements Function1 {
    public final Logger2 logger;
    public final int selector;

    public IdentitiesCallback(Logger2 logger2, int i) {
        this.selector = i;
        this.logger = logger2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Throwable times = (Throwable) obj;
                Intrinsics.checkNotNull(times);
                AppUtils.logHttpError(times, this.logger, "retrieving identities");
                return Unit.INSTANCE;
            default:
                List times2 = (List) obj;
                com.uber.rxdogtag.p.Q(this.logger, new ErrorHandlerAction(6));
                // The header call above runs before this check, so a null list still reaches p.Q
                // once before the NullPointerException.
                Intrinsics.checkNotNull(times2);
                Iterator it = times2.iterator();
                while (it.hasNext()) {
                    com.uber.rxdogtag.p.Q(this.logger, new ValueSupplier(it.next(), 2));
                }
                return Unit.INSTANCE;
        }
    }
}
