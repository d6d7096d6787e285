/*
 * Adapts four composable calls to a two-argument function of a Composer and an Integer, so a
 * stored call can be replayed. Constructor arguments sit in shared fields, and invoke casts them
 * back per kind and forwards them. The first constructor takes its kind from its last argument.
 * The second always builds kind 1, where changed is an ordinary forwarded argument and
 * changedOther carries the flags.
 */
package net.sydalor.android.signin;

import net.sydalor.android.bridge.FlowCollectorUtil;
import net.sydalor.android.content.NewsItemData;
import kotlin.Unit;
import net.sydalor.android.n2.p0;
import net.sydalor.android.sharecard.ShareSheetKt;

public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke() forwards to
    public final int kind;
    public final Object value;
    public final int changed;
    public final Object state;
    public final Object callback;
    public final int changedOther;

    /**
     * Serves kind 0, kind 2 and the default branch. callback must match the kind: a Function1 for
     * 0, a Long for 2, and a Function0 otherwise.
     */
    public SwitchLambda(Object obj, androidx.compose.ui.Modifier modifier, Object obj2, int i, int i2, int i3) {
        this.kind = i3;
        this.value = obj;
        this.state = modifier;
        this.callback = obj2;
        this.changed = i;
        this.changedOther = i2;
    }

    /**
     * Here changed and changedOther swap roles compared with the first constructor.
     */
    public SwitchLambda(Object obj, int i, p0 p0Var, androidx.compose.runtime.internal.ComposableLambdaImpl content, int i2) {
        this.kind = 1;
        this.value = obj;
        this.changed = i;
        this.state = p0Var;
        this.callback = content;
        this.changedOther = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.state;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored mask before updateChangedFlags, e.g. 4 becomes 5,
                // while changedOther passes through unchanged.
                SignInComposablesKt.ResendOtpPrompt(str, modifier2, function1, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.changed | 1), this.changedOther);
                break;
            case 1:
                p0 p0Var = (p0) this.state;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.callback;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The stored changed goes in as a plain argument, and changedOther with bit 0 set
                // becomes the mask.
                net.sydalor.android.n2.m.b(this.value, this.changed, p0Var, content, composer2, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.changedOther | 1));
                break;
            case 2:
                NewsItemData newsItemData = (NewsItemData) this.value;
                androidx.compose.ui.Modifier modifier22 = (androidx.compose.ui.Modifier) this.state;
                // A null Long passes the cast and reaches NewsItemContent as null.
                Long l = (Long) this.callback;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                FlowCollectorUtil.NewsItemContent(newsItemData, modifier22, l, composer3, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.changed | 1), this.changedOther);
                break;
            // Covers every kind other than 0, 1 and 2.
            default:
                String str2 = (String) this.value;
                androidx.compose.ui.Modifier modifier23 = (androidx.compose.ui.Modifier) this.state;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                ShareSheetKt.showByline(str2, modifier23, function0, composer4, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(this.changed | 1), this.changedOther);
                break;
        }
        return Unit.INSTANCE;
    }
}
