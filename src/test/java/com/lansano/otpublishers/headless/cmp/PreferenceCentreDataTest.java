package com.lansano.otpublishers.headless.cmp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The preference centre's model, built from the data the consent SDK keeps on the device (as the
 * privacy choices screen builds it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceCentreDataTest {
    @Test
    public void manageServicesLabelWithoutSdkListShow() throws Exception {
        JSONObject general = new JSONObject()
                .put("vendorsListLabel", "List of vendors")
                .put("sdkListManageServicesLabel", "Manage services");
        JSONObject pcData = new JSONObject().put("pcUIData", new JSONObject().put("general", general));

        com.lansano.otpublishers.headless.cmp.ui.datamodels.a model =
                new a(RuntimeEnvironment.getApplication(), 0, 1).h(pcData, true);

        assertEquals("Manage services", model.k.K.text);
    }
}
