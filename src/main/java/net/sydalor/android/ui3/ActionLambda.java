/*
 * Holds every argument of one CookieParser.textButton call so the call can be replayed with a
 * Composer. invoke takes the Composer as its first argument, ignores the second, and returns Unit.
 */
package net.sydalor.android.ui3;

import net.sydalor.android.cookies.CookieParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class ActionLambda implements Function2 {
    public final Modifier style;
    public final String label;
    public final TextStyle shape;
    public final long startTime;
    public final long endTime;
    public final Function0 onClick;
    public final int flags;

    public ActionLambda(Modifier style, String label, TextStyle shape, long startTime, long endTime,
            Function0 onClick, int flags) {
        this.style = style;
        this.label = label;
        this.shape = shape;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit before updateChangedFlags means the replayed call always gets that
        // bit, whatever flags held; flags 4 becomes 5 and flags 5 stays 5.
        int updatedChanged = ComposerUtils.updateChangedFlags(this.flags | 1);
        CookieParser.textButton(this.style, this.label, this.shape, this.startTime, this.endTime, this.onClick,
                composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
