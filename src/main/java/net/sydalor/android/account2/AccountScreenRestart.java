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
    public final int variant;
    public final Object model;
    public final Object secondModel;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 action;
    public final Object firstCallback;
    public final Object secondCallback;
    public final Function thirdCallback;
    public final int number;

    /**
     * Variant 3 keeps action in its own field and spreads the other four callbacks across
     * secondModel and the three callback slots.
     */
    public AccountScreenRestart(Modifier modifier2, CarouselItemWithIndex carouselItemWithIndex, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.variant = 3;
        this.modifier = modifier2;
        this.model = carouselItemWithIndex;
        this.enabled = z;
        this.action = function0;
        this.secondModel = function02;
        this.firstCallback = function03;
        this.secondCallback = function04;
        this.thirdCallback = function05;
        this.number = i;
    }

    /**
     * Here variant comes from the caller and should be 1 or 2; any other value would be read as
     * variant 0, 3 or the default branch and fail on the casts.
     */
    public AccountScreenRestart(CreatePasswordUiState createPasswordUiState, Modifier modifier2, boolean z, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function function2, int i, int i2) {
        this.variant = i2;
        this.model = createPasswordUiState;
        this.modifier = modifier2;
        this.enabled = z;
        this.action = function0;
        this.secondModel = function02;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function2;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed but ignored in every branch; only the composer is used.
        switch (this.variant) {
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Object obj3 = this.model;
                Object obj4 = this.secondModel;
                Modifier modifier2 = this.modifier;
                boolean z = this.enabled;
                Object obj5 = this.action;
                Object obj6 = this.firstCallback;
                Object obj7 = this.secondCallback;
                Object obj8 = this.thirdCallback;
                // number is the caller's change mask; setting bit 0 before passing it through ComposerUtils.updateChangedFlags
                // is repeated in every mask-carrying branch.
                AccountScreenKt.createPasswordContent((CreatePasswordUiState) obj3, modifier2, z, (Function0) obj5, (Function0) obj4, (Function1) obj6, (Function1) obj7, (Function2) obj8, composer2, ComposerUtils.updateChangedFlags(this.number | 1));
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
        return Unit.INSTANCE;
    }
}
