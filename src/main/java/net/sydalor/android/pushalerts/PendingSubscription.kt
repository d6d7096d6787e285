package net.sydalor.android.pushalerts

/**
 * An enable request for the push alert [channel] that came before the push SDK was ready; it is
 * replayed once the SDK signals, with the ids it was made with.
 */
data class PendingSubscription(
    val channel: String,
    val oldValue: String?,
    val newValue: String?,
)
