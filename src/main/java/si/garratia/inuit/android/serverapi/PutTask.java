package si.garratia.inuit.android.serverapi;

/**
 * Convenience class for creating PUT request. It only sets Http method to PUT. You still need to
 * set url and body.
 *
 * @param <T> return type
 */
public abstract class PutTask<T> extends SendTask<T> {
    /**
     * Only fixes the HTTP method; the subclass supplies url and body.
     */
    public PutTask(Class<T> cls) {
        super(cls);
    }

    @Override
    protected String getRequestMethod() {
        return "PUT";
    }
}
