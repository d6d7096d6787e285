/*
 * Wraps a zero-argument Kotlin action in a Function0 and runs it each time invoke is called. The
 * constructor stores kind and action without checking them. invoke switches on kind and returns
 * Unit.INSTANCE from every branch, so any value the action returns is dropped. An exception thrown
 * by the action passes straight out of invoke.
 */
package net.sydalor.android.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 28, including a negative one,
     * goes to the default branch, which does the same as kind 1.
     */
    public final int kind;
    /**
     * The wrapped callback, stored once in the constructor and read again on every invoke, so it
     * runs once per invoke call.
     */
    public final Function0 action;

    public ActionDispatcher(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The same Unit.INSTANCE singleton comes back whichever branch runs, so callers cannot
        // tell kinds apart by the result.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 4 accept Function0 null action and then do nothing; every other kind calls
                // the action directly and throws NullPointerException if it is null.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 1 to 3, 5 to 28 and default share this exact body, so with a non-null action
            // kind 2 and kind 17 make the same call.
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                Function0 function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // Reached for kind 29 or above and for negative kinds such as -1.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
