/*
 * Draws a share card text slot as a composable lambda, picking the path by kind. Kind 2 goes
 * through ContextMenu.text in the typography local's style. Every other kind goes through
 * ShareSheetKt.styledText in Material's local text style, inside the card padding. Both paths read
 * the theme's surface color.
 */
package net.sydalor.android.textblocks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.callbacks5.ContextMenu;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;

/**
 * The share card's text slots, as dialog.DialogContentLambda's kinds 2 and 3 draw them (copied
 * while that merged class is out of the build): 2 a button's one-line label, 3 the quoted
 * selection, sized to fit the card.
 */
public final class TextContent implements Function2 {
    public final String messageText;
    public final int kind;

    /**
     * marker is not stored. It only separates this constructor's signature.
     */
    public TextContent(String text, int kind, byte marker) {
        this.messageText = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the changed flags are 2, nothing changed. If shouldExecute then
        // allows a skip, the group is closed without redrawing.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            TextStyle textStyle = ((ApTypography) composer.consume(TypographyLocals.current)).textStyle();
            long surfaceColor = ((ApThemeColors) composer.consume(LocalApTheme.current)).surfaceColor;
            ContextMenu.text(this.messageText, null, surfaceColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110586);
        } else {
            TextStyle textStyle = composer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
            long surfaceColor = ((ApThemeColors) composer.consume(LocalApTheme.current)).surfaceColor;
            // The padding wraps only the styled text on this path. Kind 2 passes no modifier.
            Modifier modifier2Padding = LayoutModifiers.padding(Modifier.Companion, Dimens.cardPadding);
            ShareSheetKt.styledText(this.messageText, textStyle, surfaceColor, 20, modifier2Padding, 16.0f, 0.0f, composer, 224256, 64);
        }
        return Unit.INSTANCE;
    }
}
