package net.sydalor.android.network

import com.apollographql.apollo.ApolloClient
import net.sydalor.android.environment.AppEnvironment

/**
 * The content API client the repositories share. Its address is the GraphQL endpoint of the app's
 * mode, unless the system property "net.sydalor.android.graphql_url" names another one (the local
 * content server sets it on this machine); the client is built again only when that address
 * changes.
 */
object ConfigHolder {

    private var client: ApolloClient? = null
    private var clientUrl: String? = null

    val apolloClient: ApolloClient
        @Synchronized get() {
            val property = System.getProperty("net.sydalor.android.graphql_url")
            val url = if (property.isNullOrEmpty()) AppEnvironment.graphqlUrl() else property
            val current = client
            if (current != null && url == clientUrl) return current
            return ApolloClient.Builder().serverUrl(url).build().also {
                client = it
                clientUrl = url
            }
        }

    /**
     * The web host the environments file is read from: the app mode's, unless the system property
     * "net.sydalor.android.web_url" names another one (the local content server sets it here).
     */
    val webUrl: String
        get() = System.getProperty("net.sydalor.android.web_url").takeUnless { it.isNullOrEmpty() } ?: AppEnvironment.webUrl()

    /** The client the query calls run on. */
    val queryExecutor: ApolloClient
        get() = apolloClient
}
