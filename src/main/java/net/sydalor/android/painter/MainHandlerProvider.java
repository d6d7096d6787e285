/*
 * Zero-argument function object that builds a new Handler on the main looper each time it is
 * invoked, and DrawableHandlers uses it as its lazy initializer.
 */
package net.sydalor.android.painter;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider instance = new MainHandlerProvider(0);

    public MainHandlerProvider(int arity) { super(arity); }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
