package net.sydalor.android.signin;

import net.sydalor.android.lq0.z;
import net.sydalor.android.zq0.a;

/**
 * Runs the wrapped action whatever the kind; kind only tells call sites apart and never changes
 * the result.
 */
public final class ActionDispatcher implements a {
    public final int kind;
    public final a action;

    public ActionDispatcher(int kind, a action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 4 accept a null action and then do nothing; every other kind calls
                // the action directly and throws NullPointerException if it is null.
                a function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return z.a;
            case 1:
                this.action.invoke();
                return z.a;
            case 2:
                this.action.invoke();
                return z.a;
            case 3:
                this.action.invoke();
                return z.a;
            case 4:
                a function02 = this.action;
                if (function02 != null) {
                    function02.invoke();
                }
                return z.a;
            case 5:
                this.action.invoke();
                return z.a;
            case 6:
                this.action.invoke();
                return z.a;
            case 7:
                this.action.invoke();
                return z.a;
            case 8:
                this.action.invoke();
                return z.a;
            case 9:
                this.action.invoke();
                return z.a;
            case 10:
                this.action.invoke();
                return z.a;
            case 11:
                this.action.invoke();
                return z.a;
            case 12:
                this.action.invoke();
                return z.a;
            case 13:
                this.action.invoke();
                return z.a;
            case 14:
                this.action.invoke();
                return z.a;
            case 15:
                this.action.invoke();
                return z.a;
            case 16:
                this.action.invoke();
                return z.a;
            case 17:
                this.action.invoke();
                return z.a;
            case 18:
                this.action.invoke();
                return z.a;
            case 19:
                this.action.invoke();
                return z.a;
            case 20:
                this.action.invoke();
                return z.a;
            case 21:
                this.action.invoke();
                return z.a;
            case 22:
                this.action.invoke();
                return z.a;
            case 23:
                this.action.invoke();
                return z.a;
            case 24:
                this.action.invoke();
                return z.a;
            case 25:
                this.action.invoke();
                return z.a;
            case 26:
                this.action.invoke();
                return z.a;
            case 27:
                this.action.invoke();
                return z.a;
            case 28:
                this.action.invoke();
                return z.a;
            // Any kind outside 0 to 28, negative ones included, still runs the action.
            default:
                this.action.invoke();
                return z.a;
        }
    }
}
