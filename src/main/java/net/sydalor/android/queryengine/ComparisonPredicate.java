/*
 * Acts as a one-argument function in three modes. Modes 0 and 1 read a number at a key path and
 * test it against a fixed threshold with a supplied comparator. Mode 0 resolves the path on the
 * argument itself, while mode 1 asks the argument, a CommandRunner, to execute the path. Mode 2
 * runs a forking branch for each candidate in a list until one of them reports true. The four
 * Object fields change type with the mode, and the constructor overload picks the mode.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.branches.ForkingBranch;
import net.sydalor.android.candidates.ForkingCandidate;
import net.sydalor.android.checking.ForkingContext;
import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.forking.ForkingPointScope;
import net.sydalor.android.forking.ForkingState;

public final class ComparisonPredicate extends Lambda implements Function1 {
    public final int mode;
    /**
     * Holds the resolver in modes 0 and 1 and the candidate list in mode 2.
     */
    public final Object evaluator;
    /**
     * Holds the comparator in modes 0 and 1 and the ForkingContext in mode 2.
     */
    public final Object comparison;
    /**
     * Holds the key path in modes 0 and 1 and the ForkingState in mode 2.
     */
    public final Object context;
    /**
     * Holds the threshold number in modes 0 and 1 and, in mode 2, the candidate passed to every
     * branch.
     */
    public final Object threshold;

    public ComparisonPredicate(ArrayList candidates, ForkingState state, ForkingContext forkingContext, ForkingCandidate candidate) {
        super(1);
        this.mode = 2;
        this.evaluator = candidates;
        this.context = state;
        this.comparison = forkingContext;
        this.threshold = candidate;
    }

    /**
     * Only the order of the first two arguments tells this overload (mode 0) apart from the next
     * one (mode 1).
     */
    public ComparisonPredicate(PathValueResolver pathValueResolver, List<String> list, Function2<? super Double, ? super Double, Boolean> function2, Number number) {
        super(1);
        this.mode = 0;
        this.evaluator = pathValueResolver;
        this.context = list;
        this.comparison = (Lambda) function2;
        this.threshold = number;
    }

    public ComparisonPredicate(List<String> list, PathValueResolver pathValueResolver, Function2<? super Double, ? super Double, Boolean> function2, Number number) {
        super(1);
        this.mode = 1;
        this.context = list;
        this.evaluator = pathValueResolver;
        this.comparison = (Lambda) function2;
        this.threshold = number;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean matches;
        boolean runnerMatches;
        int mode = this.mode;
        // Stays null when the value cannot be read as a double, and that case falls through to
        // false.
        Object result = null;
        Object comparison = this.comparison;
        switch (mode) {
            case 0:
                Object atPath = ((PathValueResolver) this.evaluator).getAtPath(obj, (List) this.context);
                if (atPath != null) {
                    PathValueResolver pathValueResolver = (PathValueResolver) this.evaluator;
                    Function2 function2 = (Function2) comparison;
                    Number number = (Number) this.threshold;
                    Double asDouble = PathValueResolver.asDouble(pathValueResolver, atPath);
                    if (asDouble != null) {
                        // The comparator gets the actual value first and the threshold second, so
                        // a greater-than comparator with value 7 and threshold 5 gives true.
                        result = (Boolean) function2.invoke(Double.valueOf(asDouble.doubleValue()), Double.valueOf(number.doubleValue()));
                    }
                    Boolean bool = (Boolean) result;
                    if (bool != null) {
                        matches = bool.booleanValue();
                        return Boolean.valueOf(matches);
                    }
                }
                // A missing path, a non-numeric value or a null comparator result each give false
                // rather than an error.
                matches = false;
                return Boolean.valueOf(matches);
            case 1:
                // A null runner or a null execute result also gives false.
                if (((CommandRunner) obj) != null) {
                    Object execute = ((CommandRunner) obj).execute((List) this.context);
                    if (execute != null) {
                        PathValueResolver resolver = (PathValueResolver) this.evaluator;
                        Function2 comparator = (Function2) comparison;
                        Number limit = (Number) this.threshold;
                        Double value = PathValueResolver.asDouble(resolver, execute);
                        if (value != null) {
                            result = (Boolean) comparator.invoke(Double.valueOf(value.doubleValue()), Double.valueOf(limit.doubleValue()));
                        }
                        Boolean runnerResult = (Boolean) result;
                        if (runnerResult != null) {
                            runnerMatches = runnerResult.booleanValue();
                            return Boolean.valueOf(runnerMatches);
                        }
                    }
                }
                runnerMatches = false;
                return Boolean.valueOf(runnerMatches);
            default:
                ForkingPointScope scope = (ForkingPointScope) obj;
                Iterator it = ((ArrayList) this.evaluator).iterator();
                while (it.hasNext()) {
                    ForkingBranch branch = new ForkingBranch((ForkingState) this.context, (ForkingContext) comparison, (ForkingCandidate) it.next(), (ForkingCandidate) this.threshold, 2);
                    // Once scope.result is true, later branches are still built but never invoked,
                    // so the first true sticks; if it is already true on entry, no branch runs.
                    if (!scope.result) {
                        scope.result = (Boolean) branch.invoke();
                    }
                }
                // The outcome is reported through scope.result, not through the return value.
                return Unit.INSTANCE;
        }
    }
}
