// Stands in for the unserved consent SDK: the kinds of address that OTCustomConfigurator can send
// through a proxy domain.
package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

sealed class OTProxyType(val url: URL) {
    class BannerData(url: URL) : OTProxyType(url)
    class BannerLogo(url: URL) : OTProxyType(url)
    class PCLogo(url: URL) : OTProxyType(url)
    class PreferenceCenterData(url: URL) : OTProxyType(url)
    class VendorData(url: URL) : OTProxyType(url)
    class LogConsent(url: URL) : OTProxyType(url)
}
