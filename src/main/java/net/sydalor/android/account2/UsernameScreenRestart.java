/*
 * Recomposes the username screen: when Compose calls this restart lambda with a composer and a
 * boxed changed mask, it calls AccountScreenKt.UsernameScreen again with the state, the modifier
 * and the five callbacks captured at construction. The constructor fixes kind at 0 and drops its
 * changed argument, so case 0 is the only path its instances take.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.state.UserNameUiState;

/**
 * Kind 0 of account2/ComposeLambda, split out of the merged class: the restart of the username
 * screen (AccountScreenKt.UsernameScreen) with the same arguments.
 */
public final class UsernameScreenRestart implements Function2 {
    public final int kind;
    /**
     * The slots hold the username state, the modifier, the Function0 action, and then four
     * Function1 callbacks. invoke passes those four on as onUsernameChange, trackAction, onSkip
     * and usernameConfig.
     */
    public final Object state;
    public final Object appearance;
    public final Function0 action;
    public final Object primaryInput;
    public final Object secondaryInput;
    public final Object model;
    public final Object payload;

    /**
     * changed is not kept; invoke works out its own mask instead.
     */
    public UsernameScreenRestart(UserNameUiState state, Modifier appearance, Function0 action, Function1 primaryInput,
            Function1 secondaryInput, Function1 model, Function1 payload, int changed) {
        this.kind = 0;
        this.state = state;
        this.appearance = appearance;
        this.action = action;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.model = model;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object model = this.model;
        Object secondaryInput = this.secondaryInput;
        Object primaryInput = this.primaryInput;
        Object appearance = this.appearance;
        Object state = this.state;
        switch (kind) {
            case 0: {
                UserNameUiState userNameUiState = (UserNameUiState) state;
                Modifier modifier = (Modifier) appearance;
                Function1 onUsernameChange = (Function1) primaryInput;
                Function1 trackAction = (Function1) secondaryInput;
                Function1 onSkip = (Function1) model;
                Function1 usernameConfig = (Function1) payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask comes from ComposerUtils.updateChangedFlags(1) rather than from obj2,
                // whose Integer value is only cast and null-checked.
                int changed = ComposerUtils.updateChangedFlags(1);
                // The argument order must match UsernameScreen's parameters, with the Function0
                // action third and before the four Function1 callbacks.
                AccountScreenKt.UsernameScreen(userNameUiState, modifier, this.action, onUsernameChange, trackAction, onSkip, usernameConfig, composer, changed);
                return unit;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
