package net.sydalor.android.queryclient

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

/** One run of a content operation (a query or a mutation) on the given client. */
class QueryCall(val client: ApolloClient, val operation: Operation<*>) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(): ApolloResponse<Operation.Data> = when (operation) {
        is Query<*> -> client.query(operation as Query<Query.Data>).execute()
        is Mutation<*> -> client.mutation(operation as Mutation<Mutation.Data>).execute()
        else -> throw IllegalArgumentException("Not a query or mutation: " + operation.name())
    } as ApolloResponse<Operation.Data>
}
