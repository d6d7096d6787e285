/*
 * Runs one Apollo query through a QueryExecutor, which sends responses into a channel flow on the
 * IO dispatcher, then waits for the flow to finish and reduces everything emitted to one response.
 */
package net.sydalor.android.query2

import com.apollographql.apollo.exception.DefaultApolloException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ApolloRequest.Builder
import com.apollographql.apollo.api.ApolloResponse
class QueryRunner(val call: QueryExecutor, query: Query) {
    val chain = Builder(query)

    suspend fun executeForResult(): ApolloResponse {
        val request = chain.build()
        val flow = channelFlow<ApolloResponse> {
            call.execute(request, this)
        }
            .flowOn(Dispatchers.IO)
            .buffer(Channel.UNLIMITED)

        return flow.collectResults()
    }

    private suspend fun Flow<ApolloResponse>.collectResults(): ApolloResponse {
        // Every response is gathered before any is chosen, so this suspends until the executor's
        // channel flow completes.
        val responses = toList()
        val apolloExceptions = responses.filter { it.exception != null }
        val apolloResponses = responses.filter { it.exception == null }

        // A single error-free response wins even when error responses arrived too; those are
        // dropped.
        return when (apolloResponses.size) {
            1 -> apolloResponses.first()
            0 -> when (apolloExceptions.size) {
                0 -> throw DefaultApolloException("The operation did not emit any item, check your interceptor chain")
                1 -> apolloExceptions.first()
                else -> with(apolloExceptions.first()) {
                    val rest = apolloExceptions.drop(1)
                    val exception = exception!!.also {
                        rest.map { additionalResponse ->
                            additionalResponse.exception!!.let(it::addSuppressed)
                        }
                    }

                    // The first response is rebuilt carrying that merged exception.
                    toBuilder().exception(exception).build()
                }
            }
            else -> throw DefaultApolloException("The operation returned multiple items, use .toFlow() instead of .execute()")
        }
    }
}
