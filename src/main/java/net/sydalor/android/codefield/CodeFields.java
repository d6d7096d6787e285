package net.sydalor.android.codefield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.designsystem.DesignCalls;

/** The code field of the reset-password screen (OtpInput.OtpCodeField's field). */
public final class CodeFields {
    private CodeFields() {
    }

    /**
     * A digits field; its arguments are the password field's (PasswordFields.passwordField), all
     * given: the caller passes false and 0 for flag and spacing, which take no part there either.
     */
    public static void codeField(String value, String label, Modifier modifier, boolean flag, RegistrationError error,
            long color, int imeAction, float spacing, Function1 onValueChange, Function0 onDone, Composer composer,
            int changed) {
        DesignCalls.textField(value, label, modifier, error, true, color, imeAction, onDone, onValueChange,
                DesignCalls.FIELD_CODE, DesignCalls.passwordMask(0), composer, 0, 0);
    }
}
