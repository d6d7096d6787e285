/*
 * Maps a built-in function call onto the query node that implements it: one invoke method checks
 * the argument count, evaluates or compiles each argument through QueryCompiler, and hands the
 * results to a node constructor chosen by the instance's caseIndex. Every case reads shared
 * collaborators from the captured compiler, mainly its resolver cast to PathValueResolver and its
 * consentHandler cast to ConsentHandler, so those casts must hold for any case that uses them. A
 * wrong arity fails in require with IllegalArgumentException before any node is built, and a wrong
 * argument type fails at the first failing cast.
 */
package net.sydalor.android.interpreter

import com.lansano.otpublishers.headless.UI.DataModels.j
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil
import net.sydalor.android.ads4.DispatchHolder
import net.sydalor.android.analytics2.AggregationSpec
import net.sydalor.android.bridge.ConsentKeyMatcher
import net.sydalor.android.bridge.QueryCompiler
import net.sydalor.android.bridge.TaggedDispatcher
import net.sydalor.android.bridge.TimeWindowAccumulator
import net.sydalor.android.bridge.UserSession
import net.sydalor.android.gpp.ConsentHandler
import net.sydalor.android.lambdas2.ToStringHelper
import net.sydalor.android.queryengine.AggregateOperation
import net.sydalor.android.queryengine.ComparisonPredicate
import net.sydalor.android.queryengine.CombinatorNode
import net.sydalor.android.queryengine.DoubleBinaryOp
import net.sydalor.android.queryengine.DurationCapAccumulator
import net.sydalor.android.queryengine.ExpressionNode
import net.sydalor.android.queryengine.FlagCondition
import net.sydalor.android.queryengine.FunctionAdapter
import net.sydalor.android.queryengine.KeyedStringMatcher
import net.sydalor.android.queryengine.ListFilterPredicate
import net.sydalor.android.queryengine.ListTransform
import net.sydalor.android.queryengine.PairCombiner
import net.sydalor.android.queryengine.PairNode
import net.sydalor.android.queryengine.PathValueResolver
import net.sydalor.android.queryengine.PredicateFunction
import net.sydalor.android.queryengine.PropertyListComparison
import net.sydalor.android.queryengine.Rule
import net.sydalor.android.queryengine.ScoreNode
import net.sydalor.android.queryengine.TimeWindowMonoidState
import net.sydalor.android.queryengine.TransformerFactory
import net.sydalor.android.queryengine.ValueMatchPredicate
import net.sydalor.android.queryengine.WindowedAggregation

/**
 * Builds the query nodes for the interpreter's built-in functions.
 *
 * A single [caseIndex] discriminator selects, through a `when` expression,
 * which function this instance builds.
 */
class QueryNodeFactory(
    val compiler: QueryCompiler,
    val caseIndex: Int
) : Lambda<Any>(3), (Lookups, String, List<QValue>) -> Any {

    /**
     * Called with the lookups, the function name and the raw argument list; the name parameter is
     * not read by any branch, so the result depends only on caseIndex and args. Arguments are
     * evaluated left to right in the order each branch lists them, so an earlier argument's
     * evaluation error hides any error in a later one.
     */
    override fun invoke(lookups: Lookups, name: String, args: List<QValue>): Any {
        // Both values are only passed as the final argument of QueryCompiler.resolveArgs: t in
        // cases 10 and 21, i in cases 3, 9 and 22.
        val t = RefPrefixes.tPrefix
        val i = RefPrefixes.iPrefix
        return when (caseIndex) {
            // Delegates the whole argument list to compilePredicate, binding anyPredicate to the
            // current resolver instance, so the resolver cast happens before compilation starts.
            0 -> QueryCompiler.compilePredicate(compiler, lookups, args, (compiler.resolver as PathValueResolver)::anyPredicate)
            // The list from args[0] is compiled against lookups without the compiler, while
            // args[1] goes through compileUserSession, which does take the compiler.
            1 -> { require(args.size == 2); KeyedStringMatcher(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, args[0]), QueryCompiler.compileUserSession(compiler, lookups, args[1])) }
            // Same inputs as case 1, but the compiled list comes before the resolver, which
            // selects a different KeyedStringMatcher constructor.
            2 -> { require(args.size == 2); KeyedStringMatcher(QueryCompiler.compileList(lookups, args[0]), compiler.resolver as PathValueResolver, QueryCompiler.compileUserSession(compiler, lookups, args[1])) }
            // resolveArgs receives the target count 3 and i, and the require then insists on
            // exactly three resolved entries. Entry 0 becomes a key string and entry 1 a predicate
            // function; both feed an inner QueryCompiler built with 18. Entry 2 becomes the
            // function handed to ExpressionNode alongside AggregateOperation(1).
            3 -> { val resolvedArgs = QueryCompiler.resolveArgs(compiler, args, 3, i); require(resolvedArgs.size == 3); ExpressionNode(AggregateOperation(1), QueryCompiler(18, compiler.consentHandler as ConsentHandler, QueryCompiler.compileString(compiler, lookups, resolvedArgs[0]), ToStringHelper.requireFunction(compiler, lookups, resolvedArgs[1], "null cannot be cast to non-null type kotlin.Function1<com.welredor.queryengine.PropertyObject<P of com.welredor.queryengine.interpreter.Interpreter>?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.PropertyObjectPredicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>, false), ToStringHelper.requireFunction(compiler, lookups, resolvedArgs[2], "null cannot be cast to non-null type kotlin.Function1<kotlin.Long, kotlin.Any>", 1) as Function1<Any?, Any?>, 1) }
            4 -> {
                // Unlike the other numeric inputs, args[3] is not evaluated: it must already be a
                // QLong literal, otherwise require fails with a message naming the value it got.
                require(args.size == 4); val consentHandler = compiler.consentHandler as ConsentHandler; val key = QueryCompiler.compileString(compiler, lookups, args[0]); val predicateRule = ToStringHelper.requireFunction(compiler, lookups, args[1], "null cannot be cast to non-null type kotlin.Function1<com.welredor.queryengine.PropertyObject<P of com.welredor.queryengine.interpreter.Interpreter>?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.PropertyObjectPredicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>; val blobFn = ToStringHelper.requireFunction(compiler, lookups, args[2], "null cannot be cast to non-null type kotlin.Function1<kotlin.Long, kotlin.Any>", 1) as Function1<Any?, Any?>; val duration = args[3]; require(duration is QLong) { "Must be a Long, was: $duration" }
                // The same duration value is stored on the spec and given to
                // DurationCapAccumulator, so the cap and the spec always agree; a QLong of 5000
                // gives 5000 in both.
                val duration2 = duration.value; val spec = AggregationSpec(); spec.consentHandler = consentHandler; spec.key = key; spec.predicate = predicateRule; spec.duration = duration2; ExpressionNode(DurationCapAccumulator(duration2), spec, blobFn, 0)
            }
            5 -> {
                // args[0] must evaluate to a Rule and args[2] to a Number; a boxed Int or Double
                // is accepted because only Number is required.
                require(args.size == 3); val consentHandler = compiler.consentHandler as ConsentHandler; val rule = compiler.evaluate(lookups, args[0]) as Rule; QueryCompiler.compileString(compiler, lookups, args[1]); val number = compiler.evaluate(lookups, args[2]) as Number
                // The rule appears twice in j and again as an ExpressionNode argument, and the
                // number is shared by the dispatcher and j.
                ExpressionNode(TaggedDispatcher(emptyList(), 17, number, false), j(rule, consentHandler, -1, number, rule), rule, 3)
            }
            6 -> {
                // resolveArgs is given 4 and QLong(1L); exactly four resolved entries are then
                // required, with entries 2 and 3 evaluated as separate Numbers.
                val resolvedArgs = QueryCompiler.resolveArgs(compiler, args, 4, QLong(1L)); require(resolvedArgs.size == 4); val consentHandler = compiler.consentHandler as ConsentHandler; val rule = compiler.evaluate(lookups, resolvedArgs[0]) as Rule; QueryCompiler.compileString(compiler, lookups, resolvedArgs[1]); val secondsNumber = compiler.evaluate(lookups, resolvedArgs[2]) as Number; val millisNumber = compiler.evaluate(lookups, resolvedArgs[3]) as Number
                // millisNumber appears only in j, while secondsNumber goes to both DispatchHolder
                // and j.
                ExpressionNode(DispatchHolder(emptyList(), secondsNumber), j(rule, consentHandler, millisNumber, secondsNumber, rule), rule, 4)
            }
            // The TransformerFactory is configured with a field list, a PredicateFunction and a
            // numeric constant, then applied directly to the evaluated rule; the output is cast
            // back to Rule.
            7 -> { require(args.size == 1); TransformerFactory(compiler.consentHandler as ConsentHandler, PredicateFunction.SESSION_SCOPE, listOf("session_id"), 1800000).invoke(compiler.evaluate(lookups, args[0]) as Rule) as Rule }
            // Same shape as case 7, but with a different PredicateFunction, field name and
            // constant.
            8 -> { require(args.size == 1); TransformerFactory(compiler.consentHandler as ConsentHandler, PredicateFunction.RETURN_NULL, listOf("view_id"), 300000).invoke(compiler.evaluate(lookups, args[0]) as Rule) as Rule }
            9 -> {
                // After resolving to four entries with i: entry 0 is a key, entry 1 a predicate
                // over property objects, entry 2 a compiled list, and entry 3 a predicate over any
                // value.
                val resolvedArgs = QueryCompiler.resolveArgs(compiler, args, 4, i); require(resolvedArgs.size == 4); val consentHandler2 = compiler.consentHandler as ConsentHandler; val key2 = QueryCompiler.compileString(compiler, lookups, resolvedArgs[0]); val predicateRule2 = ToStringHelper.requireFunction(compiler, lookups, resolvedArgs[1], "null cannot be cast to non-null type kotlin.Function1<com.welredor.queryengine.PropertyObject<P of com.welredor.queryengine.interpreter.Interpreter>?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.PropertyObjectPredicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>; val listItems2 = QueryCompiler.compileList(lookups, resolvedArgs[2]); val blobFn2 = ToStringHelper.requireFunction(compiler, lookups, resolvedArgs[3], "null cannot be cast to non-null type kotlin.Function1<kotlin.Any?, kotlin.Boolean>{ com.welredor.queryengine.interpreter.InterpreterKt.GeneralPredicate }", 1) as Function1<Any?, Any?>
                // The four pieces from the line above are split between ConsentKeyMatcher, which
                // takes the key, predicate and list, and ExpressionNode, which takes the last
                // predicate with AggregateOperation(6).
                ExpressionNode(AggregateOperation(6), ConsentKeyMatcher(consentHandler2, key2, predicateRule2, listItems2, 8), blobFn2, 5)
            }
            10 -> {
                // Entry 0 is compiled as a list, and entries 1 and 2 both become predicates. They
                // are passed in argument order after the resolver and list, with trailing flag 0.
                val resolvedArgs2 = QueryCompiler.resolveArgs(compiler, args, 3, t); require(resolvedArgs2.size == 3); ListFilterPredicate(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, resolvedArgs2[0]), ToStringHelper.requireFunction(compiler, lookups, resolvedArgs2[1], "null cannot be cast to non-null type kotlin.Function1<P of com.welredor.queryengine.interpreter.Interpreter?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.Predicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>, ToStringHelper.requireFunction(compiler, lookups, resolvedArgs2[2], "null cannot be cast to non-null type kotlin.Function1<P of com.welredor.queryengine.interpreter.Interpreter?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.Predicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>, 0)
            }
            // The single argument must evaluate to a String and is paired with
            // AggregateOperation(3) and AggregateOperation(2).
            11 -> { require(args.size == 1); CombinatorNode(AggregateOperation(3), AggregateOperation(2), compiler.consentHandler as ConsentHandler, compiler.evaluate(lookups, args[0]) as String, 2) }
            12 -> {
                // Argument order matters: two Strings, then a Boolean, then a String. For example,
                // passing a string where the Boolean is expected fails the cast at args[2].
                require(args.size == 4); val consentHandler3 = compiler.consentHandler as ConsentHandler; val providerId = compiler.evaluate(lookups, args[0]) as String; val segmentId = compiler.evaluate(lookups, args[1]) as String; val defaultValue = compiler.evaluate(lookups, args[2]) as Boolean; val fallbackVariationId = compiler.evaluate(lookups, args[3]) as String
                FlagCondition(AggregateOperation(9), AggregateOperation(8), consentHandler3, providerId, segmentId, defaultValue, fallbackVariationId)
            }
            13 -> {
                // Builds the same FlagCondition construction as case 12, with identical argument
                // order and casts.
                require(args.size == 4); val consentHandler4 = compiler.consentHandler as ConsentHandler; val providerId2 = compiler.evaluate(lookups, args[0]) as String; val segmentId2 = compiler.evaluate(lookups, args[1]) as String; val defaultValue2 = compiler.evaluate(lookups, args[2]) as Boolean; val fallbackVariationId2 = compiler.evaluate(lookups, args[3]) as String
                FlagCondition(AggregateOperation(9), AggregateOperation(8), consentHandler4, providerId2, segmentId2, defaultValue2, fallbackVariationId2)
            }
            // args[0] gives the model id string, and args[1] must be a function usable as a
            // predicate over a nullable Double.
            14 -> { require(args.size == 2); val consentHandler = compiler.consentHandler as ConsentHandler; val modelId = compiler.evaluate(lookups, args[0]) as String; ScoreNode(AggregateOperation(5), AggregateOperation(4), ToStringHelper.requireFunction(compiler, lookups, args[1], "null cannot be cast to non-null type kotlin.Function1<kotlin.Double?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.Predicate<kotlin.Double> }", 1) as Function1<Any?, Any?>, consentHandler, modelId, 0) }
            15 -> {
                // stepSize is the ceiling of the ratio of entries 1 and 2, for example 250 and 100
                // give ceil(2.5) = 3.0. If entry 2 evaluates to 0, the Double division yields
                // Infinity, and ceil leaves it as Infinity.
                val resolvedArgs3 = QueryCompiler.resolveArgs(compiler, args, 3, QLong(100L)); require(resolvedArgs3.size == 3); val rule2 = compiler.evaluate(lookups, resolvedArgs3[0]) as Rule; val windowSize = compiler.evaluate(lookups, resolvedArgs3[1]) as Number; val windowSize2 = compiler.evaluate(lookups, resolvedArgs3[2]) as Number; val stepSize = ceil(windowSize.toDouble() / windowSize2.toDouble())
                // The accumulator starts from Long.MIN_VALUE with an empty map, and the window
                // size and step are each passed twice to WindowedAggregation.
                ExpressionNode(TimeWindowAccumulator(TimeWindowMonoidState(Long.MIN_VALUE, emptyMap()), 17, rule2, false), WindowedAggregation(rule2, compiler.consentHandler as ConsentHandler, windowSize, stepSize, windowSize, stepSize, rule2), rule2, 7)
            }
            16 -> {
                // Both arguments must be Rules; the pair holds the identity of each rule's
                // descriptor, in argument order.
                require(args.size == 2); val rule3 = compiler.evaluate(lookups, args[0]) as Rule; val rule4 = compiler.evaluate(lookups, args[1]) as Rule; val pair = Pair(rule3.descriptor.identity(), rule4.descriptor.identity())
                // The trailing 0 in PairCombiner and PairNode and the 1 in CombinatorNode are what
                // distinguish this case from case 17.
                CombinatorNode(PairCombiner(pair, rule3, rule4, 0), PairNode(compiler.consentHandler as ConsentHandler, rule3, rule4, rule3, rule4, 0), rule3, rule4, 1)
            }
            17 -> {
                require(args.size == 2); val rule5 = compiler.evaluate(lookups, args[0]) as Rule; val rule6 = compiler.evaluate(lookups, args[1]) as Rule; val pair = Pair(rule5.descriptor.identity(), rule6.descriptor.identity())
                // Same inputs as case 16, with 1 passed to PairCombiner and PairNode and 4 to
                // CombinatorNode.
                CombinatorNode(PairCombiner(pair, rule5, rule6, 1), PairNode(compiler.consentHandler as ConsentHandler, rule5, rule6, rule5, rule6, 1), rule5, rule6, 4)
            }
            // Accepts two or more arguments, each evaluated to a Rule in order into a list
            // presized to args.size. ListTransform mode 0 is the only difference from case 19.
            18 -> { require(args.size >= 2); val consentHandler = compiler.consentHandler as ConsentHandler; consentHandler.createFlowPair(ArrayList<Rule>(args.size).apply { for (arg in args) add(compiler.evaluate(lookups, arg) as Rule) }, ListTransform(consentHandler, 0)) }
            // Identical to case 18 except that ListTransform receives 1.
            19 -> { require(args.size >= 2); val consentHandler = compiler.consentHandler as ConsentHandler; consentHandler.createFlowPair(ArrayList<Rule>(args.size).apply { for (arg in args) add(compiler.evaluate(lookups, arg) as Rule) }, ListTransform(consentHandler, 1)) }
            20 -> {
                // The third argument must be a function taking a Number; the two rules give a
                // descriptor identity pair in the same way as case 16.
                require(args.size == 3); val rule7 = compiler.evaluate(lookups, args[0]) as Rule; val rule8 = compiler.evaluate(lookups, args[1]) as Rule; val numberFn = ToStringHelper.requireFunction(compiler, lookups, args[2], "null cannot be cast to non-null type kotlin.Function1<kotlin.Number, kotlin.Any>", 1) as Function1<Any?, Any?>; val pair2 = Pair(rule7.descriptor.identity(), rule8.descriptor.identity())
                // The inner QueryCompiler built with 19 receives the identity pair and both rules,
                // while PairNode receives mode 2.
                ScoreNode(QueryCompiler(19, pair2, rule7, rule8, false), PairNode(compiler.consentHandler as ConsentHandler, rule7, rule8, rule7, rule8, 2), numberFn, rule7, rule8, 1)
            }
            21 -> {
                // After resolving to three entries with t, entry 1 becomes a function of an Int
                // and entry 2 a predicate. Note that they are passed to ListFilterPredicate in the
                // opposite order.
                val resolvedArgs4 = QueryCompiler.resolveArgs(compiler, args, 3, t); require(resolvedArgs4.size == 3); val resolver = compiler.resolver as PathValueResolver; val listItems4 = QueryCompiler.compileList(lookups, resolvedArgs4[0]); val indexFn = ToStringHelper.requireFunction(compiler, lookups, resolvedArgs4[1], "null cannot be cast to non-null type kotlin.Function1<kotlin.Int, kotlin.Any>", 1) as Function1<Any?, Any?>; val predicate = ToStringHelper.requireFunction(compiler, lookups, resolvedArgs4[2], "null cannot be cast to non-null type kotlin.Function1<P of com.welredor.queryengine.interpreter.Interpreter?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.Predicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>
                // The list comes before the resolver here, which selects a different constructor
                // from the one used in case 10.
                ListFilterPredicate(listItems4, resolver, predicate, indexFn)
            }
            22 -> {
                // The layout matches case 9, except that entry 3 must be a function taking a
                // Number rather than a general predicate.
                val resolvedArgs5 = QueryCompiler.resolveArgs(compiler, args, 4, i); require(resolvedArgs5.size == 4); val consentHandler5 = compiler.consentHandler as ConsentHandler; val key3 = QueryCompiler.compileString(compiler, lookups, resolvedArgs5[0]); val predicateRule3 = ToStringHelper.requireFunction(compiler, lookups, resolvedArgs5[1], "null cannot be cast to non-null type kotlin.Function1<com.welredor.queryengine.PropertyObject<P of com.welredor.queryengine.interpreter.Interpreter>?, kotlin.Boolean>{ com.welredor.queryengine.queries.PredicatesKt.PropertyObjectPredicate<P of com.welredor.queryengine.interpreter.Interpreter> }", 1) as Function1<Any?, Any?>; val listItems3 = QueryCompiler.compileList(lookups, resolvedArgs5[2]); val blobFn3 = ToStringHelper.requireFunction(compiler, lookups, resolvedArgs5[3], "null cannot be cast to non-null type kotlin.Function1<kotlin.Number, kotlin.Any>", 1) as Function1<Any?, Any?>
                // UserSession receives the key, predicate and list, while the number function goes
                // to ExpressionNode with AggregateOperation(7).
                ExpressionNode(AggregateOperation(7), UserSession(consentHandler5, key3, predicateRule3, listItems3), blobFn3, 6)
            }
            // args[1] is cast straight to QScalar without evaluation, so it must already be a
            // scalar literal.
            23 -> { require(args.size == 2); PropertyListComparison(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, args[0]), args[1] as QScalar) }
            // Argument order is the function first, then the rule. The node reuses the evaluated
            // rule's own descriptor and operator.
            24 -> { require(args.size == 2); val booleanFn = ToStringHelper.requireFunction(compiler, lookups, args[0], "null cannot be cast to non-null type kotlin.Function1<kotlin.Boolean, kotlin.Any>", 1) as Function1<Any?, Any?>; val rule = compiler.evaluate(lookups, args[1]) as Rule; CombinatorNode(rule.descriptor, rule.operator, booleanFn, rule, 3) }
            // Wraps exactly the comparison built in case 23 inside FunctionAdapter with mode 0.
            25 -> { require(args.size == 2); FunctionAdapter(0, PropertyListComparison(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, args[0]), args[1] as QScalar)) }
            // The threshold is evaluated and must be a Number; it is combined with
            // GREATER_THAN_PRODUCT.
            26 -> { require(args.size == 2); ComparisonPredicate(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, args[0]), DoubleBinaryOp.GREATER_THAN_PRODUCT, compiler.evaluate(lookups, args[1]) as Number) }
            // Same as case 26 but with the GREATER_OR_EQUAL operation.
            27 -> { require(args.size == 2); ComparisonPredicate(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, args[0]), DoubleBinaryOp.GREATER_OR_EQUAL, compiler.evaluate(lookups, args[1]) as Number) }
            else -> { require(args.size == 2); ValueMatchPredicate(compiler.resolver as PathValueResolver, QueryCompiler.compileList(lookups, args[0]), compiler.evaluate(lookups, args[1]) as String, 1) }
        }
    }
}
