package net.sydalor.android.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.designsystem.DesignCalls;

/** The one-time code field of the code check screen. */
public final class OtpInput {
    private OtpInput() {
    }

    /**
     * A digits field; its arguments are the password field's (PasswordFields.passwordField), all
     * given: the caller passes false and 0 for flag and spacing, which take no part there either.
     */
    public static void OtpCodeField(String value, String label, Modifier modifier, boolean flag, RegistrationError error,
            long color, int imeAction, float spacing, Function1 onValueChange, Function0 onDone, Composer composer,
            int changed) {
        DesignCalls.textField(value, label, modifier, error, true, color, imeAction, onDone, onValueChange,
                DesignCalls.FIELD_CODE, DesignCalls.passwordMask(0), composer, 0, 0);
    }
}
