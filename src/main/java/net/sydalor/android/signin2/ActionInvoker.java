/*
 * Packs a deferred action into a no-argument function. The constructor fixes a kind, a target
 * object and a flag; invoke picks the step by kind, casts the target to the type that step
 * expects, and runs it only when the flag is true. Every branch returns Unit, so an unset flag
 * makes the call a no-op.
 */
package net.sydalor.android.signin2;

import net.sydalor.android.actions.PendingAction;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import net.sydalor.android.support.CompletableHolder;

/**
 * A target of the wrong type for its kind throws ClassCastException when invoke runs, not when the
 * object is built.
 */
public final class ActionInvoker implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ActionInvoker(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetStateHolder2 sheetStateHolder = (SheetStateHolder2) this.target;
                if (this.flag) {
                    sheetStateHolder.isVisible.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                PendingAction pendingAction = (PendingAction) this.target;
                if (this.flag) {
                    PendingAction.trigger(pendingAction);
                }
                return Unit.INSTANCE;
            case 2:
                CompletableDeferred completable = (CompletableDeferred) this.target;
                if (this.flag) {
                    completable.complete(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, and a holder with no current completable
            // is skipped.
            default:
                CompletableHolder holder = (CompletableHolder) this.target;
                if (this.flag) {
                    CompletableDeferred current = holder.getCompletable();
                    if (current != null) {
                        current.complete(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
