/*
 * Replays a PageTypes.ScreenContent call with the arguments captured at construction, using the
 * Composer supplied to invoke.
 */
package net.sydalor.android.screen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import net.sydalor.android.navigation.Navigator;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui4.PageTypes;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements n {
    public final int $$default;
    public final int $$changed;
    public final boolean allowNotifications;
    public final ComposableLambdaImpl onBookmarksClick;
    public final Navigator onSearchNavigation;

    public ScreenContentLambda(boolean z, Navigator navigator, ComposableLambdaImpl content, int n, int n2) {
        this.allowNotifications = z;
        this.onSearchNavigation = navigator;
        // Passed as the third ScreenContent argument, the composable content slot.
        this.onBookmarksClick = content;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The incoming int is read but not used. Instead, bit 1 is forced on in the stored
        // $$changed (384 becomes 385) and the result goes through
        // ComposerUtils.updateChangedFlags. $$default is passed through unchanged.
        PageTypes.ScreenContent(this.allowNotifications, this.onSearchNavigation, this.onBookmarksClick, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
