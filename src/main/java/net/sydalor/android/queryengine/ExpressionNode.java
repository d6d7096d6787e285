/*
 * Implements a Rule whose behaviour is chosen by the integer source tag. The tag decides which
 * concrete type the stored operator and accumulator are cast to, and how evaluate turns an input
 * into a QueryResult2. Tags 0, 1, 2, 5 and 6 reduce the input to a number (a long, a map size or
 * the Number itself), apply the stored function and wrap the output with InitError.of. Tags 3, 4
 * and the default fold a collection with an inner Rule's monoid, then let that inner Rule evaluate
 * the folded value.
 */
package net.sydalor.android.queryengine;

import java.util.List;
import java.util.Map;

import net.sydalor.android.ads4.ListCombiner;
import net.sydalor.android.analytics2.DurationOperation;
import net.sydalor.android.bridge.ListAccumulator;
import net.sydalor.android.bridge.LongOperation;
import net.sydalor.android.bridge.NumberInputOperator;
import net.sydalor.android.bridge.NumberValueOperator;
import net.sydalor.android.bridge.WindowAccumulator;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.profile.ProfileHelper;
import net.sydalor.android.results.InitError;

public final class ExpressionNode implements Rule {
    public final int source;
    /**
     * Holds a Function1 for the numeric tags and an inner Rule for the folding tags; pairing the
     * wrong kind with a tag fails with ClassCastException on first use.
     */
    public final Object ops;
    public final Monoid accumulator;
    public final Operator operand;

    public ExpressionNode(Monoid monoid, Operator operator, Object operatorVar, int i) {
        this.source = i;
        this.ops = operatorVar;
        this.accumulator = monoid;
        this.operand = operator;
    }

    @Override
    public final Operator getOperator() {
        // The casts only check the stored operand against the type expected for the tag and return
        // it unchanged.
        switch (this.source) {
            case 0:
                return (DurationOperation) this.operand;
            case 1:
                return (LongOperation) this.operand;
            case 2:
                return (ProfileHelper) this.operand;
            case 3:
                return (com.lansano.otpublishers.headless.UI.DataModels.j) this.operand;
            case 4:
                return (com.lansano.otpublishers.headless.UI.DataModels.j) this.operand;
            case 5:
                return (NumberInputOperator) this.operand;
            case 6:
                return (NumberValueOperator) this.operand;
            default:
                return (WindowedAggregation) this.operand;
        }
    }

    @Override
    public final QueryResult2 evaluate(EvalContext evalContext, Object obj) {
        switch (this.source) {
            case 0:
                {
                    // Any Number input is narrowed with longValue, so 2.9 reaches the function as
                    // 2.
                    long longValue = ((Number) obj).longValue();
                    return InitError.of(((Function1) this.ops).invoke(longValue));
                }
            case 1:
                {
                    long longValue = ((Number) obj).longValue();
                    return InitError.of(((Function1) this.ops).invoke(longValue));
                }
            case 2:
                {
                    Map map = (Map) obj;
                    // Only the entry count is used, so an empty map passes 0.
                    return InitError.of(((Function1) this.ops).invoke(map.size()));
                }
            case 3:
                {
                    List list = (List) obj;
                    Rule rule = (Rule) this.ops;
                    Iterable iterable = (Iterable) list;
                    // The fold starts from the inner rule's identity, so an empty list leaves the
                    // identity as the evaluated value. Example: if the inner descriptor adds longs
                    // with identity 0, the list [2, 3] folds to 5.
                    Object identity = rule.getDescriptor().identity();
                    for (Object element : iterable) {
                        identity = rule.getDescriptor().combine(identity, element);
                    }
                    return rule.evaluate(evalContext, identity);
                }
            case 4:
                {
                    List list = (List) obj;
                    Rule rule = (Rule) this.ops;
                    Iterable iterable = (Iterable) list;
                    Object identity = rule.getDescriptor().identity();
                    for (Object element : iterable) {
                        identity = rule.getDescriptor().combine(identity, element);
                    }
                    return rule.evaluate(evalContext, identity);
                }
            case 5:
                {
                    Number number = (Number) obj;
                    return InitError.of(((Function1) this.ops).invoke(number));
                }
            case 6:
                {
                    Number number = (Number) obj;
                    return InitError.of(((Function1) this.ops).invoke(number));
                }
            default:
                {
                    // Only the values of the window map are folded; its keys are ignored, and the
                    // fold follows the map's iteration order.
                    Map values = ((TimeWindowMonoidState) obj).values;
                    Rule rule = (Rule) this.ops;
                    Iterable iterable = (Iterable) values.values();
                    Object identity = rule.getDescriptor().identity();
                    for (Object element : iterable) {
                        identity = rule.getDescriptor().combine(identity, element);
                    }
                    return rule.evaluate(evalContext, identity);
                }
        }
    }

    @Override
    public final Monoid getDescriptor() {
        // Casts the stored monoid to the type expected for the tag; tags 1, 5 and 6 all expect
        // AggregateOperation.
        switch (this.source) {
            case 0:
                return (DurationCapAccumulator) this.accumulator;
            case 1:
                return (AggregateOperation) this.accumulator;
            case 2:
                return (MapMerger) this.accumulator;
            case 3:
                return (ListAccumulator) this.accumulator;
            case 4:
                return (ListCombiner) this.accumulator;
            case 5:
                return (AggregateOperation) this.accumulator;
            case 6:
                return (AggregateOperation) this.accumulator;
            default:
                return (WindowAccumulator) this.accumulator;
        }
    }
}
