/*
 * On each invoke, returns a new CallbackDisposable built from the held dispatcher and string; the
 * t3.g0 receiver is only null-checked.
 */
package net.sydalor.android.account2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.au0.CallbackDispatcher;
import kotlin.jvm.functions.Function1;

public final class DisposableEffectFactory implements Function1 {
    public final int branch;
    public final CallbackDispatcher dispatcher;
    public final String value;

    public DisposableEffectFactory(CallbackDispatcher callbackDispatcher, String str, int i) {
        this.branch = i;
        this.dispatcher = callbackDispatcher;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object objOnDispose;
        // Branch 0 passes tag 0, and every other branch value passes tag 1.
        switch (this.branch) {
            case 0:
                net.sydalor.android.t3.g0 DisposableEffect = (net.sydalor.android.t3.g0) obj;
                // Throws if the receiver is null, before any disposable is built.
                Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
                objOnDispose = new CallbackDisposable(this.dispatcher, this.value, 0);
                break;
            default:
                net.sydalor.android.t3.g0 DisposableEffect2 = (net.sydalor.android.t3.g0) obj;
                Intrinsics.checkNotNullParameter(DisposableEffect2, "$this$DisposableEffect");
                objOnDispose = new CallbackDisposable(this.dispatcher, this.value, 1);
                break;
        }
        return objOnDispose;
    }
}
