/*
 * A response callback that reports HTTP errors from share tracking requests, tagged with the given
 * action name.
 */
package net.sydalor.sdk.video.fullscreen

import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreResponse

internal class ShareTrackingCallback(private val actionName: String) : (CoreResponse) -> Unit {

    override fun invoke(response: CoreResponse) {
        CoreErrorReporting.reportHttpError(response, "Failed track share action", actionName)
    }
}
