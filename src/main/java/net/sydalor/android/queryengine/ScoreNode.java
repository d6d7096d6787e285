/*
 * Implements a Rule in two kinds. Kind 0 ignores its input and derives a score from the evaluation
 * context: each counter key's values are weighted through a table picked from samples by the
 * secondArg key, summed with a constant term and passed through a logistic curve. Any other kind
 * evaluates two inner Rules on the halves of a Pair and adds their results as longs. Both kinds
 * pass the number through the stored function and wrap the output with InitError.of.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import net.sydalor.android.bridge.LongOperation;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.gpp.ConsentHandler;
import net.sydalor.android.results.InitError;

public final class ScoreNode implements Rule {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Monoid monoid;
    public final Operator operator;
    public final Function1 function;

    public ScoreNode(Monoid monoid, Operator operator, Function1 function1, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.function = function1;
        this.monoid = monoid;
        this.operator = operator;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Operator getOperator() {
        // The casts check the stored operator against the type expected for the kind and return it
        // unchanged.
        switch (this.kind) {
            case 0:
                return (AggregateOperation) this.operator;
            default:
                return (PairOperator) this.operator;
        }
    }

    @Override
    public final QueryResult2 evaluate(EvalContext evalContext, Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ConsentHandler consentHandler = (ConsentHandler) this.firstArg;
                    String str = (String) this.secondArg;
                    Map map = evalContext.counters;
                    Map map2 = evalContext.samples;
                    consentHandler.getClass();
                    // Weight table mapping each counter key to a map from value to weight; a
                    // missing table behaves as empty, so no value can carry a weight.
                    Map map3 = (Map) map2.get(str);
                    if (map3 == null) {
                        map3 = MapsKt.emptyMap();
                    }
                    // An empty counters map, or one in which no counted value has a weight, leaves
                    // d at 0.0, so the function receives 0.0 rather than the logistic midpoint
                    // 0.5.
                    boolean empty = map.isEmpty();
                    double d = 0.0d;
                    if (!empty) {
                        outer:
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String str2 = (String) entry.getKey();
                            Iterable iterable = (Iterable) (List) entry.getValue();
                            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                continue;
                            }
                            Iterator it = iterable.iterator();
                            String str3;
                            Map map4;
                            // Score only when at least one counted value has a weight.
                            do {
                                if (!it.hasNext()) {
                                    continue outer;
                                }
                                str3 = (String) it.next();
                                map4 = (Map) map3.get(str2);
                            } while (map4 == null || !map4.containsKey(str3));
                            // Once a weighted value is found, every counter key is summed, and
                            // values missing from the table count as 0.
                            ArrayList arrayList = new ArrayList<>(map.size());
                            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                                String str4 = (String) entry2.getKey();
                                double d4 = 0.0d;
                                for (String str5 : (List<String>) entry2.getValue()) {
                                    Map map5 = (Map) map3.get(str4);
                                    Double d3;
                                    double weight;
                                    if (map5 != null && (d3 = (Double) map5.get(str5)) != null) {
                                        weight = d3;
                                    } else {
                                        weight = 0.0d;
                                    }
                                    d4 += weight;
                                }
                                arrayList.add(Double.valueOf(d4));
                            }
                            // The constant term sits under key const in the 1p entry of the table,
                            // and it defaults to 0 when either of these is missing.
                            Map map6 = (Map) map3.get("1p");
                            if (map6 != null) {
                                Double d2 = (Double) map6.get("const");
                                if (d2 != null) {
                                    d = d2;
                                }
                            }
                            for (Number number : (ArrayList<Number>) arrayList) {
                                d += number.doubleValue();
                            }
                            // Example: a constant of -1 with key sums 0.5 and 0.5 gives d = 0 and
                            // a score of 1 / (1 + 1) = 0.5, while a total of 2 gives about 0.881.
                            double one = 1;
                            // Logistic function of the summed weights.
                            d = one / (Math.pow(2.718281828459045, -d) + one);
                            // The score is computed at most once, because the break leaves the
                            // outer loop after the first weighted match.
                            break;
                        }
                    }
                    Double score = d;
                    return InitError.of(this.function.invoke(score));
                }
            default:
                {
                    Pair pair = (Pair) obj;
                    // Each inner rule evaluates its own half, and both results are narrowed with
                    // longValue before adding, so 3 and 4 give 7; long addition wraps on overflow.
                    QueryResult2 evaluate = ((Rule) this.firstArg).evaluate(evalContext, pair.getFirst());
                    QueryResult2 evaluate2 = ((Rule) this.secondArg).evaluate(evalContext, pair.getSecond());
                    long longValue = evaluate.asNumber().longValue();
                    Long sum = evaluate2.asNumber().longValue() + longValue;
                    return InitError.of(this.function.invoke(sum));
                }
        }
    }

    @Override
    public final Monoid getDescriptor() {
        // Kind 0 expects an AggregateOperation monoid, and any other kind expects a LongOperation.
        switch (this.kind) {
            case 0:
                return (AggregateOperation) this.monoid;
            default:
                return (LongOperation) this.monoid;
        }
    }
}
