/*
 * A rule supplies an Operator, a Monoid descriptor and an evaluate step producing a QueryResult2.
 */
package net.sydalor.android.queryengine;

public interface Rule {
    Operator getOperator();

    QueryResult2 evaluate(EvalContext ctx, Object data);

    Monoid getDescriptor();
}
