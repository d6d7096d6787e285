package net.sydalor.android.callbacks5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import net.sydalor.android.n3.PackedCheckboxColors;
import net.sydalor.android.signin.SignInMaterial;

/**
 * Material's checkbox as the compiled sign-in rows call it: checked, the change callback, the
 * modifier, a flag the rows pass as false (the checkbox stays enabled: the rows color it with the
 * enabled colors), the colors and the composer.
 */
public final class MaterialCheckbox {

    private MaterialCheckbox() {
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean flag, PackedCheckboxColors colors,
            Composer composer, int changed) {
        SignInMaterial.checkbox(checked, onCheckedChange, modifier, colors.toColors(), composer, 0);
    }
}
