/*
 * Exception holding only a message, with no cause attached.
 */
package com.torvalix.app.libs.onesignal.exceptions

class OneSignalFLLCalledInBackgroundException(message: String) : Exception(message)
