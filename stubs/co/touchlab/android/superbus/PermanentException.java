package co.touchlab.android.superbus;

/*
 * Small replacement for Touchlab's Superbus (not served): a command that fails for good; it is dropped.
 */
public class PermanentException extends Exception {

    private static final long serialVersionUID = 1L;

    public PermanentException() {
    }

    public PermanentException(String message) {
        super(message);
    }

    public PermanentException(Throwable cause) {
        super(cause);
    }
}
