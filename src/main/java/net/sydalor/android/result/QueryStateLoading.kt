package net.sydalor.android.result

/**
 * The state of a query whose answer is still awaited.
 */
object QueryStateLoading : Result()
