/*
 * When called, either inserts one usage row or builds a chain that starts from the latest
 * configuration, depending on which constructor built it. Mode 0 creates a
 * ThirdPartyDataUsageEntity stamped with the context's clock and the session key, inserts it in a
 * database transaction with a value from the SDK configuration, and returns the transaction's
 * List. Mode 1 takes the first configuration update, or an error if none arrives. It passes that
 * value to the given callback and builds a further step bound to the holder, the source function
 * and the session key.
 */
package net.sydalor.android.audiencesync;

import com.welredor.android.config.api.model.SdkConfiguration;

import io.reactivex.Single;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import net.sydalor.android.article.CallbackAdapter;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.database.DbTransactions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.persistence.Consumer2;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;
import net.sydalor.android.dao.DbAdapters;

public final class UsagePersistCallable implements Callable {
    public final String sessionKey;
    public final int mode;
    /**
     * These three Object slots change type with the mode: context, configuration and usage map in
     * mode 0; holder, callback and source function in mode 1.
     */
    public final Object holder;
    public final Object callback;
    public final Object source;

    public UsagePersistCallable(UsageContext usageContext, SdkConfiguration sdkConfiguration, String str, LinkedHashMap linkedHashMap) {
        this.mode = 0;
        this.holder = usageContext;
        this.callback = sdkConfiguration;
        this.sessionKey = str;
        this.source = linkedHashMap;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        Object obj = null;
        switch (i) {
            case 0:
                UsageContext usageContext = (UsageContext) this.holder;
                SdkConfiguration configuration = (SdkConfiguration) this.callback;
                LinkedHashMap map = (LinkedHashMap) this.source;
                DbAdapters db = usageContext.dao;
                int configValue = configuration.p;
                // The timestamp comes from currentTimeFunc rather than the system clock, so the
                // time source is set by whoever builds the UsageContext.
                ThirdPartyDataUsageEntity tpdUsage = new ThirdPartyDataUsageEntity(0L, (Date) usageContext.currentTimeFunc.invoke(), this.sessionKey, map);
                // The transaction result is cast to List, so a result of another type fails here
                // with ClassCastException.
                return (List) DbTransactions.performTransaction(db.database, false, true, new Consumer2(db, configValue, tpdUsage, 1));
            default:
                com.lansano.otpublishers.headless.UI.DataModels.j holder = (com.lansano.otpublishers.headless.UI.DataModels.j) this.holder;
                Function1 callback = (Function1) this.callback;
                Function0 source = (Function0) this.source;
                // The holder's e_3 slot must be a ConfigProviderImpl because of this cast. The
                // factory's mode 2 fills that slot from its config source.
                Single single = ((ConfigProviderImpl) ((ConfigProvider) holder.e_3)).configUpdates.firstOrError();
                CallbackAdapter callbackAdapter = new CallbackAdapter(callback, 9);
                io.reactivex.internal.operators.single.f mappedSingle = new io.reactivex.internal.operators.single.f(single, callbackAdapter, 1);
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(new SwitchLambda(holder, 8, source, this.sessionKey), 10);
                obj = new io.reactivex.internal.operators.maybe.g(2, mappedSingle, callbackAdapter2);
                break;
        }
        return obj;
    }

    public UsagePersistCallable(com.lansano.otpublishers.headless.UI.DataModels.j jVar, Function1 function1, Function0 function0, String str) {
        this.mode = 1;
        this.holder = jVar;
        this.callback = function1;
        this.source = function0;
        this.sessionKey = str;
    }
}
