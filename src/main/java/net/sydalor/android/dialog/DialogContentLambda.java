/*
 * Renders one message string as Compose content and picks one of four layouts by kind. Kind 0
 * draws a full-width message on the theme background color, and kind 1 hands the text to
 * WidgetComposables.message. Kind 2 draws it with the typography text style on the surface color,
 * and any other value draws padded styled text through ShareSheetKt.styledText. The Compose
 * runtime calls invoke with the Composer and an int of change flags, and every branch except kind
 * 1 reads those flags to decide whether to draw or skip its group. DialogKt.showDialog wraps a
 * kind 0 instance as the dialog body.
 */
package net.sydalor.android.dialog;

import net.sydalor.android.callbacks5.ContextMenu;
import net.sydalor.android.callbacks5.LocalTextStyle;
import net.sydalor.android.callbacks5.StyleHolder;
import net.sydalor.android.dimens.Dimens;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.homewidget.WidgetComposables;
import net.sydalor.android.input.ImeAction;
import kotlin.Unit;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.sharecard.ShareSheetKt;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;

public final class DialogContentLambda implements Function2 {
    /**
     * Set at construction and selects the branch in invoke; any value other than 0, 1 or 2 falls
     * to the default branch.
     */
    public final int kind;
    public final String messageText;

    /**
     * The int argument is ignored, so this constructor always yields kind 1; the three-argument
     * form is needed for any other kind.
     */
    public DialogContentLambda(String str, int i) {
        this.kind = 1;
        this.messageText = str;
    }

    /**
     * The byte is never read; it only gives this overload a signature distinct from the
     * two-argument one.
     */
    public DialogContentLambda(String str, int i, byte b) {
        this.kind = i;
        this.messageText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Drawing is needed unless the two low flag bits equal exactly 2; for example
                    // flags 2 allow a skip while 0, 1 or 3 force drawing, and bit 0 is passed
                    // along to shouldExecute.
                    boolean shouldRender = (intValue & 3) != 2;
                    int changedBit = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, changedBit)) {
                        Modifier modifier2FillMaxWidth = LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
                        long j = ((ApThemeColors) composerImpl.consume(LocalApTheme.current)).backgroundColor;
                        ImeAction imeAction = new ImeAction(3);
                        ContextMenu.show$default(this.messageText, modifier2FillMaxWidth, j, 0L, null, null, 0L, imeAction, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 261112);
                    } else {
                        // Leaves the content emitted earlier in place when nothing changed.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // This branch ignores the incoming flags and passes freshly computed ones for
                    // a single parameter.
                    int changedFlags = ComposerUtils.updateChangedFlags(1);
                    WidgetComposables.message(this.messageText, composer, changedFlags);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldRender = (intValue & 3) != 2;
                    int changedBit = intValue & 1;
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.shouldExecute(shouldRender, changedBit)) {
                        TextStyle textStyle = ((ApTypography) composerImpl3.consume(TypographyLocals.current)).textStyle();
                        long j2 = ((ApThemeColors) composerImpl3.consume(LocalApTheme.current)).surfaceColor;
                        // Unlike kind 0, no modifier is passed, and the text style comes from the
                        // typography local.
                        ContextMenu.show$default(this.messageText, null, j2, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composerImpl3, 0, 24960, 110586);
                    } else {
                        composerImpl3.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldRender = (intValue & 3) != 2;
                    int changedBit = intValue & 1;
                    Composer composerImpl4 = (Composer) composer;
                    if (composerImpl4.shouldExecute(shouldRender, changedBit)) {
                        // The text style here comes from the LocalTextStyle holder rather than the
                        // typography local used by kind 2.
                        TextStyle textStyle2 = ((StyleHolder) composerImpl4.consume(LocalTextStyle.current)).style;
                        long j3 = ((ApThemeColors) composerImpl4.consume(LocalApTheme.current)).surfaceColor;
                        Modifier modifier2Padding = LayoutModifiers.padding(Modifier.Companion, Dimens.cardPadding);
                        ShareSheetKt.styledText(this.messageText, textStyle2, j3, 20, modifier2Padding, 16.0f, 0.0f, composerImpl4, 224256, 64);
                    } else {
                        composerImpl4.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
