/*
 * Handle through which a subscriber requests n more items or cancels delivery.
 */
package net.sydalor.android.reactive;

public interface Subscription {

    void request(long n);

    void cancel();
}
