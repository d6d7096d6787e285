/*
 * Stores the arguments of one of three account-screen composable calls and replays that call when
 * invoked with a Composer, as a Compose restart lambda would. Both constructors fill the same ten
 * fields. invoke switches on variant, casts the fields back to the parameter types of the matching
 * AccountScreenKt function and passes along the Composer given as the first argument. The flags
 * come from the stored change mask, not from the second argument: bit 0 is set and the result goes
 * through ComposerUtils.updateChangedFlags.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.state.CreatePasswordUiState;

/**
 * Variants 1 to 3 of carousel/CarouselImageContent, split out of the merged class: the restarts
 * of AccountScreenKt's create-password content (1), create-password screen (2) and My Account
 * screen (3), with the caller's arguments and change mask.
 */
public final class AccountScreenRestart implements Function2 {
    /**
     * Chooses the replayed call: 1 is createPasswordContent, 2 is CreatePasswordScreen and 3 is
     * AccountScreen. Any other value makes invoke throw.
     */
    public final int variant;
    /**
     * Holds a CreatePasswordUiState for variants 1 and 2 and a CarouselItemWithIndex for variant
     * 3; each branch casts it to its own type.
     */
    public final Object model;
    /**
     * Holds a Function0 in every variant. Variants 1 and 2 pass it as the fifth argument, and
     * variant 3 passes it as the fifth argument too, in the onManage slot.
     */
    public final Object secondModel;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 action;
    public final Object firstCallback;
    public final Object secondCallback;
    public final Function thirdCallback;
    /**
     * The caller's change mask, replayed on every invoke. For example, a stored 6 is sent as 6 | 1
     * = 7 into updateChangedFlags.
     */
    public final int number;

    /**
     * Always builds variant 3. The My Account callbacks fill the shared slots in this order:
     * onManage into secondModel, onDonate into firstCallback, onDeleteConfirm into secondCallback
     * and onSignOut into thirdCallback.
     */
    public AccountScreenRestart(Modifier modifier, CarouselItemWithIndex carouselItemWithIndex, boolean enabled, Function0 action, Function0 onManage, Function0 onDonate, Function0 onDeleteConfirm, Function0 onSignOut, int changed) {
        this.variant = 3;
        this.modifier = modifier;
        this.model = carouselItemWithIndex;
        this.enabled = enabled;
        this.action = action;
        this.secondModel = onManage;
        this.firstCallback = onDonate;
        this.secondCallback = onDeleteConfirm;
        this.thirdCallback = onSignOut;
        this.number = changed;
    }

    /**
     * The variant is passed in, so this one constructor serves both create-password calls.
     * thirdCallback is kept as a bare Function and each branch casts it to the arity it passes on.
     */
    public AccountScreenRestart(CreatePasswordUiState createPasswordUiState, Modifier modifier, boolean enabled, Function0 action, Function0 function02, Function1 onValueChange, Function1 function12, Function onCreateAccountClicked, int changed, int variant) {
        this.variant = variant;
        this.model = createPasswordUiState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = action;
        this.secondModel = function02;
        this.firstCallback = onValueChange;
        this.secondCallback = function12;
        this.thirdCallback = onCreateAccountClicked;
        this.number = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and obj2 to Integer, so an argument of another type
        // fails with ClassCastException before any call is made.
        switch (this.variant) {
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Object uiState = this.model;
                Object onLogin = this.secondModel;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Object action = this.action;
                Object onDataChange = this.firstCallback;
                Object onNavigate = this.secondCallback;
                Object onCreateAccountClicked = this.thirdCallback;
                // number is the caller's change mask; setting bit 0 before passing it through ComposerUtils.updateChangedFlags
                // is repeated in every mask-carrying branch.
                AccountScreenKt.createPasswordContent((CreatePasswordUiState) uiState, modifier, enabled, (Function0) action, (Function0) onLogin, (Function1) onDataChange, (Function1) onNavigate, (Function2) onCreateAccountClicked, composer2, ComposerUtils.updateChangedFlags(this.number | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.CreatePasswordScreen((CreatePasswordUiState) this.model, this.modifier, this.enabled, this.action, (Function0) this.secondModel, (Function1) this.firstCallback, (Function1) this.secondCallback, (Function1) this.thirdCallback, composer3, ComposerUtils.updateChangedFlags(this.number | 1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.AccountScreen(this.modifier, (CarouselItemWithIndex) this.model, this.enabled, this.action, (Function0) this.secondModel, (Function0) this.firstCallback, (Function0) this.secondCallback, (Function0) this.thirdCallback, composer4, ComposerUtils.updateChangedFlags(this.number | 1));
                break;
            default:
                throw new IllegalStateException("variant " + this.variant);
        }
        // Reached only after one of the three calls; callers always get Unit.
        return Unit.INSTANCE;
    }
}
