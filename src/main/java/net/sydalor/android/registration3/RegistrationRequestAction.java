/*
 * Forwards a captured set of registration screen arguments to one of two composables when invoked
 * with a Composer. The constructor used sets variant. The eleven-argument form leads to
 * AutoStartHelper.registrationScreen with flags derived from the stored changed value. The
 * twelve-argument form leads to CollectionUtils.registrationScreenWithError with fixed flags plus
 * the stored changed value. Each call passes the same stored fields again.
 */
package net.sydalor.android.registration3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import net.sydalor.android.forms.CollectionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.screens.AutoStartHelper;
import androidx.compose.ui.Modifier;

public final class RegistrationRequestAction implements Function2 {
    // Selects which composable this action forwards to.
    public final int variant;
    public final String title;
    public final String message;
    public final Modifier modifier;
    public final boolean enabled;
    public final RegistrationError errorType;
    public final long color;
    public final int count;
    public final float weight;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    /**
     * Caller's changed flags. Variant 0 uses them as the base of the flags argument, and variant 1
     * passes them unchanged as the last argument.
     */
    public final int changed;

    public RegistrationRequestAction(String title, String message, Modifier modifier, boolean enabled,
            RegistrationError errorType, long color, int count, float weight, Function1 onValueChange,
            Function0 onDismiss, int changed) {
        variant = 0;
        this.title = title;
        this.message = message;
        this.modifier = modifier;
        this.enabled = enabled;
        this.errorType = errorType;
        this.color = color;
        this.count = count;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // OR-ing in 1 sets bit 0 before updateChangedFlags transforms the value; for
                    // example, a changed value of 6 becomes 7 first.
                    int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    AutoStartHelper.registrationScreen(this.title, this.message, this.modifier, this.enabled,
                            this.errorType, this.color, this.count, this.weight, this.onValueChange, this.onDismiss,
                            composer, changedFlags);
                    break;
                }
            // Any variant other than 0 lands here; in the shown constructors only the
            // twelve-argument one sets it, to 1.
            default:
                {
                    // Uses a fixed flag constant instead of this.changed, which is sent as a
                    // separate trailing argument.
                    int changedFlags2 = ComposerUtils.updateChangedFlags(1572865);
                    CollectionUtils.registrationScreenWithError(this.title, this.message, this.modifier, this.enabled,
                            this.errorType, this.color, this.count, this.weight, this.onValueChange, this.onDismiss,
                            composer, changedFlags2, this.changed);
                    break;
                }
        }
        // Both branches end here and return Unit.INSTANCE, since Function2 must return an object.
        return Unit.INSTANCE;
    }

    /**
     * Selects variant 1; the extra int parameter is what distinguishes this overload from the
     * first one.
     */
    public RegistrationRequestAction(String title, String message, Modifier modifier, boolean enabled,
            RegistrationError errorType, long color, int count, float weight, Function1 onValueChange,
            Function0 onDismiss, int defaults, int changed) {
        variant = 1;
        this.title = title;
        this.message = message;
        this.modifier = modifier;
        this.enabled = enabled;
        this.errorType = errorType;
        this.color = color;
        this.count = count;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
}
