package net.sydalor.android.controllers;

import androidx.compose.runtime.Composer;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;


/**
 * The sign-in sheet's default controller: the Facebook login callback manager (as
 * LazyValueProvider's kind 19 makes it), remembered for the life of the composition slot.
 */
public final class SheetControllers {

    private SheetControllers() {
    }

    public static CallbackManager remember(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new CallbackManagerImpl();
            composer.updateRememberedValue(remembered);
        }
        return (CallbackManager) remembered;
    }
}
