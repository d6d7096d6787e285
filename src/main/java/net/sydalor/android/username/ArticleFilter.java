package net.sydalor.android.username;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.designsystem.DesignCalls;

/** The app's user-name field as the compiled user-name screen calls it here. */
public final class ArticleFilter {
    private ArticleFilter() {
    }

    /**
     * A user-name field (DesignCalls.textField, its keyboard's Done key running onImeAction), with
     * the check's hint below it in indicatorColor while there is one. loading (a name check under
     * way) and flag have no part of their own in the shared field.
     */
    public static void usernameField(String value, String label, Modifier modifier, boolean loading, String hint,
            long indicatorColor, RegistrationError error, boolean flag, long color, Function0 onImeAction,
            Function1 onValueChange, Composer composer, int changed) {
        // Mask 0x10: enabled takes its default; imeAction 7 is Done.
        DesignCalls.textField(value, label, modifier, error, true, color, 7, onImeAction, onValueChange,
                DesignCalls.FIELD_EMAIL, 0x10, composer, 0, 0);
        if (hint != null && !hint.isEmpty()) {
            // Mask 3549: only text, color and plain are given.
            DesignCalls.text(null, hint, null, null, indicatorColor, 0.0F, false, null, true, null, null, 3549,
                    composer, 0, 0);
        }
    }
}
