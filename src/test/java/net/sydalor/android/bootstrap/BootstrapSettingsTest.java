package net.sydalor.android.bootstrap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The comments site's settings ask for an update of the comments SDK (2.0.69) only when their
 * minimum Android SDK version is newer than it.
 */
public class BootstrapSettingsTest {
    @Test
    public void aNewerMinimumAsksForAnUpdateAndAnOlderOneDoesNot() {
        BootstrapResponse.BootstrapResult result = new BootstrapResponse().new BootstrapResult();
        BootstrapResponse.BootstrapResult.BootstrapSettings settings = result.new BootstrapSettings();

        settings.minimumAndroidSdkVersion = "3.0";
        assertTrue(settings.isSdkUpdateRequired());
        settings.minimumAndroidSdkVersion = "2.0.0";
        assertFalse(settings.isSdkUpdateRequired());
    }
}
