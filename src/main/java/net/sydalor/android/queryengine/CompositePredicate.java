/*
 * Evaluates a list of predicates against the value a CommandRunner returns for a stored path. mode
 * 0 combines them as AND and any other mode as OR. invoke runs execute on path once and passes
 * that single result to each predicate in list order. It stops at the first false for AND and at
 * the first true for OR. In both modes a null runner or a null execute result gives false.
 */
package net.sydalor.android.queryengine;

import java.util.Iterator;
import java.util.List;

import net.sydalor.android.command.CommandRunner;

public final class CompositePredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public CompositePredicate(List path, int i, List list) {
        super(1);
        this.mode = i;
        this.path = path;
        this.predicates = list;
    }

    /**
     * 0 selects the all-must-hold branch; every other value selects the any-may-hold branch.
     */
    public final int mode;

    @Override
    public final Object invoke(Object commandRunner) {
        switch (mode) {
            case 0:
                // All predicates must hold
                CommandRunner runner = (CommandRunner) commandRunner;
                if (runner != null) {
                    Object execute = runner.execute(path);
                    if (execute != null) {
                        Iterator it = predicates.iterator();
                        // Starts true, so an empty predicate list holds when execute returns a
                        // non-null value.
                        boolean matches = true;
                        while (true) {
                            if (it.hasNext()) {
                                // Each predicate must return a Boolean; any other type throws
                                // ClassCastException.
                                matches = ((Boolean) ((kotlin.jvm.functions.Function1) it.next()).invoke(execute)).booleanValue();
                                if (!matches) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        return matches;
                    }
                }
                // Reached when the runner or its execute result is null.
                return false;
            default:
                // Any predicate may hold
                CommandRunner runner2 = (CommandRunner) commandRunner;
                if (runner2 != null) {
                    Object execute2 = runner2.execute(path);
                    if (execute2 != null) {
                        Iterator it2 = predicates.iterator();
                        // Starts false, so an empty predicate list gives false in this mode.
                        boolean matches2 = false;
                        while (true) {
                            if (it2.hasNext()) {
                                matches2 = ((Boolean) ((kotlin.jvm.functions.Function1) it2.next()).invoke(execute2)).booleanValue();
                                if (matches2) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        return matches2;
                    }
                }
                // Reached when the runner or its execute result is null.
                return false;
        }
    }

    /**
     * Passed unchanged to CommandRunner.execute on each invocation.
     */
    public final List path;
    public final List predicates;
}
