package net.sydalor.android.buffer

/** Told, with the ad item, when an ad item's slot was resolved without an ad to show. */
fun interface BufferResolvedCallback {
    fun invoke(item: Any)
}
