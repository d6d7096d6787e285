package net.sydalor.android.json;

/** The codec that report values are written with; [DEFAULT] is the one a report uses when none is chosen. */
public final class Codec {
    public static final Codec DEFAULT = new Codec();

    private Codec() {
    }
}
