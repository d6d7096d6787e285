/*
 * Checked exception that needs a message; when no cause is passed, a new empty Exception becomes
 * the cause.
 */
package com.torvalix.app.config.exception

class CMSEnvironmentsJsonException: Exception {

    constructor(message: String) : this(message, Exception())

    constructor(message: String, cause: Throwable?) : super(message, cause)
}
