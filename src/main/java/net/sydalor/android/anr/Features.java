/*
 * Holds one shared instance and a flag that is set to true when the class loads.
 */
package net.sydalor.android.anr;

public final class Features {

    public static final Features instance;
    public static final boolean enabled;

    static {
        instance = new Features();
        enabled = true;
    }

    private Features() {
    }
}
