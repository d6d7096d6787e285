// Stand-in for the AppNexus (Xandr) ad SDK's impression-tracker callback, which the build does not
// carry: told when an impression tracker fired. The app's ad stand-ins fire none.
package com.appnexus.opensdk;

public interface ImpressionTrackerListener {
    void onImpressionTrackerFired();
}
