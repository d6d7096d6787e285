/*
 * Contract for running a Runnable after a delay and for cancelling it.
 */
package net.sydalor.android.ads4;

public interface DelayedExecutor {
    void schedule(long delay, Runnable delayedRunnable);
    void cancel();
}
