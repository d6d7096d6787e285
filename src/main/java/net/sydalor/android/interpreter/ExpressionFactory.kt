/*
 * Turns one operator call into a query building block: the operator number fixed at construction
 * picks a branch, and each call checks the argument count, evaluates the argument nodes through
 * the interpreter and passes the results to a builder on `functionFactory`, or on
 * `propertyFactory` for any unlisted number. Arguments are evaluated left to right, so their side
 * effects and failures happen in argument order. Opcode 28 is the only branch that keeps state
 * between calls: it reads and fills the cache held in `lookups.subExpressions`, so results are
 * shared by every call that receives the same `Lookups`.
 */
package net.sydalor.android.interpreter

import net.sydalor.android.bridge.Interpreter
import net.sydalor.android.queryengine.PredicateChain

/**
 * Builds the query function for one operator, selected by [opcode], from the operator's arguments.
 */
class ExpressionFactory<P, A>(
    private val interpreter: Interpreter<P, A>,
    private val opcode: Int
) : Function3<Lookups, @ParameterName(name = "prefix") String, List<QValue>, Any> {

    /**
     * The `when` is an expression, so each branch's last value is the result. A failed `require`
     * throws IllegalArgumentException before any argument is evaluated. Any opcode outside 0 to 28
     * reaches the final `else` branch rather than being rejected.
     */
    override fun invoke(
        lookups: Lookups,
        prefix: String,
        args: List<QValue>
    ): Any = when (opcode) {
        // Opcodes 0 and 1 build the same `PredicateChain` from an evaluated list and differ only
        // in the boolean flag. The list cast is unchecked because of erasure: only "is a List" is
        // verified here, and a wrong element type fails later, when the chain calls it.
        0 -> {
            require(args.size == 1)
            PredicateChain(this.interpreter.evaluate(lookups, args[0]) as List<(Any?) -> Boolean>, true)
        }
        1 -> {
            require(args.size == 1)
            PredicateChain(this.interpreter.evaluate(lookups, args[0]) as List<(Any?) -> Boolean>, false)
        }
        2 -> {
            require(args.size == 1)
            // A null evaluation result fails the non-null cast before the type switch is reached.
            val value = this.interpreter.evaluate(lookups, args[0]) as Any
            // The branch is chosen by the runtime type of the value. For example, `3` matches
            // `Number`, `"abc"` matches `String` and `true` matches `Boolean`. A list or map falls
            // through to `else` and throws.
            val predicate = when (value) {
                is String -> this.interpreter.functionFactory.stringValuePredicate(value)
                is Number -> this.interpreter.functionFactory.numberValuePredicate(value)
                is Boolean -> this.interpreter.functionFactory.booleanValuePredicate(value)
                else -> throw IllegalArgumentException("invalid property type $value")
            }
            this.interpreter.functionFactory.constraintCallback(predicate)
        }
        3 -> {
            require(args.size == 2)
            val path = this.interpreter.evaluateList(lookups, args[0])
            // The second argument is cast, not evaluated, so it must already be a scalar literal
            // node. Any other node type throws ClassCastException here.
            val qScalar: QScalar = args[1] as QScalar
            // This `when` has no `else`, so it compiles only because these five cases cover every
            // `QScalar` subtype. A new subtype would have to be added here. Each scalar kind
            // selects a different builder, and null is rejected because it has no builder.
            val gp = when (qScalar) {
                is QBoolean -> {
                    this.interpreter.functionFactory.equalityPredicate(qScalar)
                }
                is QDouble -> {
                    this.interpreter.functionFactory.numberOrderPredicate(qScalar)
                }
                is QLong -> {
                    this.interpreter.functionFactory.numberRangePredicate(qScalar)
                }
                is QString -> {
                    this.interpreter.functionFactory.valueEqualsPredicate(qScalar)
                }
                is QNull -> {
                    throw IllegalArgumentException("invalid property type when comparing properties [$qScalar]")
                }
            }
            this.interpreter.functionFactory.valueMatchFunction(
                path,
                gp
            )
        }
        // Opcodes 4, 7 and 8 skip the count check and read only `args[0]`. An empty list throws
        // IndexOutOfBoundsException, and extra arguments are ignored.
        4 -> {
            this.interpreter.functionFactory.stringContainsPredicate(
                this.interpreter.evaluateString(
                    lookups,
                    args[0]
                )
            )
        }
        5 -> {
            // The `require` on the next line accepts only a list of exactly four, whatever
            // `unpackArgs` returns. The four entries are then used by position: two lists, then
            // two functions.
            val argList = this.interpreter.unpackArgs(args, 4, QConstants.DEFAULT_ARGUMENT)
            require(argList.size == 4)
            val f0 = this.interpreter.evaluateList(lookups, argList[0])
            val f1 = this.interpreter.evaluateList(lookups, argList[1])
            // Casts to function types check only that the value is a one-argument function.
            // Parameter and return types are erased and are checked only when the function is
            // called.
            val f2 = this.interpreter.evaluate(lookups, argList[2]) as (Double) -> Any
            val f3 = this.interpreter.evaluate(lookups, argList[3]) as (Any?) -> Boolean
            this.interpreter.functionFactory.weightedSumFunction(
                f0,
                f1,
                f2,
                f3
            )
        }
        // Opcodes 6, 9 and 11 share one shape: a path list from `args[0]` and a string from
        // `args[1]`. They differ only in which builder is used.
        6 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathStringContainsPredicate(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluateString(
                    lookups,
                    args[1]
                )
            )
        }
        7 -> {
            this.interpreter.functionFactory.stringContainsRegexPredicate(
                this.interpreter.evaluateString(
                    lookups,
                    args[0]
                )
            )
        }
        8 -> {
            this.interpreter.functionFactory.stringEqualsPredicate(
                this.interpreter.evaluateString(
                    lookups,
                    args[0]
                )
            )
        }
        9 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathStringContainsRegexPredicate(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluateString(
                    lookups,
                    args[1]
                )
            )
        }
        10 -> {
            require(args.size == 2)
            val path = this.interpreter.evaluateList(
                lookups,
                args[0]
            )
            // The string predicate is built after the path is evaluated and is then wrapped by
            // `pathElementPredicate`. Opcode 12 repeats this pattern with the case-insensitive
            // builder.
            val stringPredicate = this.interpreter.functionFactory.stringElementEqualsPredicate(
                this.interpreter.evaluateString(
                    lookups,
                    args[1]
                )
            )
            this.interpreter.functionFactory.pathElementPredicate(
                path,
                stringPredicate
            )
        }
        11 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathStringContainsCaseInsensitivePredicate(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluateString(
                    lookups,
                    args[1]
                )
            )
        }
        12 -> {
            require(args.size == 2)
            val path = this.interpreter.evaluateList(
                lookups,
                args[0]
            )
            val stringPredicate = this.interpreter.functionFactory.stringEqualsCaseInsensitivePredicate(
                this.interpreter.evaluateString(
                    lookups,
                    args[1]
                )
            )
            this.interpreter.functionFactory.pathElementPredicate(
                path,
                stringPredicate
            )
        }
        // Both bounds must evaluate to a `Number`. They are passed in argument order, first
        // `args[0]`, then `args[1]`.
        13 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.numberBetweenComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number,
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        // Opcodes 14 to 26, except 16, come in pairs. The first of each pair takes one number; the
        // second takes a path list plus a number and calls the builder of the same name with a
        // `path` prefix. The pairs are 14/15, 17/18, 19/20, 21/22, 23/24 and 25/26.
        14 -> {
            require(args.size == 1)
            this.interpreter.functionFactory.greaterThanNumberComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number
            )
        }
        15 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathGreaterThanNumberComparison(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        16 -> {
            val argList = this.interpreter.unpackArgs(args, 3, QConstants.DEFAULT_ARGUMENT)
            require(argList.size == 3)
            val f0 = this.interpreter.evaluateList(lookups, argList[0])
            // Unlike the other branches, these predicates are typed on `P`, the interpreter's
            // first type parameter. Because of erasure, that type is still checked only when the
            // predicates run.
            val f1 = this.interpreter.evaluate(lookups, argList[1]) as (P?) -> Boolean
            val f2 = this.interpreter.evaluate(lookups, argList[2]) as (P?) -> Boolean
            this.interpreter.functionFactory.listFilterPredicate(f0, f1, f2)
        }
        17 -> {
            require(args.size == 1)
            this.interpreter.functionFactory.greaterThanOrEqualToNumberComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number
            )
        }
        18 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathGreaterThanOrEqualToNumberComparison(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        19 -> {
            require(args.size == 1)
            this.interpreter.functionFactory.greaterThanDoubleComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number
            )
        }
        20 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathGreaterThanDoubleComparison(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        21 -> {
            require(args.size == 1)
            this.interpreter.functionFactory.lessThanNumberComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number
            )
        }
        22 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathLessThanNumberComparison(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        23 -> {
            require(args.size == 1)
            this.interpreter.functionFactory.lessThanOrEqualToNumberComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number
            )
        }
        24 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathLessThanOrEqualToNumberComparison(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        25 -> {
            require(args.size == 1)
            this.interpreter.functionFactory.lessThanDoubleComparison(
                this.interpreter.evaluate(
                    lookups,
                    args[0]
                ) as Number
            )
        }
        26 -> {
            require(args.size == 2)
            this.interpreter.functionFactory.pathLessThanDoubleComparison(
                this.interpreter.evaluateList(
                    lookups,
                    args[0]
                ),
                this.interpreter.evaluate(
                    lookups,
                    args[1]
                ) as Number
            )
        }
        27 -> {
            val argList = this.interpreter.unpackArgs(args, 4, QConstants.DEFAULT_ARGUMENT)
            require(argList.size == 4)
            val evaluateList = this.interpreter.evaluateList(lookups, argList[0])
            val evaluateList2 = this.interpreter.evaluateList(lookups, argList[1])
            // The local names are swapped relative to position: `argList[2]` goes into `f3` and
            // `argList[3]` into `f2`. They are still passed in position order, third then fourth,
            // just as in opcode 5.
            val f3 = this.interpreter.evaluate(lookups, argList[2]) as (Double) -> Any
            val f2 = this.interpreter.evaluate(lookups, argList[3]) as (Any?) -> Boolean
            this.interpreter.functionFactory.weightedMaxFunction(
                evaluateList,
                evaluateList2,
                f3,
                f2
            )
        }
        28 -> {
            require(args.size == 1)
            // Shared subexpressions are evaluated once per index and then served from the cache.
            val index = (args[0] as QLong).value.toInt()
            val subExpressions = lookups.subExpressions
            val cache = subExpressions.cache
            // Because a null result throws before it is stored, a null cache entry always means
            // "not yet computed". For example, the first call with index 2 evaluates
            // `expressions[2]` and stores it, and later calls with index 2 return that stored
            // value.
            var expression = cache[index]
            if (expression == null) {
                val node = subExpressions.expressions[index]
                // Only array and object nodes are accepted as subexpressions. Scalars and other
                // node kinds throw.
                expression = when (node) {
                    is QArray -> this.interpreter.evaluate(lookups, node)
                    is QObject -> this.interpreter.evaluate(lookups, node)
                    else -> throw IllegalArgumentException("Unexpected type in subexpression, got $node")
                }
                // This check guarantees that the cache never holds null, which keeps the miss test
                // above reliable.
                if (expression == null) {
                    throw IllegalArgumentException("Unexpected null when parsing subexpression")
                }
                cache[index] = expression
            }
            // This cast runs on both fresh and cached values. A cached value that is not a
            // one-argument function therefore throws ClassCastException on every call with that
            // index.
            expression as (Any?) -> Any?
        }
        else -> {
            // All four arguments are required and are evaluated in order: a name, a predicate, a
            // function over numbers and a number. They are passed to `propertyAggregate` in that
            // same order.
            require(args.size == 4)
            val name = this.interpreter.evaluateName(
                lookups,
                args[0]
            )
            val predicate = this.interpreter.evaluate(
                lookups,
                args[1]
            ) as (Any?) -> Boolean
            val function = this.interpreter.evaluate(
                lookups,
                args[2]
            ) as (Number) -> Any
            val number = this.interpreter.evaluate(
                lookups,
                args[3]
            ) as Number
            this.interpreter.propertyFactory.propertyAggregate(
                name,
                predicate,
                function,
                number
            )
        }
    }
}
