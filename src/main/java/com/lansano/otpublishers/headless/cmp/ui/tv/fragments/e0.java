/*
 * Resets state on the a0 object it holds when invoked: it clears T0, calls c.e with c.a, sets c1
 * to a0.a.BUTTONS and returns Kotlin's Unit.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

/**
 * Lambda that ends the vendor list's current state and moves focus handling back to the buttons.
 */
public final class e0 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Stored at construction but has no effect on the result, since both branches run the same
     * steps.
     */
    public final int b;
    public final a0 c_3;

    public e0(a0 fragment, int kind) {
        super(0);
        b = kind;
        c_3 = fragment;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                {
                    a0 fragment = this.c_3;
                    // T0 is cleared before the call to c.e and c1 is assigned after it, so
                    // anything c.e reaches sees T0 false but c1 still unchanged.
                    fragment.T0 = false;
                    com.lansano.otpublishers.headless.cmp.ui.tv.c.e(com.lansano.otpublishers.headless.cmp.ui.tv.c.a);
                    fragment.c1 = a0.a.BUTTONS;
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    a0 fragment = this.c_3;
                    fragment.T0 = false;
                    com.lansano.otpublishers.headless.cmp.ui.tv.c.e(com.lansano.otpublishers.headless.cmp.ui.tv.c.a);
                    fragment.c1 = a0.a.BUTTONS;
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
