/*
 * Reports the outcome of persisting one usage map. Mode 0 takes a Throwable and logs it with the
 * map through the context's error logger. Any other mode takes the resulting list of entities and
 * passes the map and list to the context's logger through a helper.
 */
package net.sydalor.android.audiencesync;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import net.sydalor.android.coroutines.DispatchingThunk;
import kotlin.jvm.functions.Function1;

public final class UsageResultHandler implements Function1 {
    public final UsageContext context;
    public final LinkedHashMap usageMap;
    public final int mode;

    public UsageResultHandler(UsageContext context, LinkedHashMap usageMap, int mode) {
        this.mode = mode;
        this.context = context;
        this.usageMap = usageMap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable error = (Throwable) obj;
                UsageContext usageContext = this.context;
                // The concatenation uses the map's toString, so all of its entries appear in the
                // message.
                usageContext.errorReporter.log("Cannot persist tpd usage: " + this.usageMap, error);
                break;
            default:
                List usageEntities = (List) obj;
                com.uber.rxdogtag.p.Q(context.logger,
                        new DispatchingThunk(2, usageMap, usageEntities));
                break;
        }
        // Both branches return Unit, so this handler never yields a value of its own.
        return Unit.INSTANCE;
    }
}
