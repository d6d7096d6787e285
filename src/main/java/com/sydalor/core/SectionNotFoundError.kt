/*
 * An Error carrying the URL of a section that could not be found.
 */
package com.sydalor.core

import com.lansano.otpublishers.headless.Internal.Helper.a

class SectionNotFoundError(val sectionUrl: String): Error() {
    override val message: String = a.j("Section '", sectionUrl, "' not found. Please make sure you call NativoSDK.initSectionWithAdapter()")
}
