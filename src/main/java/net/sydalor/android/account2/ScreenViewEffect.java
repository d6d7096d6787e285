package net.sydalor.android.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.analytics3.AnalyticsData;

/**
 * The sign-in screens' screen-view effect (AccountScreenKt.trackScreen's LaunchedEffect block):
 * reports the screen's name, page location and page type once to onScreenEvent. It never
 * suspends, so it runs as a plain block of the effect's coroutine.
 */
public final class ScreenViewEffect implements Function2 {
    public final Function1 onScreenEvent;
    public final String screenName;
    public final String pageLocation;
    public final String pageType;

    public ScreenViewEffect(Function1 onScreenEvent, String screenName, String pageLocation, String pageType,
            Object continuation) {
        this.onScreenEvent = onScreenEvent;
        this.screenName = screenName;
        this.pageLocation = pageLocation;
        this.pageType = pageType;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.onScreenEvent.invoke(new AnalyticsData(this.screenName, this.pageLocation, this.pageType));
        return Unit.INSTANCE;
    }
}
