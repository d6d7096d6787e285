package net.sydalor.android.adshield;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.torvalix.app.application.MyApplication;

import net.sydalor.android.consent.ConsentStringStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Waits on MyApplication. The consent start as MyApplication.onCreate runs it: the SDK's start
 * reports to ConsentHandler, which reloads the stored consent string; with no choice saved, the
 * targeting group stays unset, so analytics and ads stay off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentHandlerTest {
    @Test
    public void startReloadsTheStoredConsentString() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_TCString", "CP-test-string").commit();
        MyApplication app = new MyApplication();
        app.consentStringStore = new ConsentStringStore(context);
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(context);

        sdk.startSDK("cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", "en",
                OTSdkParams.SdkParamsBuilder.newInstance().build(), new ConsentHandler(app, sdk));

        assertEquals("CP-test-string", app.consentStringStore.current);
        assertEquals(-1, sdk.getConsentStatusForGroupId("4"));
    }
}
