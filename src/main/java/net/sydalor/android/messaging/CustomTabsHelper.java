/*
 * Hands a URL to a custom tabs service once the connection comes up. TabConnection holds the URL,
 * a context and a launch flag. When onServiceConnected runs, it prepares the client, opens a
 * session and passes the parsed URI to the session's service through preloadUrl. If the launch
 * flag is set, it then builds an intent from that session and starts it. The outer class holds no
 * state and exists only as a singleton holder.
 */
package net.sydalor.android.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.lansano.otpublishers.headless.cmp.api.TabsIntentBuilder;

import net.sydalor.android.ads4.EventPoster;
import net.sydalor.android.bridge.TabSession;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.customtabs.BundleReceiver;
import net.sydalor.android.customtabs.TabsClient;
import net.sydalor.android.customtabs.TabsServiceConnection;
import net.sydalor.android.tabsservice.TabsServiceProxy;

/**
 * Holds the service connection used to hand a URL to a custom tabs service.
 */
public final class CustomTabsHelper {
    public static final CustomTabsHelper INSTANCE = new CustomTabsHelper();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private CustomTabsHelper() {
    }

    /**
     * Once connected, opens a session, passes the URL to the service and,
     * if requested, starts the activity showing it.
     */
    public static final class TabConnection extends TabsServiceConnection {
        public final String url;
        public final boolean launchActivity;
        public final Context context;

        public TabConnection(String url, boolean launchActivity, Context context) {
            // A null url or context throws NullPointerException at construction, before any
            // connection is attempted.
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(context, "context");
            this.url = url;
            this.launchActivity = launchActivity;
            this.context = context;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, TabsClient client) {
            Intrinsics.checkNotNullParameter(componentName, "componentName");
            // The client is prepared before a session is requested.
            client.prepare();
            TabSession session = client.createSession(null);
            // Without a session nothing else happens: the URL is neither passed to the service nor
            // shown.
            if (session != null) {
                Uri uri = Uri.parse(this.url);
                Bundle extras = new Bundle();

                // A RemoteException from the service is swallowed, so the launch step below still
                // runs.
                try {
                    ((TabsServiceProxy) session.service).preloadUrl((BundleReceiver) session.receiver, uri, extras);
                } catch (RemoteException ignored) {
                }

                // Only when launchActivity is true is an intent built from the same session, aimed
                // at the URI, flagged, and started with the builder's options bundle.
                if (this.launchActivity) {
                    EventPoster tabsIntent = (new TabsIntentBuilder(session)).build();
                    Intent intent = (Intent) tabsIntent.intent;
                    intent.setData(uri);
                    intent.addFlags(0x10000000);
                    this.context.startActivity(intent, (Bundle) tabsIntent.options);
                }
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Only validates the argument, since the connection keeps no state that would need
            // clearing.
            Intrinsics.checkNotNullParameter(name, "name");
        }
    }
}
