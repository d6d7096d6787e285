package net.sydalor.android.log;

/**
 * Receives an error message together with the throwable that caused it.
 */
public interface ErrorLogger {
    /**
     * Logs an error message together with its cause.
     *
     * @param message   the message to log
     * @param throwable the cause of this error
     */
    void log(String message, Throwable throwable);
}
