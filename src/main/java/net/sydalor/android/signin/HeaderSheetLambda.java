/*
 * Replays one SignInComposablesKt.BottomSheetHeader call with arguments captured at construction,
 * in the Function2 shape of (Composer, Integer) returning Unit. The left and right configs, the
 * three callbacks and both flag words are stored as given and passed in the same order on every
 * invoke. The Integer supplied to invoke is unboxed but not forwarded.
 */
package net.sydalor.android.signin;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderSheetLambda implements Function2 {

    public final Modifier modifier;

    /**
     * No argument is checked here. Nulls are stored as given and reach BottomSheetHeader only when
     * invoke runs.
     */
    public HeaderSheetLambda(Modifier modifier, BottomSheetHeaderLeftConfig leftConfig, BottomSheetHeaderRightConfig rightConfig, Function0 onLeftClick, Function0 onRightClick, Function0 onDismiss, int changedFlags, int changedFlags2) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets bit 0 forced on and goes through ComposerUtils.updateChangedFlags; changedFlags2 is
        // passed on as it was stored.
        SignInComposablesKt.BottomSheetHeader(this.modifier, this.leftConfig, this.rightConfig, this.onLeftClick, this.onRightClick, this.onDismiss, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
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
