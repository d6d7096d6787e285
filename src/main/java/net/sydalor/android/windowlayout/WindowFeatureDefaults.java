/*
 * Holds one shared instance and one WindowFeatureSupport, both built when the class is first
 * initialized.
 */
package net.sydalor.android.windowlayout;

public final class WindowFeatureDefaults {

    public final static WindowFeatureDefaults INSTANCE;
    public static final WindowFeatureSupport featureLevelHolder;

    static {
        INSTANCE = new WindowFeatureDefaults();
        featureLevelHolder = new WindowFeatureSupport();
    }
}
