package net.sydalor.android.signin;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig;

import net.sydalor.android.i4.s;
import net.sydalor.android.lq0.z;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.p;
import net.sydalor.android.zq0.a;
import net.sydalor.android.zq0.n;

/**
 * Holds the arguments for one BottomSheetHeader call so the composer can run it again later with
 * the same values.
 */
public final class HeaderSheetLambda implements n {

    public final s modifier;

    public HeaderSheetLambda(s modifier, BottomSheetHeaderLeftConfig leftConfig, BottomSheetHeaderRightConfig rightConfig, a onLeftClick, a onRightClick, a onDismiss, int changedFlags, int changedFlags2) {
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
        return z.a;
    }

    public final BottomSheetHeaderLeftConfig leftConfig;
    public final BottomSheetHeaderRightConfig rightConfig;
    public final a onLeftClick;
    public final a onRightClick;
    public final a onDismiss;
    public final int changedFlags;
    public final int changedFlags2;
}
