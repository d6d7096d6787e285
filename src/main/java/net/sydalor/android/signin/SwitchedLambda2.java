/*
 * Holds one Function0 and a flags value and, when invoked with a Composer, draws either the
 * Facebook or the Google sign-in button with that function, as chosen by caseIndex.
 */
package net.sydalor.android.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;

public final class SwitchedLambda2 implements Function2 {
    // Selects which sign-in button this lambda renders
    public final int caseIndex;
    public final Function0 content;
    public final int changedFlags;

    /**
     * Unlike the general SwitchedAction constructor, the flags come before the case index here.
     * Index 0 gives the Facebook button and any other value gives the Google one.
     */
    public SwitchedLambda2(Function0 content, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer facebookComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                SignInComposablesKt.FacebookSignInButton(this.content, facebookComposer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer googleComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                SignInComposablesKt.GoogleSignInButton(this.content, googleComposer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
