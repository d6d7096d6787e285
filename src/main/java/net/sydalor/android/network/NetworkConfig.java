package net.sydalor.android.network;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import androidx.compose.runtime.CompositionLocal;

/**
 * Holds the composition local for the client; reads with no provided value fall back to the
 * default provider.
 */
public abstract class NetworkConfig {
    public static final CompositionLocal client;

    static {
        // The screen-size class the app's theme provides (PageTypes.render); phone-sized when none is.
        client = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> ScreenSizeMode.MOBILE);
    }
}
