/*
 * Implements several rule combinators in one class, with kind picking the behaviour: zip a rule
 * list over a list input, AND or OR two rules over a pair, read an entry from a flag map, map one
 * rule's boolean through a function, or evaluate a rule against session-scoped state. Each kind
 * also fixes which concrete types owner and source must hold, and getOperator and getDescriptor
 * cast to those types. The constructor used sets the kind, so the field contents must match what
 * evaluate expects for it.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.bridge.ListMonoid;
import net.sydalor.android.bridge.ListOperator;
import net.sydalor.android.deferred.DeferredEvaluation;
import net.sydalor.android.lambdas2.SdkTaskHandler;
import kotlin.Pair;
import net.sydalor.android.results.InitError;
import kotlin.jvm.functions.Function1;

public final class CombinatorNode implements Rule {
    // Selects which combinator this node implements.
    public final int kind;
    /**
     * Kinds 0 and 5 hold a function here, kinds 1 and 4 the left rule, and kind 3 a function
     * applied to a boolean; kind 2 does not read it.
     */
    public final Object first;
    public final Monoid owner;
    /**
     * Holds the rule list for kind 0, the right rule for kinds 1 and 4, the flag key string for
     * kind 2, and the inner rule for kinds 3 and 5.
     */
    public final Object second;
    public final Operator source;

    /**
     * The caller supplies kind i and must pass objects of the types that evaluate casts to for
     * that kind.
     */
    public CombinatorNode(Monoid monoid, Operator operator, Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.owner = monoid;
        this.source = operator;
    }

    public CombinatorNode(ListMonoid listMonoid, ListOperator listOperator, Function1 function1, ArrayList arrayList) {
        this.kind = 0;
        this.owner = listMonoid;
        this.source = listOperator;
        this.first = (Lambda) function1;
        this.second = arrayList;
    }

    @Override
    public final Operator getOperator() {
        // Each cast throws ClassCastException if source does not hold the type expected for this
        // kind.
        switch (this.kind) {
            case 0:
                return (ListOperator) this.source;
            case 1:
                return (PairNode) this.source;
            case 2:
                return (AggregateOperation) this.source;
            case 3:
                return this.source;
            case 4:
                return (PairNode) this.source;
            default:
                return (RuleEvaluator) this.source;
        }
    }

    @Override
    public final QueryResult2 evaluate(EvalContext evalContext, Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ArrayList rules = (ArrayList) this.second;
                // Capacity is the smaller of the two sizes, and collectionSizeOrDefault uses 10
                // for an iterable that is not a collection.
                ArrayList arrayList = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(rules, 10), CollectionsKt.collectionSizeOrDefault(list, 10)));
                Iterator it = rules.iterator();
                Iterator it2 = list.iterator();
                // Zips rules with inputs and stops at the shorter one, so 3 rules and 2 items
                // build only 2 deferred evaluations.
                while (it.hasNext() && it2.hasNext()) {
                    Object next = it.next();
                    Object next2 = it2.next();
                    Rule rule = (Rule) next;
                    arrayList.add(new DeferredEvaluation(rule, 2, evalContext, next2));
                }
                return InitError.toResult(((Function1) ((Lambda) this.first)).invoke(arrayList));
            case 1:
                Pair pair = (Pair) obj;
                // Both sides are evaluated before they are combined, so the right rule runs even
                // when the left one is false.
                QueryResult2 firstResult = ((Rule) this.first).evaluate(evalContext, pair.b);
                QueryResult2 secondResult = ((Rule) this.second).evaluate(evalContext, pair.c);
                return new BooleanResult(firstResult.asBoolean() && secondResult.asBoolean());
            case 2:
                String str = (String) this.second;
                Map map = (Map) evalContext.flags.get("1p");
                // A missing flag map or a missing key yields false, and a present entry is cast to
                // Boolean.
                return InitError.toResult(map != null && map.get(str) != null ? ((Boolean) map.get(str)).booleanValue() : false);
            case 3:
                return InitError.toResult(((Function1) this.first).invoke(((Rule) this.second).evaluate(evalContext, obj).asBoolean()));
            case 4:
                Pair pair2 = (Pair) obj;
                QueryResult2 firstResult2 = ((Rule) this.first).evaluate(evalContext, pair2.b);
                QueryResult2 secondResult2 = ((Rule) this.second).evaluate(evalContext, pair2.c);
                return new BooleanResult(firstResult2.asBoolean() || secondResult2.asBoolean());
            default:
                SessionViewQueryState sessionViewQueryState = (SessionViewQueryState) obj;
                Rule rule2 = (Rule) this.second;
                String str2 = sessionViewQueryState.uuid;
                // The stored value is used only when uuid is non-null and equals the id the
                // function derives from the context; otherwise the rule sees its descriptor's
                // identity, so a null uuid falls back to identity every time.
                return rule2.evaluate(evalContext, (str2 == null || !str2.equals(((Function1) ((Lambda) this.first)).invoke(evalContext))) ? rule2.getDescriptor().identity() : sessionViewQueryState.value);
        }
    }

    @Override
    public final Monoid getDescriptor() {
        // As with getOperator, owner must hold the type that this kind casts to.
        switch (this.kind) {
            case 0:
                return (ListMonoid) this.owner;
            case 1:
                return (PairCombiner) this.owner;
            case 2:
                return (AggregateOperation) this.owner;
            case 3:
                return this.owner;
            case 4:
                return (PairCombiner) this.owner;
            default:
                return (SdkTaskHandler) this.owner;
        }
    }

    public CombinatorNode(SdkTaskHandler sdkTaskHandler, RuleEvaluator ruleEvaluator, Rule rule, Function1 function1) {
        this.kind = 5;
        this.owner = sdkTaskHandler;
        this.source = ruleEvaluator;
        this.second = rule;
        this.first = (Lambda) function1;
    }
}
