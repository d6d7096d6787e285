/*
 * Receiver callbacks for a subscription, for each pushed item, for an error and for completion.
 */
package net.sydalor.android.reactive;

public interface Subscriber {

    void onSubscribe(Subscription subscription);

    void onNext(Object t);

    void onError(Throwable t);

    void onComplete();
}
