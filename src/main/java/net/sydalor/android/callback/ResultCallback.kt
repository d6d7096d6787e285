package net.sydalor.android.callback

/**
 * Callback that is resumed with a result and exposes the context it runs in.
 *
 * @param T The type of the result that this callback will handle.
 */
interface ResultCallback<T> {

    /**
     * The context this callback runs in.
     */
    val context: CallbackContext

    /**
     * Resumes this callback with the given result.
     *
     * @param result The result of the operation.
     */
    fun resumeWith(result: Any?)
}
