/*
 * Adapts a LazyCloseable to RxJava callbacks. As an Action it closes the owner's current
 * Closeable, and as a Consumer it creates one if none exists.
 */
package net.sydalor.android.resultcleanup;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.Closeable;

import net.sydalor.android.coroutine2.StartupStepProvider;

public final class LazyCloseableActions implements Consumer, Action {
    public final int kind;
    public final LazyCloseable owner;

    public LazyCloseableActions(LazyCloseable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.owner.closeCurrent();
                return;
            default:
                this.owner.closeCurrent();
                return;
        }
    }

    @Override
    public void accept(Object event) {
        LazyCloseable lazyCloseable = owner;
        synchronized (lazyCloseable) {
            // Only the first event after creation or after a closeCurrent builds an instance.
            // Later events are ignored while one exists, and a null factory leaves the field null.
            if (lazyCloseable.closeable == null) {
                StartupStepProvider startupStepProvider = lazyCloseable.factory;
                lazyCloseable.closeable = startupStepProvider != null ? (Closeable) startupStepProvider.invoke() : null;
            }
        }
    }
}
