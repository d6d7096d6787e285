package com.sydalor.core

import net.sydalor.android.lp0.b

/** Reports the response's status code together with the given message. */
internal fun reportResultResponse(errorCallback: (CoreResponse) -> Unit, response: b, message: String) {
    // The code reported comes from the response's own status.
    val errorCode = response.g()
    errorCallback(CoreResponse(errorCode.b, message))
}
