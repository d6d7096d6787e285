package net.sydalor.android.payload;

/** Two strings carried together by an event (a name and its value). */
public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
