/*
 * Throwable carrying a message that is always a non-null String.
 */
package mnn.Android.api

class CustomMessageException(override val message: String) : Throwable(message)
