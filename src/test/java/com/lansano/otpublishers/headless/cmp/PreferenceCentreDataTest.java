/*
 * Makes three checks on the consent SDK's preference centre, each from hand-built JSON. The first
 * passes preference-centre data straight to the model builder. The other two seed the SDK's shared
 * preferences, host the centre in a plain AppCompatActivity through showPreferenceCenterUI and
 * look it up by the fragment tag OT_PC. One of them serves the logo URL from a local HTTP server
 * to see that it is requested. The other checks that all three buttons are shown when one of them
 * carries a position.
 */
package com.lansano.otpublishers.headless.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.j;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The preference centre's model, built from the data the consent SDK keeps on the device (as the
 * privacy choices screen builds it), and the preference centre shown from that data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceCentreDataTest {
    @Test
    public void manageServicesLabelWithoutSdkListShow() throws Exception {
        // Only the two labels are given, with no SDK list settings; the model must carry the
        // manage-services label, not the vendors-list label.
        JSONObject general = new JSONObject()
                .put("vendorsListLabel", "List of vendors")
                .put("sdkListManageServicesLabel", "Manage services");
        JSONObject pcData = new JSONObject().put("pcUIData", new JSONObject().put("general", general));

        com.lansano.otpublishers.headless.cmp.ui.datamodels.a model =
                new a(RuntimeEnvironment.getApplication(), 0, 1).h(pcData, true);

        assertEquals("Manage services", model.k.K.text);
    }

    @Test
    public void anOnlineDeviceLoadsTheConfiguredLogo() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        // Port 0 lets the system pick a free port on the loopback address, and the logo URL is
        // built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/logo.png", exchange -> {
            asked.set(true);
            // Any request to the path is recorded and answered 404 with no body, so the test
            // depends on the request being made, not on an image arriving.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String logo = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png";
            JSONObject pcData = new JSONObject().put("pcUIData", new JSONObject()
                    .put("general", new JSONObject().put("backgroundColor", "#FFFFFF"))
                    .put("logo", new JSONObject().put("url", logo)));
            // commit stores the data synchronously, before the SDK is asked to show the centre.
            RuntimeEnvironment.getApplication()
                    .getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    .edit()
                    .putString("OT_CMP_PC_DATA", pcData.toString())
                    .putString("OT_CMP_PC_GROUPS", new JSONArray().toString())
                    .putString("OT_CMP_VENDOR_DATA", new JSONObject().put("vendors", new JSONArray()).toString())
                    .commit();
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            new OTPublishersHeadlessSDK(activity).showPreferenceCenterUI(activity);
            // Up to 100 rounds of looper idling with a 20 ms sleep each, about two seconds of real
            // waiting, ending early once the server has been asked.
            for (int i = 0; i < 100 && !asked.get(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            j centre = (j) activity.getSupportFragmentManager().findFragmentByTag("OT_PC");
            assertTrue("the preference centre is shown", centre != null && centre.getView() != null);
            assertTrue("the preference centre asks for its logo", asked.get());
        } finally {
            // The server is stopped at once in finally, whether or not the assertions pass.
            server.stop(0);
        }
    }

    @Test
    public void aButtonOrderedTenShowsWithTheOthers() throws Exception {
        // Only Allow All carries a position, 10; the other two buttons have text alone.
        JSONObject buttons = new JSONObject()
                .put("acceptAll", new JSONObject().put("text", "Allow All").put("position", 10))
                .put("rejectAll", new JSONObject().put("text", "Reject All"))
                .put("savePreferencesButton", new JSONObject().put("text", "Confirm My Choices"));
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .edit()
                .putString("OT_CMP_PC_DATA", new JSONObject().put("pcUIData", new JSONObject().put("buttons", buttons)).toString())
                .putString("OT_CMP_PC_GROUPS", new JSONArray().toString())
                .putString("OT_CMP_VENDOR_DATA", new JSONObject().put("vendors", new JSONArray()).toString())
                .commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new OTPublishersHeadlessSDK(activity).showPreferenceCenterUI(activity);
        // A single idle runs the posted work that shows the centre before its fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        j centre = (j) activity.getSupportFragmentManager().findFragmentByTag("OT_PC");
        // Each button must be shown, so the one positioned at 10 has to appear together with the
        // two that have no position.
        for (Button button : new Button[] {centre.btnAllowAll, centre.btnRejectAll, centre.btnConfirmChoices}) {
            assertTrue(button.getText() + " is shown", button.isShown());
        }
    }
}
