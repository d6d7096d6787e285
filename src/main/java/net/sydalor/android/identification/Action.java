/*
 * Turns the outcome of an identify request into follow-up work for each alias in a captured list.
 * On success it logs the response, stores the user ID the response carries and launches one
 * coroutine per alias in the manager's scope. On failure it logs the throwable, takes an HTTP
 * status code when the error carries one, and launches one coroutine per alias that receives the
 * status and the error.
 */
package net.sydalor.android.identification;

import com.welredor.android.identify.api.model.AliasIdentity;
import com.welredor.android.identify.api.model.IdentifyResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.launch.CoroutineLaunchers;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.welredor.WelredorLogger;
import net.sydalor.android.runtime.LogMessageBlock;
import net.sydalor.android.account2.SwitchSupplier;
import net.sydalor.android.tasks.SuspendTask;

import retrofit2.HttpException;

/**
 * Handles the identify call result: kind 0 on success, any other kind on failure.
 * Either way one coroutine is launched per alias.
 */
public final class Action implements Function1 {
    public final int kind;
    public final List $aliases;
    public final IdentityManager this$0;

    public Action(IdentityManager identityManager, List list, int i) {
        this.kind = i;
        this.this$0 = identityManager;
        this.$aliases = list;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Success input is a Pair whose second element is the IdentifyResponse, and the
                // first element is not read.
                IdentifyResponse identifyResponse = (IdentifyResponse) ((Pair) p0).getSecond();
                IdentityManager identityManager = this.this$0;
                com.uber.rxdogtag.p.w(identityManager.logger, new LogMessageBlock(identifyResponse, 8));
                // The user ID is stored before any alias coroutine is launched, so it is already
                // written when each of them is handed to the scope.
                identityManager.userIdStorage.store(identifyResponse.a_4);
                List list2 = this.$aliases;
                // A null alias list throws here instead of launching nothing, and the same check
                // is made on the failure path.
                Intrinsics.checkNotNull(list2);
                for (AliasIdentity identity : (List<AliasIdentity>) list2) {
                    CoroutineLaunchers.launch(identityManager.scope, null, null, new SuspendTask(identityManager, identity, null, 23), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable thr = (Throwable) p0;
                IdentityManager identityManager = this.this$0;
                LogTree logger = identityManager.logger;
                SwitchSupplier h = new SwitchSupplier(18);
                ((WelredorLogger) logger).getClass();
                WelredorLogger.log("Welredor-Internal", 3, h, thr);
                HttpException httpException;
                if (thr instanceof HttpException) {
                    httpException = (HttpException) thr;
                } else {
                    httpException = null;
                }
                // The status is filled only for a retrofit HttpException, so a response failing
                // with 404 gives 404. Any other exception type gives null, and that null is passed
                // on to each alias coroutine.
                Integer valueOf = httpException != null ? Integer.valueOf(httpException.code()) : null;
                List list = this.$aliases;
                Intrinsics.checkNotNull(list);
                for (AliasIdentity identity : (List<AliasIdentity>) list) {
                    CoroutineLaunchers.launch(identityManager.scope, null, null,
                            new com.lansano.otpublishers.headless.cmp.api.e(identityManager, identity, valueOf, thr, null, 21), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
