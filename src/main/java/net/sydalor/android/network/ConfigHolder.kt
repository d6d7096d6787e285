package net.sydalor.android.network

import com.apollographql.apollo.ApolloClient
import net.sydalor.android.environment.AppEnvironment

/**
 * The content API client the repositories share, built on first use. Its address is the GraphQL
 * endpoint of the app's mode, unless the system property "net.sydalor.android.graphql_url" names
 * another one (the local content server sets it on this machine).
 */
object ConfigHolder {

    val apolloClient: ApolloClient by lazy {
        val url = System.getProperty("net.sydalor.android.graphql_url")
        ApolloClient.Builder()
            .serverUrl(if (url.isNullOrEmpty()) AppEnvironment.graphqlUrl() else url)
            .build()
    }

    /** The client the query calls run on. */
    val queryExecutor: ApolloClient
        get() = apolloClient
}
