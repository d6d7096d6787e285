/*
 * Callback labelled with an operation name, with two behaviours chosen by selector. With 0 it
 * treats its argument as a Throwable and logs it as an HTTP error for that operation. With any
 * other selector it treats the argument as a List: it first calls p.Q with the logger and a
 * MessageSupplier for the operation, then calls it again with one ValueSupplier per element, each
 * rendered by String.valueOf.
 */
package net.sydalor.android.storage;

import java.util.Iterator;
import java.util.List;

import net.sydalor.android.ad.MessageSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.ic0.AppUtils;

public final class LoggingCallback implements Function1 {
    public final String operation;
    public final Logger2 logger;
    public final int selector;

    public LoggingCallback(Logger2 logger2, String str, int i) {
        this.selector = i;
        this.logger = logger2;
        this.operation = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNull(e);
                AppUtils.logHttpError(e, this.logger, this.operation);
                return Unit.INSTANCE;
            default:
                List ids = (List) obj;
                com.uber.rxdogtag.p.Q(this.logger, new MessageSupplier(this.operation, 11));
                // A null list still gets through the first p.Q call before this check throws.
                Intrinsics.checkNotNull(ids);
                Iterator it = ids.iterator();
                while (it.hasNext()) {
                    com.uber.rxdogtag.p.Q(this.logger, new ValueSupplier(it.next(), 1));
                }
                return Unit.INSTANCE;
        }
    }
}
