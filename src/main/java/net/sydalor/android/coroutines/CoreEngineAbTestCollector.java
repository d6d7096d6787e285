/*
 * A suspend lambda that receives a CoreEngineAbTest configuration, evaluates it with the
 * AbTestGate and writes the boolean outcome into the gate's cachedResult. create makes a copy
 * holding the received value in configuration. invoke runs that copy's body at once, and the body
 * never suspends, so invoke always returns Unit.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.config.api.model.SdkConfiguration;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.results.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoreEngineAbTestCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object configuration;
    public final AbTestGate abTestGate;

    public CoreEngineAbTestCollector(AbTestGate abTestGate, Continuation resultCallback) {
        super(2, resultCallback);
        this.abTestGate = abTestGate;
    }

    @Override
    public final Continuation create(Object obj, Continuation resultCallback) {
        // Each call gets its own instance, so configuration holds only that call's value.
        CoreEngineAbTestCollector coreEngineAbTestCollector = new CoreEngineAbTestCollector(this.abTestGate, resultCallback);
        coreEngineAbTestCollector.configuration = obj;
        return coreEngineAbTestCollector;
    }

    @Override
    public final Object invoke(Object abTest, Object continuation) {
        CoreEngineAbTestCollector coreEngineAbTestCollector = (CoreEngineAbTestCollector) create((SdkConfiguration.CoreEngineAbTest) abTest, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coreEngineAbTestCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before cachedResult is touched.
        ResultChecks.throwOnFailure(obj);
        SdkConfiguration.CoreEngineAbTest config = (SdkConfiguration.CoreEngineAbTest) this.configuration;
        AbTestGate abTestGate = this.abTestGate;
        // A null configuration yields false, so cachedResult is overwritten with false rather than
        // keeping an earlier outcome.
        boolean evaluateTest = config != null ? abTestGate.evaluateTest(config) : false;
        abTestGate.cachedResult.set(evaluateTest);
        return Unit.INSTANCE;
    }
}
