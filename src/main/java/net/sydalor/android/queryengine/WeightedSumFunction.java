/*
 * Folds numbers read from the elements of a list found at a path into one double, then maps the
 * total with resultMapper. The path is read through a CommandRunner, and the elements are narrowed
 * by filter through PathValueResolver.filterMatching. Each remaining element's valuePath value is
 * converted with asDouble and fed to combiner together with the running total.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sydalor.android.command.CommandRunner;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WeightedSumFunction extends Lambda implements Function1 {
    public final double defaultValue;
    public final Function1 filter;
    public final Function1 resultMapper;
    public final Lambda combiner;
    public final PathValueResolver resolver;
    public final List path;
    public final List valuePath;

    public WeightedSumFunction(List list, PathValueResolver pathValueResolver, Function1 function1, double d, Function1 function12, Function2 function2, List list2) {
        super(1);
        this.path = list;
        this.resolver = pathValueResolver;
        this.filter = function1;
        this.defaultValue = d;
        this.resultMapper = function12;
        this.combiner = (Lambda) function2;
        this.valuePath = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object executeAsync = ((CommandRunner) obj).executeAsync(this.path);
        Function1 function1 = this.resultMapper;
        // defaultValue is both the starting total and the value used for any element whose value
        // is absent or not numeric. Example: default 0 with an adding combiner over 2.5, absent
        // and 1.5 gives 0 + 2.5 + 0 + 1.5 = 4.0.
        double d = this.defaultValue;
        if (executeAsync != null) {
            ArrayList filterMatching = PathValueResolver.filterMatching(this.resolver, executeAsync, this.filter);
            if (filterMatching != null) {
                Iterator iterator = filterMatching.iterator();
                double d2 = d;
                while (iterator.hasNext()) {
                    CommandRunner next = (CommandRunner) iterator.next();
                    Double d4 = d2;
                    Object executeAsync2 = next.executeAsync(this.valuePath);
                    Double d3;
                    double d5;
                    if (executeAsync2 != null && (d3 = PathValueResolver.asDouble(this.resolver, executeAsync2)) != null) {
                        d5 = d3;
                    } else {
                        d5 = d;
                    }
                    Double value = d5;
                    d2 = ((Number) ((Function2) this.combiner).invoke(d4, value)).doubleValue();
                }
                Object invoke = function1.invoke(d2);
                // A missing value at the path, a null filter result or a null from resultMapper
                // all end in resultMapper applied to defaultValue; an empty filtered list reaches
                // resultMapper with defaultValue directly.
                if (invoke != null) {
                    return invoke;
                }
            }
        }
        return function1.invoke(d);
    }
}
