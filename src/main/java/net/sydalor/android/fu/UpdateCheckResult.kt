package net.sydalor.android.fu

/**
 * The start-up version check's answer: whether a newer version is out, with the message and store
 * link of the update dialog.
 */
data class UpdateCheckResult(
    val updateAvailable: Boolean,
    val message: String?,
    val storeUrl: String,
)
