/*
 * Completes downstream in a(); b() takes and clears the stored value and emits it only if one was
 * present, so each stored value is emitted at most once.
 */
package io.reactivex.internal.operators.observable;

public final class j5 extends k5 {
    public j5(io.reactivex.observers.k observer, io.reactivex.q source) {
        super(observer, source);
    }

    @Override // io.reactivex.internal.operators.observable.k5
    public final void a() {
        this.b.onComplete();
    }

    @Override // io.reactivex.internal.operators.observable.k5
    public final void b() {
        Object andSet = getAndSet(null);
        if (andSet != null) {
            this.b.onNext(andSet);
        }
    }
}
