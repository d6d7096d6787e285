package net.sydalor.android.windowlayout;

/**
 * Interface exposing the shared WindowLayoutDefaults instance as a constant.
 */
public interface WindowLayoutProvider {

    WindowLayoutDefaults INSTANCE = WindowLayoutDefaults.INSTANCE;
}
