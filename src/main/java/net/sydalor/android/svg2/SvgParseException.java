/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package net.sydalor.android.svg2;

public final class SvgParseException extends Exception {
    public SvgParseException(String message) {
        super(message);
    }
}
