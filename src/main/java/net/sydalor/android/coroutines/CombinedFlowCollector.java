/*
 * A single Flow class whose collect behaviour is picked by kind. Kinds 0, 1, 2, 5 and the default
 * wrap the downstream collector in a SuspendDispatcher with a per-kind tag and hand it to the
 * source's collect. Kinds 6 and 7 use a CollectorWrapper instead, and kind 8 uses a
 * ForwardingCollector. Kinds 3 and 4 merge an array of flows through FlowCombiner.combine. Each
 * branch casts source and argument to its own types, so whoever builds an instance must pair kind
 * with matching objects or collect throws ClassCastException.
 */
package net.sydalor.android.coroutines;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.channels.ChannelSource;
import kotlin.coroutines.Continuation;
import net.sydalor.android.customtabs.CustomTabActivityHelper;
import net.sydalor.android.flow.ArrayFactories;
import kotlinx.coroutines.flow.FlowCollector;
import net.sydalor.android.flow.CombineStep;
import net.sydalor.android.flow.FlowSource;
import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.flow.ForwardingCollector;
import net.sydalor.android.flow.SharedFlowSource;
import net.sydalor.android.flow.SharedState;
import net.sydalor.android.flowinternal.FlowCombiner;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.items.ItemListener2;
import kotlin.jvm.internal.Ref.ObjectRef;
import net.sydalor.android.observers.StateObserver;
import net.sydalor.android.queries.QueryHandler;
import net.sydalor.android.queryflow.ArraySupplier;
import net.sydalor.android.queryflow.QueryFlow;
import net.sydalor.android.bridge.UserSession;
import kotlin.Unit;
import net.sydalor.android.steps.TransformStep;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import net.sydalor.android.tracking.CollectorWrapper;
import net.sydalor.android.tracking.VariantCollector;
import net.sydalor.android.transform.Transform;
import net.sydalor.android.variants.VariantListener;

public final class CombinedFlowCollector implements Flow {
    /**
     * Selects the branch in collect; any value outside 0 to 8, negative ones included, runs the
     * QueryFlow branch.
     */
    public final int kind;
    public final Object source;
    public final Object argument;

    public CombinedFlowCollector(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object collect(FlowCollector collectorScope, Continuation resultCallback) {
        // Only kind 8 and the default store their result here and break out of the switch; every
        // other branch returns directly.
        Object objCollect;
        switch (this.kind) {
            case 0:
                Object tuple = ((Flow) this.source).collect(new SuspendDispatcher(0, collectorScope, (AbTestGate) this.argument), resultCallback);
                // A suspended upstream collect must return the COROUTINE_SUSPENDED marker
                // unchanged so the caller's state machine can resume later; any other value means
                // collection finished and is reported as Unit.
                return tuple == CoroutineSingletons.COROUTINE_SUSPENDED ? tuple : Unit.INSTANCE;
            case 1:
                Object engineData = ((SharedState) this.source).collect(new SuspendDispatcher(2, collectorScope, (ItemListener2) this.argument), resultCallback);
                return engineData == CoroutineSingletons.COROUTINE_SUSPENDED ? engineData : Unit.INSTANCE;
            case 2:
                Object corePurposeAndSpecialFeatures = ((ChannelSource) this.source).collect(new SuspendDispatcher(3, collectorScope, (CustomTabActivityHelper) this.argument), resultCallback);
                return corePurposeAndSpecialFeatures == CoroutineSingletons.COROUTINE_SUSPENDED ? corePurposeAndSpecialFeatures : Unit.INSTANCE;
            case 3:
                Flow[] flows = (Flow[]) this.source;
                // The argument must be both a SuspendLambda and a Function3, otherwise these
                // casts throw.
                CombineStep combineStep = new CombineStep(null, (Function3) (SuspendLambda) this.argument);
                // Kind 3 passes the shared NULL_ARRAY_FACTORY, while kind 4 builds an
                // ArraySupplier over the same flow array. Both send the combined output to
                // collectorScope.
                Object sdkProperties = FlowCombiner.combine(collectorScope, resultCallback, ArrayFactories.NULL_ARRAY_FACTORY, combineStep, flows);
                return sdkProperties == CoroutineSingletons.COROUTINE_SUSPENDED ? sdkProperties : Unit.INSTANCE;
            case 4:
                Flow[] combined = (Flow[]) this.source;
                // The argument must be a Transform; TransformStep is built with tag 8.
                Object variant = FlowCombiner.combine(collectorScope, resultCallback, new ArraySupplier(combined, 1), new TransformStep(null, (Transform) this.argument, 8), combined);
                return variant == CoroutineSingletons.COROUTINE_SUSPENDED ? variant : Unit.INSTANCE;
            case 5:
                Object variantResult = ((VariantCollector) this.source).collect(new SuspendDispatcher(17, collectorScope, (VariantListener) this.argument), resultCallback);
                return variantResult == CoroutineSingletons.COROUTINE_SUSPENDED ? variantResult : Unit.INSTANCE;
            case 6:
                Object appLovinSdk = ((FlowSource) this.source).collect(new CollectorWrapper(collectorScope, (UserSession) this.argument, 17), resultCallback);
                return appLovinSdk == CoroutineSingletons.COROUTINE_SUSPENDED ? appLovinSdk : Unit.INSTANCE;
            case 7:
                Flow flowValue = (Flow) this.source;
                StateObserver stateObserver = (StateObserver) this.argument;
                Object mediationProvider = flowValue.collect(new CollectorWrapper(collectorScope, stateObserver, 19), resultCallback);
                return mediationProvider == CoroutineSingletons.COROUTINE_SUSPENDED ? mediationProvider : Unit.INSTANCE;
            case 8:
                SharedFlowSource loadAd = (SharedFlowSource) this.source;
                ObjectRef objectRef = (ObjectRef) this.argument;
                objCollect = loadAd.collect(new ForwardingCollector(collectorScope, objectRef, 1), resultCallback);
                // When suspended, kind 8 falls through to the final return, which yields the same
                // marker the other branches return directly.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                QueryFlow querySpec = (QueryFlow) this.source;
                objCollect = querySpec.collect(new SuspendDispatcher(21, collectorScope, (QueryHandler) this.argument), resultCallback);
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        return objCollect;
    }

    /**
     * Shortcut for kind 3. The cast requires function3 to also be a SuspendLambda, which keeps it
     * consistent with the cast in collect.
     */
    public CombinedFlowCollector(Flow[] flowArr, Function3 function3) {
        this.kind = 3;
        this.source = flowArr;
        this.argument = (SuspendLambda) function3;
    }
}
