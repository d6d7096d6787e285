/*
 * Composable body, run in a BoxWithConstraints scope, that measures the captured text against the
 * box's width with at most two lines. If the text fits it is drawn; if it would overflow, nothing
 * is drawn and the optional onClick callback is called. The density and TextMeasurer are supplied
 * at construction rather than read from the composition, so this body only reads the box's width.
 */
package net.sydalor.android.sharecard;

import kotlin.Unit;
import net.sydalor.android.unit.Constraints;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import net.sydalor.android.callbacks5.ContextMenu;
import androidx.compose.runtime.Composer;
import net.sydalor.android.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;

public final class ShareActionText implements Function3 {
    public final Density $density;
    public final TextMeasurer $textMeasurer;
    public final String $text;
    public final TextStyle $textStyle;
    public final long $color;
    public final Function0 $onClick;

    public ShareActionText(Density density, TextMeasurer textMeasurer, String text, TextStyle textStyle, long color, Function0 onClick) {
        this.$density = density;
        this.$textMeasurer = textMeasurer;
        this.$text = text;
        this.$textStyle = textStyle;
        this.$color = color;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        BoxWithConstraintsScope boxWithConstraints = (BoxWithConstraintsScope) scope;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) flags;
        Intrinsics.checkNotNullParameter(boxWithConstraints, "$this$BoxWithConstraints");
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(boxWithConstraints) ? 4 : 2;
        }

        Composer composerImpl = composer;
        // When shouldExecute says no, skipToGroupEnd keeps the previously emitted content.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            float b = ShareCardCalls.maxWidth(boxWithConstraints);
            // The box's max width is converted to pixels with the captured density before the
            // constraints used for measuring are built.
            long constraints = Constraints.build(ShareCardCalls.roundToPx(this.$density, b), 0, 13);
            // The text is shown only while it fits in two lines; otherwise the callback is notified.
            if (!TextMeasurer.measure(this.$textMeasurer, this.$text, this.$textStyle, 2, constraints, 972).getHasVisualOverflow()) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between drawing and not drawing replaces the group instead of mismatching slots.
                composerImpl.startReplaceGroup(-1938786840);
                ContextMenu.text(this.$text, null, this.$color, 0L, null, null, 0L, null, 0L, 1, false, 2, 0, this.$textStyle, composerImpl, 0, 24960, 110586);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1938576474);
                composerImpl.endReplaceGroup();
                Function0 onClick = this.$onClick;
                // The callback is optional. When present, it runs during composition each time the
                // body executes and the text still overflows, not only once.
                if (onClick != null) {
                    onClick.invoke();
                }
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
