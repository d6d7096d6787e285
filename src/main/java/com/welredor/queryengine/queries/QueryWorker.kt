/*
 * QueryWorker holds only a nested enum naming four query processing strategies.
 */
package com.welredor.queryengine.queries

public class QueryWorker {

    internal enum class QueryProcessStrategy {
        Event,
        Bootstrap,
        UpdateExternalState,
        UpdateEnvironment,
    }
}
