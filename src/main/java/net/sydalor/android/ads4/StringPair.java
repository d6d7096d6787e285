package net.sydalor.android.ads4;

/**
 * Immutable holder of two strings; either may be null.
 */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
