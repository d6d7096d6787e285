package net.sydalor.android.ads;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.ads8.b;
import net.sydalor.android.ads8.k;

/**
 * Shared instance that logs each ad lifecycle event with no arguments.
 */
public final class AdEventListener extends b {

    public static final AdEventListener instance = new AdEventListener();

    @Override
    public void onAdClicked() {
        // Code to be executed when a click on an ad occurs.
        LogTree logger = LogTree.logger;
        logger.log(new Object[0]);
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when an ad closes an overlay that it
        // presented.
        LogTree logger = LogTree.logger;
        logger.log(new Object[0]);
    }

    @Override
    public void onAdFailedToLoad(k p0) {
        // Rejects a null error before logging.
        Intrinsics.checkNotNullParameter(p0, "p0");
        LogTree logger = LogTree.logger;
        Intrinsics.checkNotNullParameter(p0, "p0");
        LogTree logger = LogTree.logger;
        // Failures use logFailure, unlike the other events, which all use log.
        logger.logFailure(new Object[0]);
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        LogTree logger = LogTree.logger;
        logger.log(new Object[0]);
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        LogTree logger = LogTree.logger;
        logger.log(new Object[0]);
    }

}
