package si.garratia.inuit.android.serverapi;

/**
 * Convenience class for creating POST request. It only sets Http method to POST. You still need to
 * set url and body.
 *
 * @param <T> return type
 */
public abstract class PostTask<T> extends SendTask<T> {
    /**
     * Only fixes the HTTP method; the subclass supplies url and body.
     */
    public PostTask(Class<T> cls) {
        super(cls);
    }

    @Override
    protected String getRequestMethod() {
        return "POST";
    }
}
