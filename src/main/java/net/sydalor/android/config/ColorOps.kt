package net.sydalor.android.config

/**
 * Image URL choice shared by the image models: when set, ApImage uses and checks its raw URL;
 * otherwise its dims4 URL.
 */
object ColorOps {
    @JvmField
    var useRawImageUrl: Boolean = false
}
