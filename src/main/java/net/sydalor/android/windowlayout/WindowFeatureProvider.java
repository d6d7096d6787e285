package net.sydalor.android.windowlayout;

/**
 * Interface exposing the shared WindowFeatureDefaults instance as a constant.
 */
public interface WindowFeatureProvider {

    WindowFeatureDefaults INSTANCE = WindowFeatureDefaults.INSTANCE;
}
