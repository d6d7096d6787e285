/*
 * Holds two strings, fixed at construction and never changed.
 */
package net.sydalor.android.ads4;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
