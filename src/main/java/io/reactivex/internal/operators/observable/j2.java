package io.reactivex.internal.operators.observable;

/**
 * Maps each upstream item to a completable source. Errors wait until all sources finish only when
 * d is true.
 */
public final class j2 extends io.reactivex.a implements io.reactivex.internal.fuseable.c {
    // Upstream source
    public final io.reactivex.Observable b;
    // Maps each item to a completable source
    public final io.reactivex.functions.o c;
    // Whether errors are delayed until all sources finish
    public final boolean d;

    public j2(io.reactivex.Observable source, io.reactivex.functions.o mapper, boolean delayErrors) {
        this.b = source;
        this.c = mapper;
        this.d = delayErrors;
    }

    @Override // io.reactivex.internal.fuseable.c
    public final io.reactivex.Observable a() {
        // Gives the same source, mapper and flag to h2.
        return new h2(this.b, this.c, this.d, 0);
    }

    @Override // io.reactivex.a
    public final void g(io.reactivex.b observer) {
        // Each subscription subscribes upstream anew.
        this.b.subscribe(new i2(observer, this.c, this.d));
    }
}
