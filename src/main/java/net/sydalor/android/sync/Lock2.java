/*
 * Declares a paired lock and unlock operation that implementers must provide.
 */
package net.sydalor.android.sync;

public interface Lock2 {
    void lock();
    void unlock();
}
