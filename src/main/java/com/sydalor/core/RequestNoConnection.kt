package com.sydalor.core

import net.sydalor.android.op0.d0

/** Reports a missing internet connection to the callback. */
internal fun reportNoConnection(errorCallback: (CoreResponse) -> Unit) {
    val errorCode = d0.d.m
    // Uses a fixed status code, because there is no response to read one from.
    errorCallback(CoreResponse(errorCode.b, "Internet connection unavailable."))
}
