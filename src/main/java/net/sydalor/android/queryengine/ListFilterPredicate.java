/*
 * Builds one-argument predicates and counters over a value found at a path. Kind 0 and the default
 * resolve the path through PathValueResolver and delegate to matchesWithFlag, differing only in
 * the flag they pass. Kind 1, which the first constructor always selects, reads the path through a
 * CommandRunner, counts the elements that pass elementPredicate and maps that count with
 * valueFunction.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.command.CommandRunner;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.json.JsonHelper;
import kotlin.jvm.internal.Lambda;

public final class ListFilterPredicate extends Lambda implements Function1 {
    public final int kind;
    public final PathValueResolver resolver;
    public final List path;
    public final Function1 elementPredicate;
    public final Function1 valueFunction;

    /**
     * The two constructors take the path and the resolver in opposite order, and only the second
     * lets the caller choose the kind.
     */
    public ListFilterPredicate(List list, PathValueResolver pathValueResolver, Function1 function1, Function1 function12) {
        super(1);
        this.kind = 1;
        this.path = list;
        this.resolver = pathValueResolver;
        this.elementPredicate = function1;
        this.valueFunction = function12;
    }

    public ListFilterPredicate(PathValueResolver pathValueResolver, List list, Function1 function1, Function1 function12, int i2) {
        super(1);
        this.kind = i2;
        this.resolver = pathValueResolver;
        this.path = list;
        this.elementPredicate = function1;
        this.valueFunction = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Object atPath = this.resolver.getAtPath(obj, this.path);
                    // A path that resolves to null gives false without calling either function.
                    return Boolean.valueOf(atPath != null ? PathValueResolver.matchesWithFlag(this.resolver, atPath, this.elementPredicate, this.valueFunction, false) : false);
                }
            case 1:
                {
                    // Counts the elements at the path that satisfy the predicate.
                    Object executeAsync = ((CommandRunner) obj).executeAsync(this.path);
                    Function1 function1 = this.valueFunction;
                    Object result;
                    if (executeAsync != null) {
                        this.resolver.helper.getClass();
                        // A null size means the value is not treated as a list, which falls
                        // through to the zero count below.
                        Integer size = JsonHelper.sizeOf(executeAsync);
                        ArrayList arrayList;
                        if (size != null) {
                            int count = size;
                            arrayList = new ArrayList<>(count);
                            for (int index = 0; index < count; index++) {
                                Object element = JsonHelper.elementAt(index, executeAsync);
                                // Null elements are skipped before the predicate runs. Example:
                                // three elements of which the predicate accepts two give
                                // valueFunction(2).
                                if (element != null && (Boolean) this.elementPredicate.invoke(element)) {
                                    arrayList.add(element);
                                }
                            }
                        } else {
                            arrayList = null;
                        }
                        if (arrayList != null) {
                            result = function1.invoke(arrayList.size());
                            // A null from valueFunction is not returned; control falls through and
                            // valueFunction is called again with 0.
                            if (result != null) {
                                return result;
                            }
                        }
                    }
                    result = function1.invoke(0);
                    return result;
                }
            default:
                {
                    Object atPath = this.resolver.getAtPath(obj, this.path);
                    boolean z;
                    if (atPath != null) {
                        // Same as kind 0, except that true is passed as the flag.
                        z = PathValueResolver.matchesWithFlag(this.resolver, atPath, this.elementPredicate, this.valueFunction, true);
                    } else {
                        z = false;
                    }
                    return z;
                }
        }
    }
}
