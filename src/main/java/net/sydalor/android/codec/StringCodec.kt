package net.sydalor.android.codec

import android.util.Base64

/**
 * The encoding the cookie store (ads4.CookieStore) keeps its stored value in: Base64 of the
 * value's UTF-8 bytes. Only that store reads the value back, so the form only has to round-trip;
 * a stored value that is not valid Base64 fails to decode.
 */
object StringCodec {
    @JvmStatic
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(encoded: String): String = String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8)
}
