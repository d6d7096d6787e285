/*
 * Checks a value taken from its argument against the stored key string, with kind choosing both
 * where the value comes from and how it is compared. Kinds 0 to 2 resolve a path on the argument,
 * while kinds 3 and above run the arguments as a command on a CommandRunner argument. The
 * comparisons are element-wise string tests, equality or inequality of a hashPrefix form, plain
 * equality or inequality, and case-insensitive containment. The three constructors set kind 6,
 * kind 3 or a kind the caller gives.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.command.CommandRunner;
import kotlin.jvm.functions.Function1;

public final class ValueMatchPredicate extends Lambda implements Function1 {
    // Selects which comparison invoke performs.
    public final int kind;
    public final List arguments;
    public final PathValueResolver resolver;
    /**
     * This is the string each kind compares against, and only the default branch (kind 6 or any
     * unlisted value) checks it for null first.
     */
    public final String key;

    public ValueMatchPredicate(String str, PathValueResolver pathValueResolver, List list) {
        super(1);
        this.kind = 6;
        this.key = str;
        this.resolver = pathValueResolver;
        this.arguments = list;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Object atPath = this.resolver.getAtPath(obj, this.arguments);
                if (atPath != null) {
                    // The per-element test is done by StringPredicate mode 2 on each element that
                    // anyMatch visits.
                    return PathValueResolver.anyMatch(this.resolver, atPath, new StringPredicate(this.resolver, this.key, 2));
                }
                return false;
            case 1:
                if (obj != null) {
                    Object atPath2 = this.resolver.getAtPath(obj, this.arguments);
                    if (atPath2 != null) {
                        String asString = PathValueResolver.asString(this.resolver, atPath2);
                        if (asString != null) {
                            // The hashPrefix of the resolved string is compared with key, so key
                            // must hold the hashPrefix form of the wanted string.
                            if (this.resolver.hashPrefix(asString).equals(this.key)) {
                                z = true;
                            }
                            return Boolean.valueOf(z);
                        }
                    }
                }
                return false;
            case 2:
                if (obj != null) {
                    Object atPath3 = this.resolver.getAtPath(obj, this.arguments);
                    if (atPath3 != null) {
                        String asString2 = PathValueResolver.asString(this.resolver, atPath3);
                        if (asString2 != null) {
                            // The negated test still needs a present string: a null input, path
                            // value or string gives false, not true.
                            if (!this.resolver.hashPrefix(asString2).equals(this.key)) {
                                z = true;
                            }
                            return Boolean.valueOf(z);
                        }
                    }
                }
                return false;
            case 3:
                CommandRunner commandRunner = (CommandRunner) obj;
                Object execute = commandRunner != null ? commandRunner.execute(this.arguments) : null;
                if (execute == null) {
                    return false;
                }
                // Same element-wise match as kind 0, but over the command result and with
                // StringPredicate mode 6.
                return PathValueResolver.anyMatch(this.resolver, execute, new StringPredicate(this.resolver, this.key, 6));
            case 4:
                CommandRunner commandRunner2 = (CommandRunner) obj;
                // Null-safe equality, so a null runner or a null result matches only when key is
                // null too.
                return Boolean.valueOf(Intrinsics.areEqual(PathValueResolver.asString(this.resolver, commandRunner2 != null ? commandRunner2.execute(this.arguments) : null), this.key));
            case 5:
                CommandRunner commandRunner3 = (CommandRunner) obj;
                // Inverse of kind 4, so a missing result counts as a mismatch and returns true
                // whenever key is non-null.
                return Boolean.valueOf(!Intrinsics.areEqual(PathValueResolver.asString(this.resolver, commandRunner3 != null ? commandRunner3.execute(this.arguments) : null), this.key));
            default:
                String str = this.key;
                if (str == null) {
                    return false;
                }
                CommandRunner commandRunner4 = (CommandRunner) obj;
                Object execute2 = commandRunner4 != null ? commandRunner4.execute(this.arguments) : null;
                String asString3 = PathValueResolver.asString(this.resolver, execute2);
                if (asString3 != null) {
                    // Case-insensitive substring test: a result of "Hello World" with key "world"
                    // gives true.
                    Boolean valueOf = kotlin.text.StringsKt.contains(asString3, str, true);
                    if (valueOf != null) {
                        return valueOf;
                    }
                }
                return false;
        }
    }

    /**
     * Builds the kind 3 form, which runs a command and looks for any matching element.
     */
    public ValueMatchPredicate(List list, PathValueResolver pathValueResolver, String str) {
        super(1);
        this.kind = 3;
        this.arguments = list;
        this.resolver = pathValueResolver;
        this.key = str;
    }

    public ValueMatchPredicate(PathValueResolver pathValueResolver, List list, String str, int i) {
        super(1);
        this.kind = i;
        this.resolver = pathValueResolver;
        this.arguments = list;
        this.key = str;
    }
}
