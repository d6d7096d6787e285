package net.sydalor.android.inject;

/**
 * A generated factory: builds a new instance on each call.
 */
public interface Factory {
    Object create();
}
