package com.torvalix.app.core.libs.onesignal.exceptions

/**
 * Exception thrown when a function that needs to be called in the foreground
 * is invoked in the background.
 */
class OneSignalFLLCalledInBackgroundException(message: String) : Exception(message)
