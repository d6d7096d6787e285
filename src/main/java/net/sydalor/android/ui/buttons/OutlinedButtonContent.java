/*
 * Draws the inside of an outlined button row: padded styled text, then an optional icon. When the
 * button is selected, both use the captured content color. Otherwise both use the inactive content
 * color read from the theme. The icon step is skipped when no icon was captured.
 */
package net.sydalor.android.ui.buttons;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.input.ImeAction;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScope;
import net.sydalor.android.layout.LayoutModifiers;
import kotlin.Unit;
import net.sydalor.android.callbacks5.MaterialIcon;
import net.sydalor.android.p4.r;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.typography.CharUtils;
import net.sydalor.android.v4.g;
import kotlin.jvm.functions.Function3;

public final class OutlinedButtonContent implements Function3 {
    public final boolean $selected;
    public final long $contentColor;
    public final String $text;
    public final TextStyle $shape;
    public final g $icon;
    public final float $iconSpacing;


    public OutlinedButtonContent(boolean selected, long contentColor, String text, TextStyle shape, g icon, float iconSpacing) {
        this.$selected = selected;
        this.$contentColor = contentColor;
        this.$text = text;
        this.$shape = shape;
        this.$icon = icon;
        this.$iconSpacing = iconSpacing;
    }

    @Override
    // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        // The third argument is an int of changed flags. R receives its low bit and whether bits 0
        // and 4 differ from the pattern 16, so 16 gives (0, false) and 17 gives (1, true). A false
        // result skips all drawing.
        if (((Composer) composer).R(intValue & 1, (intValue & 17) != 16)) {
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = LayoutModifiers.padding(modifier, 5, 6);
            long transparent = Palette.colorTransparent;
            boolean selected = this.$selected;
            long contentColor = this.$contentColor;
            // The text color starts as the captured color and is replaced only in the unselected
            // branch below.
            long textColor = contentColor;
            if (selected) {
                ((Composer) composer).b0(-135490144);
                ((Composer) composer).q(false);
            } else {
                ((Composer) composer).b0(-135488402);
                textColor = ((ApThemeColors) ((Composer) composer).consume(LocalApTheme.colors)).inactiveContent;
                ((Composer) composer).q(false);
            }


            ImeAction imeAction = new ImeAction(3);
            r color = new r(transparent);
            String text = this.$text;
            // The padded modifier, the captured shape and the chosen text color go in, along with
            // the transparent color wrapped in r and an ImeAction built from 3.
            CharUtils.styledText(paddedModifier, text, null, this.$shape, textColor, 0.0f, false, imeAction, false, color, null, (Composer) composer, 0, 6, 2764);
            g imageVector = this.$icon;
            // A null icon draws nothing after the text.
            if (imageVector == null) {
                ((Composer) composer).b0(94891129);
            } else {
                ((Composer) composer).b0(94891130);
                Modifier iconModifier = LayoutModifiers.size(modifier, this.$iconSpacing);
                if (selected) {
                    ((Composer) composer).b0(600766713);
                    ((Composer) composer).q(false);
                } else {
                    ((Composer) composer).b0(600768583);
                    // The contentColor local is overwritten here, so an unselected icon takes the
                    // theme's inactive color just as the text did.
                    contentColor = ((ApThemeColors) ((Composer) composer).consume(LocalApTheme.colors)).inactiveContent;
                    ((Composer) composer).q(false);
                }
                // The button text is passed as the second argument, and the icon's size comes from
                // iconSpacing through the size modifier.
                MaterialIcon.icon(imageVector, text, iconModifier, contentColor, (Composer) composer, 0, 0);
            }
            ((Composer) composer).q(false);
        } else {
            ((Composer) composer).U();
        }
        return Unit.INSTANCE;
    }
}
