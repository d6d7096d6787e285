package net.sydalor.android.signin;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The outlined button of the social sign-in buttons and the error card in the compiled call shape
 * (the composer, the change word and the default mask last), handed on to SignInMaterial.
 */
public final class SignInButtons {

    private SignInButtons() {
    }

    public static void outlined(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int mask) {
        SignInMaterial.outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, mask,
                composer, 0);
    }

    /** A card (modifier, shape, colors, elevation, content); the elevation takes the default. */
    public static void card(Modifier modifier, Shape shape, androidx.compose.material3.CardColors colors, Object elevation,
            Function3 content, Composer composer, int changed) {
        SignInMaterial.card(modifier, shape, colors, content, composer, 0);
    }
}
