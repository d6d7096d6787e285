package net.sydalor.android.callbacks5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material 3 composables as the compiled screens call them (divider, text button, icon button,
 * alert dialog),
 * with the composer, the change word and the default mask last.
 */
public final class CarouselBuilder {

    private CarouselBuilder() {
    }

    /** Horizontal divider: modifier, thickness in dp, packed color. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        MaterialCalls.horizontalDivider(modifier, thickness, color, mask, composer, 0);
    }

    /** Text button: click, modifier, enabled, shape, colors, border, row content (mask bit 9). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object border, Function3 content, Composer composer, int changed, int mask) {
        MaterialCalls.textButton(onClick, (mask & 2) == 0 ? modifier : null, (mask & 4) == 0 ? enabled : true,
                content, composer, 0);
    }

    /** Icon button: click, modifier, enabled, colors, interaction source, icon content. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors,
            Object interactionSource, Function2 content, Composer composer, int changed, int mask) {
        MaterialCalls.iconButton(onClick, (mask & 2) == 0 ? modifier : null, (mask & 4) == 0 ? enabled : true,
                content, composer, 0);
    }

    /**
     * Alert dialog: dismiss request, confirm button, modifier, dismiss button, title, text, shape,
     * container, icon, title and text colors, tonal elevation in dp, dialog properties.
     */
    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation,
            DialogProperties properties, Composer composer, int changed, int changed1, int mask) {
        MaterialCalls.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
                mask, composer, 0, 0);
    }
}
