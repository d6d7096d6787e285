package net.sydalor.android.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.designsystem.DesignCalls;

/** The app's email field as the compiled screens call it here. */
public final class TextFields {
    private TextFields() {
    }

    /** An email field; see DesignCalls.textField for its arguments (mask bits follow them). */
    public static void outlinedField(String value, String label, Modifier modifier, RegistrationError error, boolean enabled,
            long color, int imeAction, Function0 onImeAction, Function1 onValueChange, Composer composer, int changed,
            int mask) {
        DesignCalls.textField(value, label, modifier, error, enabled, color, imeAction, onImeAction, onValueChange,
                DesignCalls.FIELD_EMAIL, mask, composer, 0, 0);
    }
}
