/*
 * Works on pairs by delegating to child rules. update runs the first and second rules' operators
 * and merges their states into one. aggregate splits a state map into its a and b entries and
 * aggregates them with the third and fourth rules' operators. Every kind follows this same path.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.crdt.CRDTState;
import net.sydalor.android.gpp.ConsentHandler;
import kotlin.Pair;
import net.sydalor.android.results.InitError;

public final class PairNode implements Operator {
    public final int kind;
    public final ConsentHandler ops;
    /**
     * first and second are read only by update, and third and fourth only by aggregate.
     */
    public final Rule first;
    public final Rule second;
    public final Rule third;
    public final Rule fourth;

    public PairNode(ConsentHandler consentHandler, Rule rule, Rule rule2, Rule rule3, Rule rule4, int i) {
        this.kind = i;
        this.ops = consentHandler;
        this.first = rule;
        this.second = rule2;
        this.third = rule3;
        this.fourth = rule4;
    }

    @Override
    public final Object aggregate(CRDTState cRDTState, EvalContext evalContext) {
        switch (this.kind) {
            case 0:
                // A null state, or one that asMap turns into null, goes to the identities branch.
                Map d = cRDTState != null ? InitError.asMap(cRDTState) : null;
                Rule rule = this.fourth;
                Rule rule2 = this.third;
                // With a state map, the pair is third aggregated over entry a and fourth over
                // entry b; without one, it holds both descriptors' identity values.
                return d != null ? new Pair(rule2.getOperator().aggregate((CRDTState) d.get("a"), evalContext), rule.getOperator().aggregate((CRDTState) d.get("b"), evalContext)) : new Pair(rule2.getDescriptor().identity(), rule.getDescriptor().identity());
            case 1:
                Map d2 = cRDTState != null ? InitError.asMap(cRDTState) : null;
                Rule rule3 = this.fourth;
                Rule rule4 = this.third;
                return d2 != null ? new Pair(rule4.getOperator().aggregate((CRDTState) d2.get("a"), evalContext), rule3.getOperator().aggregate((CRDTState) d2.get("b"), evalContext)) : new Pair(rule4.getDescriptor().identity(), rule3.getDescriptor().identity());
            default:
                Map d3 = cRDTState != null ? InitError.asMap(cRDTState) : null;
                Rule rule5 = this.fourth;
                Rule rule6 = this.third;
                return d3 != null ? new Pair(rule6.getOperator().aggregate((CRDTState) d3.get("a"), evalContext), rule5.getOperator().aggregate((CRDTState) d3.get("b"), evalContext)) : new Pair(rule6.getDescriptor().identity(), rule5.getDescriptor().identity());
        }
    }

    @Override
    public final CRDTState update(CommandRunner commandRunner, EvalContext evalContext) {
        switch (this.kind) {
            case 0:
                // Both child updates run, first before second, and mergeTwoValues combines their
                // states using ops.
                return ConsentHandler.mergeTwoValues(this.ops, this.first.getOperator().update(commandRunner, evalContext), this.second.getOperator().update(commandRunner, evalContext));
            case 1:
                return ConsentHandler.mergeTwoValues(this.ops, this.first.getOperator().update(commandRunner, evalContext), this.second.getOperator().update(commandRunner, evalContext));
            default:
                return ConsentHandler.mergeTwoValues(this.ops, this.first.getOperator().update(commandRunner, evalContext), this.second.getOperator().update(commandRunner, evalContext));
        }
    }
}
