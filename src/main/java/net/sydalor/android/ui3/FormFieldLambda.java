/*
 * Holds the fourteen arguments of a NativeUtils.showRegistrationError call and replays that call
 * when invoked with a Composer. Two int words are translated by updateChangedFlags before the
 * call, while flags is passed along as an ordinary argument.
 */
package net.sydalor.android.ui3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.interop.NativeUtils;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class FormFieldLambda implements Function2 {
    public final String title;
    public final Modifier style;
    public final boolean enabled;
    public final RegistrationError errorType;
    public final long duration;
    public final TextStyle shape;
    public final float elevation;
    /**
     * flags sits between elevation and onDismiss in the argument list and is never translated,
     * unlike changedFlags and changed.
     */
    public final int flags;
    /**
     * onDismiss is a three-argument function, while content takes two; both are passed to
     * showRegistrationError unchanged.
     */
    public final Function3 onDismiss;
    public final Function2 content;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changed;

    public FormFieldLambda(String title, Modifier style, boolean enabled, RegistrationError errorType, long duration,
            TextStyle shape, float elevation, int flags, Function3 onDismiss, Function2 content,
            Function1 onValueChange, Function0 onClick, int changedFlags, int changed) {
        this.title = title;
        this.style = style;
        this.enabled = enabled;
        this.errorType = errorType;
        this.duration = duration;
        this.shape = shape;
        this.elevation = elevation;
        this.flags = flags;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changedFlags has its low bit forced before translation and changed does not. With
        // changedFlags 0 and changed 0, the inputs are 1 and 0.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int updatedDefault = ComposerUtils.updateChangedFlags(this.changed);
        NativeUtils.showRegistrationError(this.title, this.style, this.enabled, this.errorType, this.duration,
                this.shape, this.elevation, this.flags, this.onDismiss, this.content, this.onValueChange,
                this.onClick, composer, updatedChanged, updatedDefault);
        return Unit.INSTANCE;
    }
}
