package net.sydalor.android.result

/** A failed load: the exception, when there was one, and the message to report. */
data class ErrorResult(val exception: Throwable?, val message: String?) : Result()
