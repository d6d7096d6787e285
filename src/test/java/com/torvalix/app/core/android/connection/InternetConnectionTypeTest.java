/*
 * Checks how getInternetConnectionType turns the active network's transport types into an
 * InternetConnectionType, using Robolectric's shadow ConnectivityManager. Each case in the first
 * test writes a fresh capabilities object onto the active network through typeWith and reads the
 * type back. The second test instead removes the active network.
 */
package com.torvalix.app.core.android.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.torvalix.app.core.android.connection.enums.InternetConnectionType;
import com.torvalix.app.core.android.connection.utils.GetInternetConnectionTypeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The connection type that the video screen and the consent API read from the active network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternetConnectionTypeTest {
    /**
     * Both fields come from the Robolectric application, so the manager is the shadowed one that
     * typeWith and noActiveNetworkIsNone change.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager manager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Builds capabilities holding exactly the given transports and attaches them to the current
     * active network. Called with no arguments, it leaves a network that has no transport at all.
     */
    private InternetConnectionType typeWith(int... transports) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return GetInternetConnectionTypeKt.getInternetConnectionType(context);
    }

    @Test
    public void transportsAreCheckedInTheirOrder() {
        assertEquals(InternetConnectionType.WIFI, typeWith(NetworkCapabilities.TRANSPORT_WIFI));
        // A VPN over a cellular network counts as cellular: cellular is checked first.
        assertEquals(InternetConnectionType.CELLULAR,
                typeWith(NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_CELLULAR));
        // The network is active but carries no transport, and that reads as NONE.
        assertEquals(InternetConnectionType.NONE, typeWith());
    }

    @Test
    public void noActiveNetworkIsNone() {
        // Both the default-network flag and the active network info are cleared, so the helper
        // finds no active network at all, not one lacking transports.
        shadowOf(manager).setDefaultNetworkActive(false);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(InternetConnectionType.NONE, GetInternetConnectionTypeKt.getInternetConnectionType(context));
    }
}
