package co.touchlab.android.superbus;

/*
 * Small replacement for Touchlab's Superbus (not served): a command that fails for now; it is tried again later.
 */
public class TransientException extends Exception {

    private static final long serialVersionUID = 1L;

    public TransientException() {
    }

    public TransientException(String message) {
        super(message);
    }

    public TransientException(Throwable cause) {
        super(cause);
    }
}
