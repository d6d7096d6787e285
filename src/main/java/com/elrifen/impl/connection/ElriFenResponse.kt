package com.elrifen.impl.connection

import com.elrifen.Connection
import com.elrifen.Segment
import com.elrifen.impl.Interaction

/**
 * Holds a server response as maps and lists, each empty by default.
 */
data class ElriFenResponse(
    val singleMap: Map<String, String> = emptyMap(),
    val nestedMap: Map<String, Map<String, String>> = emptyMap(),
    val properties: Map<String, List<String>> = emptyMap(),
    val interactions: List<Interaction> = emptyList(),
    val connections: List<Connection> = emptyList(),
    val segments: List<Segment> = emptyList(),
) {
    /**
     * Returns a copy of nestedMap without its "result" entry, leaving nestedMap unchanged; for
     * example {"result": …, "en": …} gives {"en": …}.
     */
    fun getLabels(): Map<String, Map<String, String>> {
        val localLabels = nestedMap.toMutableMap()
        localLabels.remove("result")
        return localLabels
    }
}
