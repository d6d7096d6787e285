/*
 * Parses JSON into CRDTState trees, merges lists of Result values, and builds the group payloads
 * used for those trees. A JSON element is flattened into its leaves by parseExpression, and the
 * number and shape of the leaves choose the path. Leaves can become a cutoff through buildCutoff,
 * a string-keyed map through toMapState, or a value tuple through toValues. Operation strings are
 * parsed by parseOperations. Reducer instances read their kind to pick how two result lists merge
 * in mergeOperations and whether encode* builds a NumberGroup or a StringGroup.
 */
package net.sydalor.android.crdt

import com.welredor.queryengine.state.PrimitiveOperation.Op
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlin.math.pow

/**
 * Behaviour depends only on kind. The companion holds one shared instance per kind constant. Any
 * kind other than KIND_MIN and KIND_MAX takes the sum path in mergeOperations. Only KIND_FIRST
 * takes the numeric-key path when encoding.
 */
class Reducer(
    val kind: Int,
) : CommandMerger, ResultFactory {
    /**
     * KIND_MIN combines element values through MIN_REDUCER with base 0. KIND_MAX uses its own pick
     * rules in mergeMaxPicks. Every other kind, including KIND_FIRST and KIND_LAST, goes through
     * SUM_REDUCER with base 2, so the OperationCombiner codes are 0/1 for min and 2/3 for the
     * rest.
     */
    override fun mergeOperations(k: Operation, list0: List<Result>, list1: List<Result>): List<Result> {
        return when (kind) {
            KIND_MIN -> {
                val inner = MIN_REDUCER
                mergeWithReducer(inner, 0, k, list0, list1)
            }
            KIND_MAX -> {
                mergeMaxPicks(k, list0, list1)
            }
            else -> {
                val inner = SUM_REDUCER
                mergeWithReducer(inner, 2, k, list0, list1)
            }
        }
    }

    /**
     * AddOp and MulOp combine the lists element by element, and zip stops at the shorter list, so
     * extra trailing results are dropped. MinOp and MaxOp keep one whole input list, chosen by the
     * lexicographic order of compareLists. On a tie, list0 is kept.
     */
    private fun mergeWithReducer(
        reducer: Reducer,
        base: Int,
        k: Operation,
        list0: List<Result>,
        list1: List<Result>,
    ): List<Result> =
        when (k) {
            is AddOp -> list0.zip(list1).map { (a, b) ->
                combineValues(reducer, a, b, ValueCombiner(0, OperationCombiner(k, base + 0)))
            }
            is MulOp -> list0.zip(list1).map { (a, b) ->
                combineValues(reducer, a, b, ValueCombiner(0, OperationCombiner(k, base + 1)))
            }
            is MinOp ->
                if (compareLists(net.sydalor.android.e7.b(4), list0, list1) > 0) list1 else list0
            is MaxOp ->
                if (compareLists(net.sydalor.android.e7.b(3), list0, list1) < 0) list1 else list0
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * MinOp and MaxOp return list0 only when it wins strictly. Otherwise they return one
     * EmptyResult per element of list1; for example, equal lists give all EmptyResult.
     */
    private fun mergeMaxPicks(k: Operation, list0: List<Result>, list1: List<Result>): List<Result> {
        val nullOut = EmptyResult as Result
        when (k) {
            is MinOp ->
                return if (compareLists(net.sydalor.android.e7.b(3), list0, list1) >= 0) { List(list1.size) { nullOut } } else { list0 }
            is MaxOp ->
                return if (compareLists(net.sydalor.android.e7.b(3), list0, list1) <= 0) { List(list1.size) { nullOut } } else { list0 }
            is BoundedOp -> return list0.zip(list1).map { (a0, b0) ->
                val a1 = k.bound?.let { bound ->
                    if (a0.value() != null) {
                        // A present value is combined with the operation's bound through ye.s.z. A
                        // result without a value, or an operation without a bound, passes through
                        // as a0.
                        ValueResult(net.sydalor.android.ye.s.z(a0.value() as Comparable<Any>, bound))
                    } else {
                        a0
                    }
                } ?: a0
                // An element that does not compare above its counterpart from list1 becomes
                // EmptyResult, so only elements that compare strictly higher survive.
                if (net.sydalor.android.e7.b(3).compare(a1, b0) <= 0) {
                    nullOut
                } else {
                    a1
                }
            }
            else -> { throw NoWhenBranchMatchedException() }
        }
    }

    /**
     * A missing u2 returns u1 unchanged. A missing u1 gives null for KIND_MAX and u2 for every
     * other kind. Only when both are present is the combiner w called.
     */
    override fun mergeResults(u1: Result?, u2: Result?, w: ResultCombiner): Any? {
        return if (u2 == null) {
            u1
        } else if (u1 == null) {
            if (this.kind == KIND_MAX) { null } else { u2 }
        } else {
            w.invoke(u1, u2)
        }
    }

    /**
     * In every encode method, c is the count taken from a group command, and limit is the key
     * passed in by applyGroupCommand. KIND_FIRST expects a NumericValue limit and keeps only
     * numeric map keys. Any other kind expects a String limit and keeps all keys.
     */
    override fun encodeIndexed (c: Int, limit: Any?, map: JsonObject): Payload =
        when (this.kind) {
            KIND_FIRST -> NumberGroup(CountLimit(c, limit as NumericValue, numericKeys(map.mapValues { (_, v) -> parseExpression(v) } as LinkedHashMap<String, CRDTState>)))
            else -> StringGroup(CountLimit(c, limit as String, map.mapValues { (_, v) -> parseExpression(v) }))
        }

    override fun encodeKeyed (c: Int, limit: Any?, map: JsonObject): Payload =
        when (this.kind) {
            KIND_FIRST -> NumberGroup(UniqueLimit(c, limit as NumericValue, numericKeys(map.mapValues { (_, v) -> parseExpression(v) } as LinkedHashMap<String, CRDTState>)))
            else -> StringGroup(UniqueLimit(c, limit as String, map.mapValues { (_, v) -> parseExpression(v) }))
        }

    override fun encodeUnkeyed (limit: Any?, map: JsonObject): Payload =
        when (this.kind) {
            KIND_FIRST -> NumberGroup(WindowedLimit(limit as NumericValue, numericKeys(map.mapValues { (_, v) -> parseExpression(v) } as LinkedHashMap<String, CRDTState>)))
            else -> StringGroup(WindowedLimit(limit as String, map.mapValues { (_, v) -> parseExpression(v) }))
        }

    companion object {
        private val KIND_MIN = 0
        private val KIND_MAX = 1
        private val KIND_SUM = 2
        private val KIND_FIRST = 4
        private val KIND_LAST = 5

        val MIN_REDUCER = Reducer(KIND_MIN)
        val MAX_REDUCER = Reducer(KIND_MAX)
        val SUM_REDUCER = Reducer(KIND_SUM)
        val FIRST_REDUCER = Reducer(KIND_FIRST)
        val LAST_REDUCER = Reducer(KIND_LAST)

        /**
         * The first character of cutoff selects the encoding, and any digits after it give the
         * count. For example, "u12" calls encodeKeyed with 12, and a bare "x" calls encodeIndexed
         * with 1. The key k is passed on as the limit.
         */
        fun applyGroupCommand(
            k: Comparable<*>,
            list: List<Operation>,
            cutoff: String,
            payload: JsonObject,
            reducer: ResultFactory,
        ): StateNode<Payload> {
            val chars =
                when {
                    cutoff.isEmpty() -> emptyList()
                    cutoff.length == 1 -> listOf(cutoff[0])
                    else -> cutoff.toList()
                }
            // With an empty cutoff, chars is empty and first() throws NoSuchElementException.
            val head = chars.first()
            val digitChars = chars.drop(1)
            val limit = if (digitChars.isNotEmpty()) digitChars.joinToString("").toInt() else 1
            return when {
                // 'w' is accepted only on its own. "w3" falls to the IllegalArgumentException
                // branch, matching isGroupCommand.
                head == 'w' && digitChars.isEmpty() -> StateNode(list, reducer.encodeUnkeyed(k, payload))
                head == 'u' -> StateNode(list, reducer.encodeKeyed(limit, k, payload))
                head == 'x' -> StateNode(list, reducer.encodeIndexed(limit, k, payload))
                else -> throw IllegalArgumentException("invalid group command")
            }
        }

        fun combineValues(
            with: CommandMerger,
            u1: Result,
            u2: Result,
            n: (Any, Any) -> Result,
        ): Result {
            // The special rules apply only when with is the MAX_REDUCER instance itself. Reducer
            // declares no equals, so == is identity, and a separately built Reducer(KIND_MAX)
            // takes the general rules. mergeWithReducer passes only MIN_REDUCER or SUM_REDUCER.
            // Under MAX, the larger error wins, and a smaller one becomes EmptyResult. Equal
            // errors fall through to the joined-error branch.
            return if (with == MAX_REDUCER && u1 is ErrorResult && u2 is ErrorResult && u1.error.compareTo(u2.error) > 0) {
                u1
            } else if (with == MAX_REDUCER && u1 is ErrorResult && u2 is ErrorResult && u1.error.compareTo(u2.error) < 0) {
                EmptyResult
            } else if (with == MAX_REDUCER && u2 is EmptyResult) {
                u1
            } else if (with == MAX_REDUCER && u1 is EmptyResult) {
                EmptyResult
            } else when (u1) {
                is ValueResult -> when (u2) {
                    is ValueResult -> n(u1.payload, u2.payload)
                    is EmptyResult -> u1
                    is ErrorResult -> u2
                }
                is EmptyResult -> u2
                is ErrorResult -> when (u2) {
                    is ErrorResult -> ErrorResult(net.sydalor.android.ye.s.y(u1.error, u2.error) as String)
                    else -> u1
                }
            }
        }

        /**
         * Only non-array elements count, and an empty array counts 0; for example, [[1,2],[],3]
         * gives 3. parseExpression uses the count to size the leaf list.
         */
        fun countLeaves(b: JsonElement): Int =
            when (b) {
                is JsonArray -> b.sumOf { countLeaves(it) }
                else -> 1
            }

        /**
         * Appends leaves depth-first in document order, so [[1,2],3] and [1,[2,3]] both yield 1,
         * 2, 3.
         */
        fun collectLeaves(
            result: ArrayList<JsonElement>,
            b: JsonElement,
        ) {
            when (b) {
                is JsonArray -> b.forEach { collectLeaves(result, it) }
                else -> result.add(b)
            }
        }

        /**
         * The bound's JSON type picks the factory. Null uses the bf.d wrapper, a string uses mode
         * 0 with the raw text, and any other primitive uses mode 1 with the value from
         * parseNumber. Objects and arrays become an ErrorResult instead.
         */
        fun buildCutoff(
            operations: List<Operation>?,
            cutoff: String,
            bound: JsonElement,
            payload: JsonObject,
        ): Result {
            val wrapEmpty = net.sydalor.android.bf.d(operations, 6, cutoff, payload)
            val wrapString = CutoffFactory(operations, cutoff, payload, 0)
            val wrapInt = CutoffFactory(operations, cutoff, payload, 1)
            return when (bound) {
                is JsonNull -> wrapEmpty.invoke()
                is JsonObject -> ErrorResult("{bad cutoff}")
                is JsonArray -> ErrorResult("{bad cutoff}")
                is JsonPrimitive -> if (bound.isString) wrapString.invoke(bound.content) else wrapInt.invoke(parseNumber(bound.content))
            } as Result
        }

        /**
         * The string must be exactly "w", or 'u' or 'x' followed only by digits. For example,
         * "x12" and a bare "u" pass, while "w1" and "u1a" fail.
         */
        fun isGroupCommand(b: JsonElement): Boolean {
            if (b !is JsonPrimitive || !b.isString) return false
            val s = b.content
            if (s.isEmpty()) return false
            if (s == "w") return true
            if (s[0] == 'u' || s[0] == 'x') return s.drop(1).all { c -> c.isDigit() }
            return false
        }

        /**
         * No string is both an operation key and a group command. parseOperations returns null on
         * a leading 'w', 'u' or 'x'.
         */
        fun isOperationKey(b: JsonElement): Boolean = b is JsonPrimitive && b.isString && parseOperations(b.content) != null

        fun parseNumber(s: String): NumericValue = net.sydalor.android.qt0.w.a0(s)?.let { NInt(it) } ?: NFloat(s.toDouble())

        // 'b' starts a numeric argument, 'p', 'm', 'n' and 'v' append an operation,
        // and a digit right after an operation is passed to that operation's offsetBy
        fun parseOperations(s: String): ArrayList<Operation>? {
            // Any other character makes the whole string invalid and returns null. This includes a
            // digit that follows neither 'b' nor an operation, a second offset digit, and a '.'
            // that is not inside an integer argument. For example, "b12.5p3" gives AddOp(0, 12.5,
            // 1) offset by '3', while "5p", "b.5" and "pa" return null.
            val parts = ArrayList<Operation>(s.length)
            var computing = false
            var building: NumericValue? = null
            var consuming = false
            var fraction = 0
            for (c in s) {
                if (c.isDigit() && computing) {
                    val prev = parts.removeLast()
                    parts.add(prev.offsetBy(net.sydalor.android.ix0.b.v(c)))
                    computing = false
                } else if (c == '.' && building is NInt) {
                    building = NFloat(building.value.toDouble())
                    fraction = 0
                } else if (c.isDigit() && consuming) {
                    building =
                        when (val prev = building) {
                            is NInt -> NInt(prev.value * 10 + net.sydalor.android.ix0.b.v(c))
                            is NFloat -> NFloat(prev.value + net.sydalor.android.ix0.b.v(c) / 10.0.pow(fraction + 1))
                            // fraction counts digits since 'b' or since the dot. It resets to 0 at
                            // the dot, so the first digit after the dot is scaled by 10^-1: in
                            // "b12.5", 5 adds 0.5 to 12.0.
                            null -> NInt(net.sydalor.android.ix0.b.v(c).toLong())
                        }
                    ++fraction
                } else {
                    computing = true
                    if (c == 'b') {
                        consuming = true
                        building = null
                        computing = false
                        fraction = 0
                    } else {
                        val ch = c
                        val op =
                            when (ch) {
                                'p' -> Op.ADD
                                'm' -> Op.MUL
                                'n' -> Op.MIN
                                'v' -> Op.MAX
                                else -> null
                            } ?: return null
                        // Only AddOp and MulOp use the built argument. MinOp and MaxOp discard it,
                        // and the reset below clears it either way.
                        when (op) {
                            Op.ADD -> parts.add(AddOp(0, building, 1))
                            Op.MUL -> parts.add(MulOp(1, building))
                            Op.MIN -> parts.add(MinOp(1))
                            Op.MAX -> parts.add(MaxOp(1))
                        }
                        building = null
                        consuming = false
                    }
                }
            }
            // An empty string, or one holding only an argument such as "b5", yields no operations
            // and returns null.
            return parts.takeIf { it.isNotEmpty() }
        }

        /**
         * Numbers become ValueResult, and null becomes EmptyResult. Strings and booleans become an
         * ErrorResult holding their text, and nested objects or arrays become an ErrorResult with
         * a placeholder.
         */
        fun toValues(jsonList: List<JsonElement>): Tuple =
            Tuple(
                jsonList.map { n ->
                    when (n) {
                        is JsonNull -> EmptyResult
                        is JsonObject -> ErrorResult("{object}")
                        is JsonArray -> ErrorResult("{Array}")
                        is JsonPrimitive -> if (n.isString || n.booleanOrNull != null) ErrorResult(n.content) else ValueResult(parseNumber(n.content))
                    }
                } as List<Result>,
            )

        fun toMapState(c: JsonObject): StringGroup {
            // Each value is parsed recursively through parseExpression. The HashMap does not keep
            // the JSON key order.
            val map = HashMap<String, CRDTState>(c.size, 1.0F)
            c.forEach { key, value -> map[key] = parseExpression(value) }
            return StringGroup(UnboundedLimit(map))
        }

        // Keys made of digits and dots become numbers; all other keys are dropped
        fun numericKeys(map: LinkedHashMap<String, CRDTState>): HashMap<NumericValue, CRDTState> {
            val out = HashMap<NumericValue, CRDTState>(map.size, 1.0F)
            for ((key, value) in map) {
                // The check accepts strings such as "1.2.3" that still go on to the parsing step.
                if (!key.all { it == '.' || it.isDigit() }) continue
                out[net.sydalor.android.qt0.w.a0(key)?.let { NInt(it) } ?: NFloat(key.toDouble())] = value
            }
            return out
        }

        // Leaf layouts: [operations, group command, bound, object], [group command, bound, object],
        // [object], [operations, object], [operations, values...] and [values...]
        fun parseExpression(b: JsonElement): CRDTState =
            when (b) {
                is JsonNull -> CRDTState(EmptyResult)
                else -> {
                    // Arrays are flattened before any layout is tested, so [["p",1],[2]] is read
                    // exactly like ["p",1,2].
                    val leaves = ArrayList<JsonElement>(countLeaves(b))
                    collectLeaves(leaves, b)
                    CRDTState(
                        if (leaves.isEmpty()) {
                            // Layouts are tried in this order, and a list that fails a stricter
                            // test falls to later ones. For example, ["pm",3,4] has three leaves
                            // but no group command, so it becomes operations with the values 3 and
                            // 4.
                            EmptyResult
                        } else if (leaves.size == 4 && isOperationKey(leaves[0]) && isGroupCommand(leaves[1]) && leaves[3] is JsonObject) {
                            buildCutoff(
                                operations = (leaves[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseOperations(it.content) },
                                cutoff = net.sydalor.android.yu0.i.d(leaves[1]).content,
                                bound = leaves[2],
                                payload = leaves[3] as JsonObject,
                            )
                        } else if (leaves.size == 3 && isGroupCommand(leaves[0]) && leaves[2] is JsonObject) {
                            buildCutoff(
                                operations = null,
                                cutoff = net.sydalor.android.yu0.i.d(leaves[0]).content,
                                bound = leaves[1],
                                payload = leaves[2] as JsonObject,
                            )
                        } else if (leaves.size == 1 && leaves[0] is JsonObject) {
                            // A bare object, or one wrapped in any nesting of arrays, becomes an
                            // operation-less map state.
                            ValueResult(StateNode(null, toMapState(leaves[0] as JsonObject)))
                        } else if (leaves.size == 2 && isOperationKey(leaves[0]) && leaves[1] is JsonObject) {
                            val operations =
                                (leaves[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseOperations(it.content) }
                            ValueResult(StateNode(operations, toMapState(leaves[1] as JsonObject)))
                        } else if (leaves.size > 1 && isOperationKey(leaves[0])) {
                            // This branch needs at least two leaves. A lone operation string such
                            // as "p" reaches the final branch and becomes an ErrorResult value.
                            val operations =
                                (leaves[0] as? JsonPrimitive)?.takeIf { it.isString }?.let { parseOperations(it.content) }
                            val values = toValues(leaves.drop(1))
                            ValueResult(StateNode(operations, values))
                        } else {
                            val values = toValues(leaves)
                            ValueResult(
                                StateNode(
                                    null,
                                    values,
                                ),
                            )
                        },
                    )
                }
            }

        /**
         * Compares element by element and returns the first non-zero result. When one list is a
         * prefix of the other, the shorter one is smaller: [1,2] against [1,2,3] gives -1. The
         * same list instance gives 0 without any comparisons.
         */
        private fun compareLists(with: Comparator<in Result>, xs: List<Result>, ys: List<Result>): Int {
            var listA = xs
            var listB = ys
            if (listA === listB) return 0
            while (listA.isNotEmpty()) {
                if (listB.isEmpty()) return 1
                val cmp = with.compare(listA.first(), listB.first())
                if (cmp != 0) return cmp
                listA = listA.drop(1)
                listB = listB.drop(1)
            }
            return if (listB.isEmpty()) 0 else -1
        }
    }
}
