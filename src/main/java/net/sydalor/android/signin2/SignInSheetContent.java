/*
 * Provides one of two composable bodies chosen by the constructor used. The SignInHandlers
 * constructor gives kind 0, which renders the consent content for the AuthEvent in a MutableState.
 * The list constructor always gives kind 1, whatever its int argument, and renders the title list
 * content.
 */
package net.sydalor.android.signin2;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.titlerow.TrendingTitleRowsKt;
import net.sydalor.android.ui.state.AuthEvent;

public final class SignInSheetContent implements Function2 {
    public final int kind;
    /**
     * SignInHandlers for kind 0, ImmutableList for kind 1; sheetState is the matching MutableState
     * or Function1.
     */
    public final Object state;
    public final boolean expanded;
    public final boolean visible;
    public final Object sheetState;

    public SignInSheetContent(ImmutableList itemList, boolean expanded, boolean visible, Function1 function1, int i) {
        this.kind = 1;
        this.state = itemList;
        this.expanded = expanded;
        this.visible = visible;
        this.sheetState = function1;
    }

    public SignInSheetContent(SignInHandlers signInHandlers, boolean expanded, boolean visible, MutableState booleanState) {
        this.kind = 0;
        this.state = signInHandlers;
        this.expanded = expanded;
        this.visible = visible;
        this.sheetState = booleanState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                SignInHandlers signInHandlers = (SignInHandlers) this.state;
                MutableState booleanState = (MutableState) this.sheetState;
                Composer composer = (Composer) composerArg;
                int i = (Integer) changedArg;
                Composer composerImpl = composer;
                // Same skip rule as other slots: binary 10 in the two low bits allows skipping,
                // e.g. i=2.
                if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
                    // Read during composition, so a change to the state triggers recomposition of
                    // this body.
                    Object value = booleanState.getValue();
                    // The consent content receives the negation of expanded, so expanded=true
                    // passes false.
                    ConsentDialogKt.ConsentUiStateContent((AuthEvent) value, signInHandlers, !this.expanded, this.visible, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ImmutableList itemList = (ImmutableList) this.state;
                Function1 function1 = (Function1) this.sheetState;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Changed flags are always built from 1; changedArg is only checked for null
                // above.
                TrendingTitleRowsKt.TitleListContent(itemList, this.expanded, this.visible, function1, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
