// Stands in for the unserved consent SDK: the custom proxy domain setting. The app configures no
// proxy domain, so each address is given back as it is.
package com.lansano.otpublishers.headless.Public.DataModel

class OTCustomConfigurator private constructor() {
    companion object {
        @JvmStatic
        fun getProxyDomainURLString(proxyType: OTProxyType): String = proxyType.url.toString()
    }
}
