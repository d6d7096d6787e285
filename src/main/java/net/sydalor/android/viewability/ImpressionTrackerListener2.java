/*
 * Fires an ad's impression trackers on a visible report, at most once per host. With a connection,
 * each string in host.a is sent through a TrackerRequestTask. Without one, each is handed to
 * SharedNetworkManager.a, and the host's listener in g, if set, is told once per string. The OMID
 * session in f, if any, then fires its impression, and c is set so later visible reports skip the
 * whole block.
 */
package net.sydalor.android.viewability;

import android.content.Context;
import android.view.View;

import com.appnexus.opensdk.SharedNetworkManager;
import com.appnexus.opensdk.utils.Clog;
import com.appnexus.opensdk.viewability.ANOmidAdSession;

import java.util.ArrayList;
import java.util.Iterator;

import net.sydalor.android.adevents.AdEventsListener;

public final class ImpressionTrackerListener2 implements VisibilityListener {
    public final com.appnexus.opensdk.n host;

    public ImpressionTrackerListener2(final com.appnexus.opensdk.n hostn) {
        host = hostn;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Invisible reports return at once and log nothing.
        if (!isVisible) {
            return;
        }
        com.appnexus.opensdk.n host = this.host;
        ArrayList impressionUrls = host.a;
        Context context = host.d;

        if (!host.c) {
            SharedNetworkManager networkManager = SharedNetworkManager.getInstance(context);

            // Only the offline branch notifies the listener in g; the connected branch sends the
            // tasks alone.
            if (networkManager.isConnected(context)) {
                Iterator iterator = impressionUrls.iterator();

                while (iterator.hasNext()) {
                    String impressionUrl = (String) iterator.next();
                    (new TrackerRequestTask(3, host, impressionUrl)).execute();
                }
            } else {
                Iterator iterator = impressionUrls.iterator();

                while (iterator.hasNext()) {
                    String impressionUrl = (String) iterator.next();
                    networkManager.a(impressionUrl, context, new io.reactivex.internal.functions.a(host, 15));
                    AdEventsListener adEventsListener = host.g;
                    if (adEventsListener != null) {
                        adEventsListener.onImpressionTrackerFired();
                    }
                }
            }
            ANOmidAdSession omidSession = host.f;
            if (omidSession != null) {
                omidSession.fireImpression();
            }
            // Runs after the trackers are dispatched in either branch. The view from h is passed
            // on, then e is cleared and c set so this block runs only once.
            host.b.b((View) host.h.get());
            host.e = null;
            host.c = true;
        }
        // Logged on every visible report, including those after c is already set.
        Clog.d(Clog.baseLogTag, "FIRING Impression Tracker");
    }
}
