/*
 * Holds one request's slot id, payload, extras, headers and success and error callbacks, all
 * nullable and fixed at construction; the callback functions are stored as Lambda references.
 */
package com.sydalor.core

import kotlin.jvm.internal.Lambda

public class AdRequest {
    public val payload: Any?
    public val slotId: String?
    public val extras: Any?
    public val headers: Map<*, *>?
    public val listener: Lambda<*>?
    public val errorListener: Lambda<*>?

    public constructor(slotId: String?, payload: Any?, extras: Any?, headers: Map<*, *>?, listener: ((payload: Any?) -> Unit)?, errorListener: ((nerror: Any?) -> Unit)?) {
        this.slotId = slotId
        this.payload = payload

        this.extras = extras
        this.headers = headers
        this.listener = listener as Lambda<*>?

        this.errorListener = errorListener as Lambda<*>?
    }
}
