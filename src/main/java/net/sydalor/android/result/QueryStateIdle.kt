package net.sydalor.android.result

/**
 * The state of a query that is not running: not started yet, or fallen back after a failure.
 */
object QueryStateIdle : Result()
