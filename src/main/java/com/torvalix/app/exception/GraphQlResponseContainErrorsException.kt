/*
 * Exception with the given message whose cause is always a new, empty Exception.
 */
package com.torvalix.app.exception

class GraphQlResponseContainErrorsException(message: String) : Exception(message, Exception())
