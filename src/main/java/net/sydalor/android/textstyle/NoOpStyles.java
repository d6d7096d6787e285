/*
 * Keeps one shared NoOpCharacterStyle instance, built at class load, for reuse.
 */
package net.sydalor.android.textstyle;

public abstract class NoOpStyles {
    public static final NoOpCharacterStyle noOpStyle = new NoOpCharacterStyle();
}
