/*
 * Holds an operation's execution result with optional attributes, entries and status code, each
 * defaulting to null.
 */
package net.sydalor.android.operation.outcome

import com.onesignal.core.internal.operations.ExecutionResult

internal class OperationOutcome(
    val result: ExecutionResult,
    val attributes: Map<String, String>? = null,
    val entries: List<OperationEntry>? = null,
    val statusCode: Int? = null,
)
