/*
 * Builds a core standard display ad with a chosen adType, wraps it in NtvAdData and checks the
 * mapped type, the validity flag and the copied fields. The two tests differ only in the core
 * type: STANDARD_DISPLAY maps and is valid, while NO_FILL leaves the ad invalid and reporting
 * NO_FILL.
 */
package net.sydalor.sdk

import android.app.Application

import com.sydalor.core.CoreAdType
import com.sydalor.core.CoreStandardDisplayAdData

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The native-ad SDK's ad data maps the core ad's numeric type onto its AdType; a type it does not
 * know makes the ad invalid, and an invalid ad reports NO_FILL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NtvAdDataTest {

    /**
     * adType is assigned after construction through apply. Of the other values, only adID 11 and
     * the ctaURL are read back by the tests.
     */
    private fun displayAd(type: CoreAdType) = CoreStandardDisplayAdData(
        standardDisplayHtml = "<div>ad</div>",
        standardDisplayWidth = 300,
        standardDisplayHeight = 250,
        dateTime = "2026-01-02 03:04:05",
        permanentLink = "https://ads.test/story",
        trackShareLink = "",
        ctaURL = "https://ads.test/click",
        cpmImpressionPixelUrl = "",
        vCPMImpressionPixelUrl = "",
        percent70ImpressionPixelUrl = "",
        adID = 11,
        adCampaignID = 22,
        filteringLevel = 0,
        rateTypeVal = 0,
    ).apply { adType = type }

    @Test
    fun coreTypeMapsOntoAdType() {
        val ad = NtvAdData(displayAd(CoreAdType.STANDARD_DISPLAY))
        assertFalse(ad.isInvalid())
        assertEquals(NtvAdData.AdType.STANDARD_DISPLAY, ad.adType)
        // The ID and click URL are copied from the core ad unchanged, so 11 in gives 11 out.
        assertEquals(11, ad.adID)
        assertEquals("https://ads.test/click", ad.ctaURL)
    }

    @Test
    fun unknownTypeMakesTheAdInvalid() {
        val ad = NtvAdData(displayAd(CoreAdType.NO_FILL))
        assertTrue(ad.isInvalid())
        assertEquals(NtvAdData.AdType.NO_FILL, ad.adType)
    }
}
