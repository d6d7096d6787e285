/*
 * The Compose runtime calls invoke with the composer and an int; the stored arguments are passed
 * back unchanged on each restart.
 */
package net.sydalor.android.lambdas;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.account2.AccountScreenKt;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart block of AccountScreenKt.trackScreen: composes it again with the same screen name,
 * page location, page type and callback. The kind tells call sites apart.
 */
public final class ScreenLambda implements Function2 {
    public final String screenName;
    public final String pageLocation;
    public final String pageType;
    public final Function1 onScreenEvent;
    public final int changed;
    public final int kind;

    public ScreenLambda(String screenName, String pageLocation, String pageType, Function1 onScreenEvent, int changed,
            int kind) {
        this.screenName = screenName;
        this.pageLocation = pageLocation;
        this.pageType = pageType;
        this.onScreenEvent = onScreenEvent;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // Setting bit 0 of the stored changed flags asks Compose to recompose the call even if its
        // arguments look unchanged.
        AccountScreenKt.trackScreen(this.screenName, this.pageLocation, this.pageType, this.onScreenEvent,
                (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
