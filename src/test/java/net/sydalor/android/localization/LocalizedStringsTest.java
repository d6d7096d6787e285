/*
 * Gives the comments SDK its static app context and a bootstrap config whose language is "es",
 * then asks the SDK's cache store to translate the flag action key and expects the English text.
 * The config sits in a static field, so it is cleared after the test.
 */
package net.sydalor.android.localization;

import static org.junit.Assert.assertEquals;

import com.dorvolia.src.services.translations.StringKey;

import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.viafoura3.DorvoLia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A site whose comments language has no strings file of its own (only English ships) shows the
 * comments' texts in English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalizedStringsTest {
    @After
    public void tearDown() {
        // sessionManager is static, so a language left here would change translations in later
        // tests in the same JVM.
        DorvoLia.sessionManager.bootstrapConfig = null;
    }

    @Test
    public void aSpanishSiteShowsTheEnglishReportAction() {
        DorvoLia.appContext = RuntimeEnvironment.getApplication();
        // BootstrapResult and BootstrapSettings are inner classes, so each must be created through
        // an instance of its outer class.
        BootstrapResponse.BootstrapResult result = new BootstrapResponse().new BootstrapResult();
        result.settings = result.new BootstrapSettings();
        result.settings.language = "es";
        DorvoLia.sessionManager.bootstrapConfig = result;

        assertEquals("Report", DorvoLia.cacheStore.translate(StringKey.flagAction));
    }
}
