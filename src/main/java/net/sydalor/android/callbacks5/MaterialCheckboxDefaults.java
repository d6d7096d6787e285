package net.sydalor.android.callbacks5;

import androidx.compose.runtime.Composer;

import net.sydalor.android.n3.PackedCheckboxColors;
import net.sydalor.android.signin.SignInMaterial;

/** Material's default checkbox colors (CheckboxDefaults.colors) as the compiled sign-in rows call them. */
public final class MaterialCheckboxDefaults {

    private MaterialCheckboxDefaults() {
    }

    public static PackedCheckboxColors colors(Composer composer) {
        return PackedCheckboxColors.of(SignInMaterial.checkboxDefaults(composer, 0));
    }
}
