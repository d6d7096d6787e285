/*
 * Exception with a fixed message; its cause is always a new, empty Exception.
 */
package com.torvalix.app.exception

class GraphQlResponseNullException : Exception("Empty data response without errors", Exception())
