package net.sydalor.android.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A navigation bar click that runs the given callback (account2.OtpVerifyScreenKt builds kind 19
 * around the sheet's dismiss for PrimaryLogoNav's secondary action).
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public NavigationAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
