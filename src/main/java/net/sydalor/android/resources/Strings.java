package net.sydalor.android.resources;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** The app's string resources as the compiled composables and screens read them. */
public final class Strings {
    private Strings() {
    }

    /** The string of {@code id} in the composition's configuration (Compose's stringResource). */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(Composer composer, int id) {
        return stringResource(composer, id);
    }

    public static String getString(int id, Context context) {
        return context.getString(id);
    }
}
