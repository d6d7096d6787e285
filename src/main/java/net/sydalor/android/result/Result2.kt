package net.sydalor.android.result

/**
 * The outcome of a state sync call: the server's answer in [Success], or [Error] when the answer
 * could not be read.
 */
sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()

    object Error : Result2<Nothing>()
}
