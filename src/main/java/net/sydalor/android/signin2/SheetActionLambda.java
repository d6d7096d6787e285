/*
 * Performs one of four bottom-sheet actions when invoked with no arguments. The action is chosen
 * by a branch number that depends on which constructor was used; each constructor takes the same
 * three fields in a different order. Each action either launches a SuspendActionRunner coroutine
 * in scope on sheetState or calls onDismiss directly. Depending on the branch, onDismiss runs at
 * once, after the coroutine completes, or in place of a launch. invoke always returns Unit.
 */
package net.sydalor.android.signin2;

import androidx.compose.material3.SheetValue;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import net.sydalor.android.callbacks5.SheetHideCompletion;
import androidx.compose.material3.SheetState;
import kotlin.jvm.functions.Function0;

public final class SheetActionLambda implements Function0 {
    // Selects which sheet action this instance performs.
    public final int branch;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    /**
     * Selects branch 3, which invoke handles in its default case.
     */
    public SheetActionLambda(CoroutineScope scope, SheetState sheetState, Function0 onDismiss) {
        branch = 3;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                {
                    // launch does not wait, so onDismiss runs right after the runner starts, not
                    // after it finishes.
                    SuspendActionRunner runner = new SuspendActionRunner(this.sheetState, null, 0);
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, runner);
                    onDismiss.invoke();
                    break;
                }
            case 1:
                {
                    SheetState sheetState = this.sheetState;
                    // Asks the sheet's own confirm-value callback whether a move to Hidden is
                    // allowed. If the callback refuses, nothing is launched and onDismiss is not
                    // called.
                    if (sheetState.getAnchoredDraggableState$material3_release().getConfirmValueChange$material3_release().invoke(SheetValue.Hidden)) {
                        SuspendActionRunner runner = new SuspendActionRunner(sheetState, null, 10);
                        // SheetHideCompletion receives sheetState and onDismiss and runs when the
                        // launched job completes, whether the job finished normally, failed or was
                        // cancelled.
                        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, runner).invokeOnCompletion(new SheetHideCompletion(sheetState, onDismiss, 0));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SheetState sheetState = this.sheetState;
                    SheetValue value = sheetState.getCurrentValue();
                    int ordinal = value.ordinal();
                    // Chooses by enum ordinal: ordinal 1 calls onDismiss without launching
                    // anything, ordinal 2 launches runner 11, and any other ordinal launches
                    // runner 12.
                    switch (ordinal) {
                        case 1:
                            {
                                onDismiss.invoke();
                                break;
                            }
                        default:
                            {
                                CoroutineScope scope = this.scope;
                                switch (ordinal) {
                                    case 2:
                                        {
                                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendActionRunner(sheetState, null, 11));
                                            return Unit.INSTANCE;
                                        }
                                    default:
                                        {
                                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendActionRunner(sheetState, null, 12));
                                            return Unit.INSTANCE;
                                        }
                                }
                            }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SheetState sheetState;
                    SuspendActionRunner runner = new SuspendActionRunner(sheetState = this.sheetState, null, 15);
                    // Follows the same pattern as branch 1 but uses runner 15 and completion 2,
                    // and it does not ask the confirm callback first.
                    kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, runner).invokeOnCompletion(new SheetHideCompletion(sheetState, onDismiss, 2));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects branch 0 through the parameter order (scope, onDismiss, sheetState).
     */
    public SheetActionLambda(CoroutineScope scope, Function0 onDismiss, SheetState sheetState) {
        branch = 0;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
    }

    /**
     * Selects branch 1 through the parameter order (sheetState, scope, onDismiss).
     */
    public SheetActionLambda(SheetState sheetState, CoroutineScope scope, Function0 onDismiss) {
        branch = 1;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    /**
     * Selects branch 2 through the parameter order (sheetState, onDismiss, scope).
     */
    public SheetActionLambda(SheetState sheetState, Function0 onDismiss, CoroutineScope scope) {
        branch = 2;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }
}
