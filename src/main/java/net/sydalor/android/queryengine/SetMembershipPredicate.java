/*
 * Tests whether a string found at a key path, after passing through the resolver's hashPrefix, is
 * in a fixed set. The mode, chosen by the caller, decides where the value comes from: the argument
 * itself or a CommandRunner executing the path. It also decides whether presence or absence is
 * reported. In every mode a missing or non-string value gives false, so the absence modes are not
 * simply the negation of the membership modes.
 */
package net.sydalor.android.queryengine;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.command.CommandRunner;

public final class SetMembershipPredicate extends Lambda implements Function1 {
    /**
     * Both constructors accept any int, and any value other than 0, 1 or 2 falls to the default
     * branch, which is the absence test through a runner.
     */
    public final int mode;
    public final List keys;
    public final PathValueResolver evaluator;
    /**
     * Holds hashed forms that are compared against hashPrefix output, so it has to be filled with
     * values from the same hashing.
     */
    public final Set values;

    public SetMembershipPredicate(PathValueResolver pathValueResolver, List list, Set set, int mode) {
        super(1);
        this.mode = mode;
        this.evaluator = pathValueResolver;
        this.keys = list;
        this.values = set;
    }

    /**
     * Differs from the constructor above only in argument order; the mode still comes from the
     * last argument.
     */
    public SetMembershipPredicate(List list, PathValueResolver pathValueResolver, Set set, int mode) {
        super(1);
        this.mode = mode;
        this.keys = list;
        this.evaluator = pathValueResolver;
        this.values = set;
    }

    // Modes 0 and 1 test for membership, modes 2 and 3 for absence; odd modes read through a CommandRunner.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                boolean contained;
                if (obj != null) {
                    PathValueResolver pathValueResolver = this.evaluator;
                    Object atPath = pathValueResolver.getAtPath(obj, this.keys);
                    if (atPath != null) {
                        String asString = PathValueResolver.asString(pathValueResolver, atPath);
                        // If hashPrefix maps the value to an element of the set, this mode gives
                        // true and mode 2 gives false for the same argument.
                        contained = asString != null ? this.values.contains(pathValueResolver.hashPrefix(asString)) : false;
                    } else {
                        contained = false;
                    }
                } else {
                    contained = false;
                }
                return Boolean.valueOf(contained);
            }
            case 1: {
                boolean contained;
                CommandRunner commandRunner = (CommandRunner) obj;
                if (commandRunner != null) {
                    // The runner resolves the path itself; a null runner or a null result gives
                    // false.
                    Object execute = commandRunner.execute(this.keys);
                    if (execute != null) {
                        PathValueResolver pathValueResolver = this.evaluator;
                        String asString = PathValueResolver.asString(pathValueResolver, execute);
                        contained = asString != null ? this.values.contains(pathValueResolver.hashPrefix(asString)) : false;
                    } else {
                        contained = false;
                    }
                } else {
                    contained = false;
                }
                return Boolean.valueOf(contained);
            }
            case 2: {
                boolean absent;
                if (obj != null) {
                    PathValueResolver pathValueResolver = this.evaluator;
                    Object atPath = pathValueResolver.getAtPath(obj, this.keys);
                    if (atPath != null) {
                        String asString = PathValueResolver.asString(pathValueResolver, atPath);
                        // A value that cannot be read gives false here too, not true, so with no
                        // value at the path both mode 0 and mode 2 answer false.
                        absent = asString != null ? !this.values.contains(pathValueResolver.hashPrefix(asString)) : false;
                    } else {
                        absent = false;
                    }
                } else {
                    absent = false;
                }
                return Boolean.valueOf(absent);
            }
            default: {
                boolean absent;
                CommandRunner commandRunner = (CommandRunner) obj;
                if (commandRunner != null) {
                    Object execute = commandRunner.execute(this.keys);
                    if (execute != null) {
                        PathValueResolver pathValueResolver = this.evaluator;
                        String asString = PathValueResolver.asString(pathValueResolver, execute);
                        absent = asString != null ? !this.values.contains(pathValueResolver.hashPrefix(asString)) : false;
                    } else {
                        absent = false;
                    }
                } else {
                    absent = false;
                }
                return Boolean.valueOf(absent);
            }
        }
    }
}
