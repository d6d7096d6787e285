package net.sydalor.android.config;

/**
 * Receives a yes/no result.
 */
public interface BooleanCallback {
    void onResult(boolean value);
}
