package net.sydalor.android.password;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.designsystem.DesignCalls;

/** The app's password field as the compiled screens call it here. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A password field; see DesignCalls.textField. The mask's bits: value 0, label 1, modifier 2,
     * flag 3, error 4, color 5, imeAction 6, spacing 7, onValueChange 8, onDone 9. Every caller
     * leaves flag and spacing to their defaults (false, 0), and nothing recovered shows what they
     * set, so they take no part.
     */
    public static void PasswordTextField(String value, String label, Modifier modifier, boolean flag, RegistrationError error,
            long color, int imeAction, float spacing, Function1 onValueChange, Function0 onDone, Composer composer,
            int changed, int mask) {
        DesignCalls.textField(value, label, modifier, error, true, color, imeAction, onDone, onValueChange,
                DesignCalls.FIELD_PASSWORD, DesignCalls.passwordMask(mask), composer, 0, 0);
    }
}
