package si.garratia.inuit.android.serverapi;

/**
 * Listener for communication from executor to caller.
 *
 * @param <T> result returned to the caller
 */
public interface TaskListener<T> {
    /**
     * Called if something goes wrong while executing the task.
     *
     * @param throwable failure description
     */
    void onFailed(Throwable throwable);

    /**
     * Called on successful execution of task or when result is loaded from cache.
     * <br/>
     * Request might succeed, however error condition might occur when checking if
     * result is valid. See {@link Result#getException()}.
     *
     * @param result result of task
     */
    void onSuccess(Result<T> result);
}
