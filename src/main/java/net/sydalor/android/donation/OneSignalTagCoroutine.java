/*
 * Coroutine body that records one tag on a OneSignalManager and sends it to the push-SDK user,
 * with the value "1" when classId is 0 and "0" for any other classId. Each run replaces the
 * manager's tags map with a copy holding the tag and stamps lastTagSyncTime. The body has no
 * suspension point, so invoke runs it to completion at once.
 */
package net.sydalor.android.donation;

import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.push.OneSignalSdk;
import net.sydalor.android.pushuser.OneSignalHandle;
import net.sydalor.android.results.ResultChecks;

public final class OneSignalTagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final OneSignalManager manager;
    public final String tag;

    public OneSignalTagCoroutine(OneSignalManager oneSignalManager, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.manager = oneSignalManager;
        this.tag = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new OneSignalTagCoroutine(this.manager, this.tag, continuation, 0);
            default:
                return new OneSignalTagCoroutine(this.manager, this.tag, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                OneSignalTagCoroutine oneSignalTagCoroutine = (OneSignalTagCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                oneSignalTagCoroutine.invokeSuspend(unit);
                return unit;
            default:
                OneSignalTagCoroutine oneSignalTagCoroutine2 = (OneSignalTagCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                oneSignalTagCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        String str = this.tag;
        OneSignalManager oneSignalManager = this.manager;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Case 0 stamps the time before updating tags, while the other case does it after;
                // in both cases this happens before the SDK call.
                oneSignalManager.lastTagSyncTime = System.currentTimeMillis();
                // plus returns a new map and overwrites an existing key: tags {"a"="0"} becomes
                // {"a"="1"}, and the old map object is left unchanged.
                oneSignalManager.tags = MapsKt.plus(oneSignalManager.tags, new Pair(str, "1"));
                ((OneSignalHandle) OneSignalSdk.getUser()).sendTag(str, "1");
                LogTree logger = LogTree.logger;
                logger.getClass();
                LogTree.debug(new Object[0]);
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                oneSignalManager.tags = MapsKt.plus(oneSignalManager.tags, new Pair(str, "0"));
                oneSignalManager.lastTagSyncTime = System.currentTimeMillis();
                ((OneSignalHandle) OneSignalSdk.getUser()).sendTag(str, "0");
                LogTree logger2 = LogTree.logger;
                logger2.getClass();
                LogTree.debug(new Object[0]);
                break;
        }
        return unit;
    }
}
