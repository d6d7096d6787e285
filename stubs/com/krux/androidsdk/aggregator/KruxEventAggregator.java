// Stand-in for the audience SDK's event aggregator (no registry serves that SDK): the one call the
// older mnn.Android version's AudienceAnalytics makes. With no audience service to send to, a page
// view goes nowhere.
package com.krux.androidsdk.aggregator;

import android.os.Bundle;

public final class KruxEventAggregator {

    private KruxEventAggregator() {
    }

    public static void trackPageView(String pageName, Bundle pageAttributes, Bundle userAttributes) {
    }
}
