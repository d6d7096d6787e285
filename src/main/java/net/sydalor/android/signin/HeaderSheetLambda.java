package net.sydalor.android.signin;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig;

import net.sydalor.android.i4.s;
import kotlin.Unit;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.p;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one BottomSheetHeader call so the composer can run it again later with
 * the same values.
 */
public final class HeaderSheetLambda implements Function2 {

    public final s modifier;

    public HeaderSheetLambda(s modifier, BottomSheetHeaderLeftConfig leftConfig, BottomSheetHeaderRightConfig rightConfig, Function0 onLeftClick, Function0 onRightClick, Function0 onDismiss, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.leftConfig = leftConfig;
        this.rightConfig = rightConfig;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l composer = (l) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 forced on and goes through p.C; changedFlags2 is
        // passed on as it was stored.
        SignInComposablesKt.BottomSheetHeader(this.modifier, this.leftConfig, this.rightConfig, this.onLeftClick, this.onRightClick, this.onDismiss, composer, p.C(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }

    public final BottomSheetHeaderLeftConfig leftConfig;
    public final BottomSheetHeaderRightConfig rightConfig;
    public final Function0 onLeftClick;
    public final Function0 onRightClick;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;
}
