package net.sydalor.android.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Dianomi embed passes on the consent the consent SDK stored (the IAB TCF and GPP strings of
 * the default preferences); a choice changed after the provider was made is what the next embed
 * gets, and a string never stored comes back as none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsentProviderTest {

    @Test
    public void consentIsReadAtEachUse() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        ConsentProvider provider = new ConsentProvider(context);
        assertNull(provider.getConsent().tcf);
        assertNull(provider.getConsent().gpp);

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_TCString", "CQabcAAQabcAAAGABCENBQFgAP_gAAAAAAYgJHgB")
                .commit();
        ConsentStrings consent = provider.getConsent();
        assertEquals("CQabcAAQabcAAAGABCENBQFgAP_gAAAAAAYgJHgB", consent.tcf);
        assertNull(consent.gpp);

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABGPP_HDR_GppString", "DBABMA~CQabcAAQabcAAAGABCENBQFgAP_gAAAAAAYgJHgB")
                .commit();
        assertEquals("DBABMA~CQabcAAQabcAAAGABCENBQFgAP_gAAAAAAYgJHgB", provider.getConsent().gpp);
    }
}
