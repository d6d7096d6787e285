/*
 * Maps each Rule it receives to a CombinatorNode. The node joins an SdkTaskHandler, built over a
 * new SessionViewQueryState keyed by the rule's descriptor key, with a RuleEvaluator built from
 * the stored handler, steps, transformer and level.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.consent.ConsentHandler;
import net.sydalor.android.lambdas2.SdkTaskHandler;

public final class TransformerFactory extends Lambda implements Function1 {
    public final ConsentHandler engine;
    public final int level;
    public final Lambda transformer;
    public final List steps;

    public TransformerFactory(ConsentHandler consentHandler, Function1 transformer, List steps, int level) {
        super(1);
        this.engine = consentHandler;
        // The transformer is stored as a Lambda, so a Function1 that is not a Lambda fails here
        // with a ClassCastException.
        this.transformer = (Lambda) transformer;
        this.steps = steps;
        this.level = level;
    }

    @Override
    public final Object invoke(Object obj) {
        Rule rule = (Rule) obj;
        // Each call creates its own state object for the rule it maps.
        SessionViewQueryState sessionViewQueryState = new SessionViewQueryState(null, rule.getDescriptor().getKey());
        return new CombinatorNode(new SdkTaskHandler(sessionViewQueryState, 17, rule, false), new RuleEvaluator(this.engine, this.steps, (Function1) this.transformer, rule, this.level, rule, (Function1) this.transformer), rule, (Function1) this.transformer);
    }
}
