package net.sydalor.android.adsignals

import java.net.URLEncoder

/** Encodes a query parameter's value (UTF-8, form encoding). */
object QueryEncoder {
    @JvmStatic
    fun encode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")
}
