package mnn.Android.ui.ads

import net.sydalor.sdk.ntvcore.NtvAdData
import net.sydalor.sdk.ntvcore.NtvSectionAdapter

/**
 * The native-ad SDK's section listener with nothing done by default, so an ad slot overrides only
 * the callbacks it needs.
 */
interface SimpleNtvSectionAdapter : NtvSectionAdapter {

    override fun onReceiveAd(sectionUrl: String?, adData: NtvAdData?, index: Int?) {
    }

    override fun onFail(sectionUrl: String?, index: Int?) {
    }

    override fun needsDisplayLandingPage(sectionUrl: String?, campaignId: Int) {
    }

    override fun needsDisplayClickOutURL(sectionURL: String?, nativoClickUrl: String) {
    }
}
