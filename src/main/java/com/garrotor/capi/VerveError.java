package com.garrotor.capi;

import java.io.IOException;

/**
 * An error reported by the content SDK to its listeners. The cause names the kind of failure;
 * its error id is the name of the app's string resource that explains it ("error_" and a code).
 */
public class VerveError {

    public enum Cause {
        NetworkError("error_100", "The network is not available"),
        ServerError("error_200", "The content service failed"),
        ParseError("error_300", "The content could not be read"),
        NotRegistered("error_400", "The application is not registered"),
        POSTALCODE_NOT_FOUND("error_500", "The postal code was not found"),
        UnknownError("error_888", "Unknown error");

        private final String errorId;
        private final String errorMessage;

        Cause(String errorId, String errorMessage) {
            this.errorId = errorId;
            this.errorMessage = errorMessage;
        }

        public String getErrorId() {
            return errorId;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    private final Cause cause;
    private final Exception exception;

    public VerveError(Cause cause) {
        this(cause, null);
    }

    public VerveError(Cause cause, Exception exception) {
        this.cause = cause;
        this.exception = exception;
    }

    /** Maps an exception of a task to the cause its listeners are told. */
    public static VerveError createFromException(Exception e) {
        Cause cause;
        if (e instanceof IOException) {
            cause = Cause.NetworkError;
        } else if (e instanceof org.xmlpull.v1.XmlPullParserException) {
            cause = Cause.ParseError;
        } else if (e instanceof IllegalStateException) {
            cause = Cause.NotRegistered;
        } else {
            cause = Cause.UnknownError;
        }
        return new VerveError(cause, e);
    }

    public Cause getCause() {
        return cause;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        return cause + (exception != null ? ": " + exception.getMessage() : "");
    }
}
