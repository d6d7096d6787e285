/*
 * Unchecked exception carrying only a message string, with no cause.
 */
package net.sydalor.android.ads4;

public final class AdRuntimeException extends RuntimeException {

    public AdRuntimeException(String message) {
        super(message);
    }
}
