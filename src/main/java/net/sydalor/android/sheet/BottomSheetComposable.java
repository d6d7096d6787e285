/*
 * Captures the arguments of a bottom sheet render call as a two-argument function of a Composer
 * and an Integer. Each invoke forwards all captured values to CookieParser.render with recomputed
 * change flags. The Composer comes from the caller on each call.
 */
package net.sydalor.android.sheet;

import androidx.fragment.app.j;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;

import net.sydalor.android.comments.CookieParser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.comments10.NativeCommentsData;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class BottomSheetComposable implements Function2 {

    public final NativeCommentsData commentsData;

    public final BottomSheetHeaderLeftConfig headerLeftConfig;

    public final j activity;

    public final Modifier modifier;

    public final Function0 onClose;

    public final Function1 onAction;

    public final Function1 onNavigate;

    /**
     * Change flags from the capturing call; bit 0 is forced on before they are passed on.
     */
    public final int changed;

    /**
     * Passed to render unchanged on every invoke.
     */
    public final int defaults;

    public BottomSheetComposable(NativeCommentsData nativeCommentsData, BottomSheetHeaderLeftConfig bottomSheetHeaderLeftConfig, j activity, Modifier modifier2, Function0 function0, Function1 function1, Function1 function12, int i, int i2) {
        this.commentsData = nativeCommentsData;
        this.headerLeftConfig = bottomSheetHeaderLeftConfig;
        this.activity = activity;
        this.modifier = modifier2;
        this.onClose = function0;
        this.onAction = function1;
        this.onNavigate = function12;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The Integer argument is only checked, so a null throws, and is otherwise ignored. Every
     * value except the Composer is the captured one.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives the stored flags with the lowest bit set.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        CookieParser.render(this.commentsData, this.headerLeftConfig, this.activity, this.modifier, this.onClose, this.onAction, this.onNavigate, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
