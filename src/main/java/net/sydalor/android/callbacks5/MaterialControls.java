package net.sydalor.android.callbacks5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's horizontal divider and icon button as the compiled composables call them,
 * with the composer, the change word and the default mask last.
 */
public final class MaterialControls {

    private MaterialControls() {
    }

    /** Divider: modifier, thickness in dp, packed color. */
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        MaterialCalls.horizontalDivider(modifier, thickness, color, mask, composer, 0);
    }

    /** Icon button: click, modifier, enabled, colors, interaction source, icon content. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, Composer composer, int changed, int mask) {
        MaterialCalls.iconButton(onClick, (mask & 2) == 0 ? modifier : null, (mask & 4) == 0 ? enabled : true, content,
                composer, 0);
    }
}
