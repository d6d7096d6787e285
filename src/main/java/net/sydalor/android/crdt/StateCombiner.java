/*
 * Three shared merge functions over two StateNodes. Each wraps both nodes in ValueResults and
 * calls TreeMerge.mergeValues with a different reducer from Reducers and no command list: CONCAT
 * uses sum, INTERSECT uses max, and UNION uses min.
 */
package net.sydalor.android.crdt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StateCombiner extends Lambda implements Function2 {

    public static final StateCombiner CONCAT = new StateCombiner(2, 0);
    // Selects which of the merged function bodies runs
    public final int kind;

    public static final StateCombiner INTERSECT = new StateCombiner(2, 1);

    public static final StateCombiner UNION = new StateCombiner(2, 2);

    /**
     * arity goes to Lambda and is 2 for all three instances; kind picks the reducer.
     */
    public StateCombiner(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                StateNode a = (StateNode) obj;
                StateNode b = (StateNode) obj2;
                TreeMerge treeMerge = TreeMerge.INSTANCE;
                // Wrapping both nodes as ValueResults lets the Result-level merge handle them, and
                // the null last argument means no command list is inherited.
                return TreeMerge.mergeValues(Reducers.sum, new ValueResult(a), new ValueResult(b), null);
            case 1:
                StateNode a2 = (StateNode) obj;
                StateNode b2 = (StateNode) obj2;
                TreeMerge treeMerge1 = TreeMerge.INSTANCE;
                return TreeMerge.mergeValues(Reducers.max, new ValueResult(a2), new ValueResult(b2), null);
            default:
                StateNode a3 = (StateNode) obj;
                StateNode b3 = (StateNode) obj2;
                TreeMerge treeMerge2 = TreeMerge.INSTANCE;
                ValueResult valueResult = new ValueResult(a3);
                ValueResult valueResult2 = new ValueResult(b3);
                return TreeMerge.mergeValues(Reducers.min, valueResult, valueResult2, null);
        }
    }
}
