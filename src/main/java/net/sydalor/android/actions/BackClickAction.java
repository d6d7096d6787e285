package net.sydalor.android.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in sheet header's back arrow (SignInComposablesKt.BottomSheetHeader): a tap runs the
 * header's back handler, then its left-element handler.
 */
public final class BackClickAction implements Function0 {
    public final Function0 onBackClick;
    public final Function0 onLeftClick;

    public BackClickAction(Function0 onBackClick, Function0 onLeftClick) {
        this.onBackClick = onBackClick;
        this.onLeftClick = onLeftClick;
    }

    @Override
    public final Object invoke() {
        this.onBackClick.invoke();
        this.onLeftClick.invoke();
        return Unit.INSTANCE;
    }
}
