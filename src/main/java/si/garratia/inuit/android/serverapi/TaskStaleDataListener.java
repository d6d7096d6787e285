package si.garratia.inuit.android.serverapi;

/**
 * May be called before TaskListener#onSuccess with older data.
 */
public interface TaskStaleDataListener<T> {
    /**
     * Called if stale data is available.
     *
     * @param result updated result set
     */
    void onStaleData(T result);
}
