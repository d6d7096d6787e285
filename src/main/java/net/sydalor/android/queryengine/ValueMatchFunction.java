/*
 * Pulls a value out of its argument, by path or by running a command, and applies a boolean
 * predicate to it, with kind choosing how. Kind 0 resolves the path and tests for any match, kind
 * 1 resolves the path and tests the value directly, and other kinds execute the arguments on a
 * CommandRunner input and test for any match. In each kind a missing value gives false.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import net.sydalor.android.command.CommandRunner;
import kotlin.jvm.functions.Function1;

public final class ValueMatchFunction extends Lambda implements Function1 {
    public final int kind;
    public final List arguments;
    public final PathValueResolver resolver;
    public final Lambda predicate;

    /**
     * This constructor builds kind 2, the command-running form.
     */
    public ValueMatchFunction(List list, PathValueResolver pathValueResolver, Function1 function1) {
        super(1);
        this.kind = 2;
        this.arguments = list;
        this.resolver = pathValueResolver;
        this.predicate = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean z = false;
        if (i != 0) {
            if (i == 1) {
                Object atPath = this.resolver.getAtPath(obj, this.arguments);
                if (atPath != null) {
                    // The predicate sees the resolved value itself rather than its elements, and
                    // it must return a Boolean or the cast fails.
                    return ((Boolean) ((Function1) this.predicate).invoke(atPath)).booleanValue();
                }
                return false;
            }
            CommandRunner commandRunner = (CommandRunner) obj;
            // A null CommandRunner or a null command result gives false without calling the
            // predicate.
            Object execute = commandRunner != null ? commandRunner.execute(this.arguments) : null;
            if (execute != null) {
                z = PathValueResolver.anyMatch(this.resolver, execute, (Function1) this.predicate);
            }
            return Boolean.valueOf(z);
        }
        Object atPath2 = this.resolver.getAtPath(obj, this.arguments);
        if (atPath2 != null) {
            return PathValueResolver.anyMatch(this.resolver, atPath2, (Function1) this.predicate);
        }
        return false;
    }

    public ValueMatchFunction(PathValueResolver pathValueResolver, List list, Function1 function1, int i) {
        super(1);
        this.kind = i;
        if (i != 1) {
            this.resolver = pathValueResolver;
            this.arguments = list;
            this.predicate = (Lambda) function1;
        } else {
            this.resolver = pathValueResolver;
            this.arguments = list;
            this.predicate = (Lambda) function1;
        }
    }
}
