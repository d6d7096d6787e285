package co.touchlab.android.superbus;

/*
 * Small replacement for Touchlab's Superbus (not served): a command that could not be stored or loaded.
 */
public class StorageException extends Exception {

    private static final long serialVersionUID = 1L;

    public StorageException() {
    }

    public StorageException(String message) {
        super(message);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
