package com.sydalor.core

import net.sydalor.android.op0.d0

/** Reports a response without a message to the callback. */
internal fun reportEmptyResponse(errorCallback: (CoreResponse) -> Unit) {
    val errorCode = d0.d.k
    // The message is null because the response carried none.
    errorCallback(CoreResponse(errorCode.b, null))
}
