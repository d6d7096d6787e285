// Stands in for the unserved consent SDK: whether its data sits in the ".OT_CMP_DEFAULT_USER" store (true) or the "OTT_DEFAULT_USER" one
package net.sydalor.android.e20;

public final class d {
    public static volatile boolean c = true;

    private d() {
    }
}
