/*
 * Captures the eleven values that an ArticleFilter.inputRow call needs and replays that call when
 * invoked with a Composer, returning Unit.
 */
package net.sydalor.android.ui3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import net.sydalor.android.articles.ArticleFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class FieldLambda implements Function2 {
    public final String title;
    public final String message;
    public final Modifier style;
    public final boolean enabled;
    public final String hint;
    public final long duration;
    public final RegistrationError errorType;
    public final boolean isDismissible;
    /**
     * duration and timeout are separate long values that reach inputRow in different positions,
     * sixth and ninth.
     */
    public final long timeout;
    public final Function0 onAction;
    public final Function1 scope;

    public FieldLambda(String title, String message, Modifier style, boolean enabled, String hint, long duration,
            RegistrationError errorType, boolean isDismissible, long timeout, Function0 onAction, Function1 scope,
            int changed) {
        this.title = title;
        this.message = message;
        this.style = style;
        this.enabled = enabled;
        this.hint = hint;
        this.duration = duration;
        this.errorType = errorType;
        this.isDismissible = isDismissible;
        this.timeout = timeout;
        this.onAction = onAction;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, and it must be a Composer; the second is ignored.
        Composer composer = (Composer) obj;
        // The flags handed to inputRow come from a fixed constant rather than from any field, so
        // every instance passes the same translated value however it was constructed.
        int updatedChanged = ComposerUtils.updateChangedFlags(805306369);
        ArticleFilter.inputRow(this.title, this.message, this.style, this.enabled, this.hint, this.duration,
                this.errorType, this.isDismissible, this.timeout, this.onAction, this.scope, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
