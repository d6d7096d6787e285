package si.garratia.inuit.android.serverapi;

/**
 * Handle returned for a started request, used to cancel it.
 */
public interface TaskRunner<T> {
    /**
     * Cancels request.
     *
     * @param mayInterruptIfRunning true if running task may be interrupted
     */
    void cancel(boolean mayInterruptIfRunning);
}
