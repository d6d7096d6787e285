/*
 * A rule that reads one boolean flag from the evaluation context, keyed by a scope and a flag
 * name, and reports it as its result. When the flag is true, or when the rule is marked to
 * persist, it also hands the scope, flag name and tag to the context's state callback before
 * returning.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import net.sydalor.android.errors.InitError;
import net.sydalor.android.gpp.ConsentHandler;
import kotlin.jvm.functions.Function3;

public final class FlagCondition implements Rule {
    public final String flagName;
    public final String scopeKey;
    public final AggregateOperation operator;
    public final boolean persist;
    public final AggregateOperation descriptor;
    public final String tag;

    public FlagCondition(AggregateOperation operator, AggregateOperation descriptor, ConsentHandler g, String scopeKey, String flagName, boolean persist, String str) {
        this.scopeKey = scopeKey;
        this.flagName = flagName;
        this.persist = persist;
        this.tag = str;
        this.descriptor = operator;
        this.operator = descriptor;
    }

    @Override
    public Operator getOperator() {
        return operator;
    }

    @Override
    public QueryResult2 evaluate(EvalContext ctx, Object data) {
        boolean value = false;

        // The scope entry is cast to a map of flag names to booleans; a missing scope or a missing
        // flag leaves the value false.
        Map<String, Boolean> scopedFlags = (Map<String, Boolean>) ctx.flags.get(scopeKey);

        Boolean rawFlag = scopedFlags != null ? scopedFlags.get(flagName) : null;
        if (rawFlag != null) {
            value = rawFlag.booleanValue();
        }

        if (persist || value) {
            // ctx.state must implement Function3, or this cast throws ClassCastException.
            Function3 stateHandler = (Function3) ctx.state;
            stateHandler.invoke(scopeKey, flagName, tag);
        }

        // InitError.of turns the boolean into the QueryResult2 that the Rule interface returns.
        return InitError.of(value);
    }

    @Override
    public Monoid getDescriptor() {
        return descriptor;
    }
}
