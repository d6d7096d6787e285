/*
 * Dismiss callback that acts only when both flags were true at construction. It then calls b(true)
 * on the controller, followed by onDismiss. Otherwise it does nothing.
 */
package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModalDismissAction implements Function0 {
    public final net.sydalor.android.n4.k controller;
    public final boolean enabled;
    public final boolean confirmed;
    public final Function0 onDismiss;

    public ModalDismissAction(boolean z, boolean z2, net.sydalor.android.n4.k modalController, Function0 function0) {
        this.enabled = z;
        this.confirmed = z2;
        this.controller = modalController;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.enabled && this.confirmed) {
            ((net.sydalor.android.n4.n) this.controller).b(true);
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
