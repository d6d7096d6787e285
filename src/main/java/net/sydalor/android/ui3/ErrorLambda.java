/*
 * Captures the arguments of a ResultChecks.errorField call and replays that call when invoked with
 * a Composer, ignoring the second argument and returning Unit.
 */
package net.sydalor.android.ui3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.results.ResultChecks;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class ErrorLambda implements Function2 {
    public final String text;
    public final String description;
    public final Modifier source;
    public final RegistrationError errorType;
    public final boolean isDismissible;
    public final long duration;
    public final int severity;
    public final Function0 onAction;
    public final Function1 scope;
    /**
     * changedFlags feeds updateChangedFlags, while flags reaches errorField untouched. Swapping
     * them at construction changes what errorField receives in each position.
     */
    public final int changedFlags;
    public final int flags;

    public ErrorLambda(String text, String description, Modifier source, RegistrationError errorType,
            boolean isDismissible, long duration, int severity, Function0 onAction, Function1 scope,
            int changedFlags, int flags) {
        this.text = text;
        this.description = description;
        this.source = source;
        this.errorType = errorType;
        this.isDismissible = isDismissible;
        this.duration = duration;
        this.severity = severity;
        this.onAction = onAction;
        this.scope = scope;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails the cast with a
        // ClassCastException.
        Composer composer = (Composer) obj;
        // changedFlags has its low bit set and is then translated by updateChangedFlags, while
        // flags goes through unchanged as the final argument. For changedFlags 6, the translated
        // input is 7.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ResultChecks.errorField(this.text, this.description, this.source, this.errorType, this.isDismissible,
                this.duration, this.severity, this.onAction, this.scope, composer, updatedChanged, this.flags);
        return Unit.INSTANCE;
    }
}
