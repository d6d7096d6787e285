package si.garratia.inuit.android.serverapi;

/**
 * Convenience class for creating DELETE request. It only sets Http method to DELETE. You still need to
 * set url and body.
 *
 * @param <T> return type
 */
public abstract class DeleteTask<T> extends SendTask<T> {
    /**
     * Only fixes the HTTP method; url, body and content type still come from the subclass.
     */
    public DeleteTask(Class<T> cls) {
        super(cls);
    }

    @Override
    protected String getRequestMethod() {
        return "DELETE";
    }
}
