package net.sydalor.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Materializes a modifier chain for a layout node: composed modifiers are expanded in the
 * caller's composition, as Layout does before it sets the node's modifier.
 */
public final class ComposedModifierFactory {

    private ComposedModifierFactory() {
    }

    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
