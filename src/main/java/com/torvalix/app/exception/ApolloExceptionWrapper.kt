/*
 * Exception with a custom message that keeps the ApolloException as its cause.
 */
package com.torvalix.app.exception

import com.apollographql.apollo.exception.ApolloException

class ApolloExceptionWrapper(message: String, throwable: ApolloException) : Exception(message, throwable)
