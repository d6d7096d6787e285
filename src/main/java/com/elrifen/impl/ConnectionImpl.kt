/*
 * Immutable Connection value pairing an id with a map of parameter names to value lists.
 */
package com.elrifen.impl

import com.elrifen.Connection

data class ConnectionImpl(
    override val id: String,
    override val parameters: Map<String, List<String>>
) : Connection
