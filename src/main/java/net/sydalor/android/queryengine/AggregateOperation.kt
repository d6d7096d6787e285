/*
 * Folds values with a monoid chosen by an integer kind, and builds the query table for a project
 * definition. For each kind, combine and identity go together, so folding from identity() gives a
 * sum or a maximum. buildQueries parses each named query with a QueryInterpreter against lookups
 * built from the definition. Each parsed rule is wrapped in a Transition, and the resulting
 * name-to-transition map goes to a StateJoiner along with the metadata, the JSON helper and the
 * properties.
 */
package net.sydalor.android.queryengine

import com.lansano.otpublishers.headless.UI.fragment.e0
import net.sydalor.android.bridge.QueryInterpreter
import net.sydalor.android.command.CommandRunner
import net.sydalor.android.crdt.CRDTState
import net.sydalor.android.engine.LambdaDispatcher
import net.sydalor.android.gpp.ConsentHandler
import net.sydalor.android.interpreter.Lookups
import net.sydalor.android.interpreter.SubexpressionsLookup
import net.sydalor.android.json.JsonHelper

internal class AggregateOperation(private val kind: Int) : Monoid, Operator {

    override fun aggregate(state: CRDTState, context: EvalContext): Any {
        return when (kind) {
            2 -> Unit
            4 -> Unit
            else -> Unit
        }
    }

    /**
     * Kind 1 truncates both values to Long before adding, so combine(3, 4.5) gives 7L. Kind 6
     * keeps the larger value as a Double, and kind 7 adds as Doubles. A non-Number argument to
     * these kinds throws ClassCastException.
     */
    override fun combine(first: Any, second: Any): Any {
        return when (kind) {
            1 -> (first as Number).toLong() + (second as Number).toLong()
            3, 5 -> Unit
            6 -> Math.max((first as Number).toDouble(), (second as Number).toDouble())
            7 -> (first as Number).toDouble() + (second as Number).toDouble()
            else -> Unit
        }
    }

    /**
     * Each value is neutral for its kind's combine: 0L + x = x, max(-Infinity, x) = x and 0.0 + x
     * = x, so folding an empty list returns this value.
     */
    override fun identity(): Any {
        return when (kind) {
            1 -> 0L
            3, 5 -> Unit
            6 -> Double.NEGATIVE_INFINITY
            7 -> 0.0
            else -> Unit
        }
    }

    override fun update(command: CommandRunner, context: EvalContext): CRDTState? {
        return when (kind) {
            2 -> null
            4 -> null
            else -> null
        }
    }

    companion object {
        fun buildQueries(
            definition: ProjectDefinition,
            json: JsonHelper,
            primaryDispatcher: LambdaDispatcher,
            secondaryDispatcher: LambdaDispatcher
        ): StateJoiner {
            val interpreter = QueryInterpreter(json, primaryDispatcher, secondaryDispatcher)
            val definitions = definition.queryDefinitions
            // Missing functions or subexpressions become empty collections, so Lookups never
            // receives null for them.
            val lookups = Lookups(
                definitions.events,
                definitions.properties,
                definitions.keys,
                definitions.functions ?: emptyList(),
                definitions.subexpressions?.let { SubexpressionsLookup(it, LinkedHashMap()) } ?: SubexpressionsLookup(
                    emptyList(),
                    LinkedHashMap()
                )
            )
            val queryMap = definitions.queries
            val queries = ArrayList<Pair<String, Transition>>()
            for ((key, query) in queryMap) {
                // Queries that fail to parse are skipped
                val rule = try {
                    // Only IllegalArgumentException is caught here; a parse result that is not a
                    // Rule throws ClassCastException out of buildQueries.
                    interpreter.parse(lookups, query) as Rule
                } catch (e: IllegalArgumentException) {
                    null
                }
                val transition = rule?.let {
                    val handler = interpreter.runtime as ConsentHandler
                    Transition(it, e0(it, 4), it)
                }
                val pair = transition?.let { Pair(key, it) }
                if (pair != null) {
                    queries.add(pair)
                }
            }
            // Keys come from iterating a map, so each is unique, and toMap keeps the order of
            // queryMap.
            val map = queries.toMap()
            val properties = definition.properties
            val metadata = definition.queryDefinitions.metadata
            return StateJoiner(map, metadata, json, properties)
        }
    }
}
