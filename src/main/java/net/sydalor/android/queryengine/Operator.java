/*
 * update builds a CRDTState from a command runner and context, and aggregate turns such a state
 * back into a value.
 */
package net.sydalor.android.queryengine;

import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.crdt.CRDTState;

public interface Operator {
    CRDTState update(CommandRunner commandRunner, EvalContext evalContext);

    Object aggregate(CRDTState crdtState, EvalContext evalContext);
}
