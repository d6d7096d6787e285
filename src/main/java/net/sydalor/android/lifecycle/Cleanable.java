package net.sydalor.android.lifecycle;

/** Releases what it holds when its owner goes away. */
public interface Cleanable {
    void cleanup();
}
