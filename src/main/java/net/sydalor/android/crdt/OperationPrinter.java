/*
 * Function reference that renders one Operation as a short string: an optional "b" and bound
 * number for a bounded AddOp or MulOp, then FlowCollectorUtil.symbolOf for the operation, then the
 * count unless it is 1. The constructor arguments only describe the referenced function to the
 * reflection base class; invoke holds the behaviour.
 */
package net.sydalor.android.crdt;

import net.sydalor.android.builders.StringBuilders;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import net.sydalor.android.jvm.LocalFunctionOwner;
import net.sydalor.android.bridge.FlowCollectorUtil;

public final class OperationPrinter extends FunctionReferenceImpl implements Function1 {
    public static final OperationPrinter INSTANCE = new OperationPrinter(1, LocalFunctionOwner.class, "printOne",
            "printPrimitiveCommands_QrnjfeM$printOne(Lcom/welredor/queryengine/state/PrimitiveOperation;)Ljava/lang/String;",
            0);

    public OperationPrinter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Operation operation = (Operation) obj;
        String prefix = "";
        if (operation instanceof AddOp) {
            NumericValue bound = ((AddOp) operation).bound;
            if (bound != null) {
                prefix = "b" + bound.getNumber().toString();
            }
        } else if (operation instanceof MulOp) {
            NumericValue bound2 = ((MulOp) operation).bound;
            if (bound2 != null) {
                prefix = "b" + bound2.getNumber().toString();
            }
        }
        // For example, with symbol s, bound 5 and count 3 the output is b5s3; with no bound and
        // count 1 it is just s.
        if (operation.getCount() == 1) {
            return StringBuilders.startWith(prefix).append(FlowCollectorUtil.symbolOf(operation)).toString();
        }
        return StringBuilders.startWith(prefix).append(FlowCollectorUtil.symbolOf(operation))
                .append(operation.getCount()).toString();
    }
}
