/*
 * Stores the arguments of one of two composable calls, LazyFactory.errorTextField or
 * LazyFactory.inputField, and replays that call when invoked with a Composer. Which call is made
 * depends on label, and the constructor used fixes it: the first constructor sets 0 and the second
 * sets 1. Several fields are typed Object because they hold different types in each variant.
 * invoke casts them back to the types that the matching constructor stored.
 */
package net.sydalor.android.ui3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.Unit;
import net.sydalor.android.factory.LazyFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.input.ImeAction;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    /**
     * Variant selector: 0 replays errorTextField and any other value replays inputField. It never
     * changes after construction, so the casts in invoke always match what was stored.
     */
    public final int label;
    public final String title;
    public final Modifier modifier;
    /**
     * error, onDismiss, content and onClick are shared slots. In variant 0 they hold a
     * RegistrationError and three lambdas. In variant 1 they hold an AnnotatedString, an Integer,
     * an ImeAction and a ColorFilter2.
     */
    public final Object error;
    public final boolean visible;
    public final long timeout;
    public final TextStyle shape;
    public final float elevation;
    public final Object onDismiss;
    public final Object content;
    /**
     * The three int fields swap roles between variants. Variant 0 sends flags and changed through
     * updateChangedFlags and passes changedFlags as a plain argument. Variant 1 sends changedFlags
     * and flags through it and passes changed plain.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final Object onClick;
    public final Function1 onValueChange;
    public final int flags;
    public final int changed;

    public ContentLambda(String title, Modifier modifier, RegistrationError error, boolean visible, long timeout,
            TextStyle shape, float elevation, Function2 onDismiss, Function2 content, int changedFlags,
            boolean enabled, Function0 onClick, Function1 onValueChange, int flags, int changed) {
        this.label = 0;
        this.title = title;
        this.modifier = modifier;
        this.error = error;
        this.visible = visible;
        this.timeout = timeout;
        this.shape = shape;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Parameter names here do not match the slot meanings. For example, the Integer goes into
     * onDismiss and the ImeAction into content, which matches the casts in the default branch of
     * invoke.
     */
    public ContentLambda(Modifier modifier, String title, AnnotatedString error, Integer onDismiss, TextStyle shape,
            long timeout, float elevation, boolean visible, boolean enabled, ImeAction content, ColorFilter2 onClick,
            Function1 onValueChange, int changedFlags, int flags, int changed) {
        this.label = 1;
        this.modifier = modifier;
        this.title = title;
        this.error = error;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.timeout = timeout;
        this.elevation = elevation;
        this.visible = visible;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                {
                    RegistrationError registrationError = (RegistrationError) this.error;
                    Function2 dismissContent = (Function2) this.onDismiss;
                    Function2 mainContent = (Function2) this.content;
                    Function0 clickAction = (Function0) this.onClick;
                    Composer composer = (Composer) obj;
                    // Only the first flags word has its low bit forced before translation; changed
                    // is translated as it is. For flags 2, updateChangedFlags receives 3.
                    int updatedChanged = ComposerUtils.updateChangedFlags(this.flags | 1);
                    int updatedDefault = ComposerUtils.updateChangedFlags(this.changed);
                    LazyFactory.errorTextField(this.title, this.modifier, registrationError, this.visible, this.timeout,
                            this.shape, this.elevation, dismissContent, mainContent, this.changedFlags, this.enabled,
                            clickAction, this.onValueChange, composer, updatedChanged, updatedDefault);
                    break;
                }
            default:
                {
                    AnnotatedString annotatedString = (AnnotatedString) this.error;
                    Integer number = (Integer) this.onDismiss;
                    ImeAction imeAction = (ImeAction) this.content;
                    ColorFilter2 colorFilter = (ColorFilter2) this.onClick;
                    Composer composer = (Composer) obj;
                    // Here changedFlags takes the forced-bit role and flags is translated as it
                    // is. changed goes to inputField untranslated as its last argument.
                    int updatedChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                    int updatedDefault = ComposerUtils.updateChangedFlags(this.flags);
                    LazyFactory.inputField(this.modifier, this.title, annotatedString, number, this.shape, this.timeout,
                            this.elevation, this.visible, this.enabled, imeAction, colorFilter, this.onValueChange,
                            composer, updatedChanged, updatedDefault, this.changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
