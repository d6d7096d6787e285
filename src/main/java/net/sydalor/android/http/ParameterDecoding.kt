/*
 * Rebuilds URL-encoded parameters with each key and value decoded; duplicate values of one key
 * stay together under its decoded key.
 */
package net.sydalor.android.http

import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilderImpl
import io.ktor.http.decodeURLQueryComponent
import io.ktor.util.StringValues

/**
 * Decodes URL-encoded parameters; moved out of overlay/HtmlFormatter, where the obfuscated build had
 * merged it.
 */
object ParameterDecoding {
    @JvmStatic
    fun decodeParameters(parameters: StringValues): Parameters {
        val builder = ParametersBuilderImpl(10)
        for (key in parameters.names()) {
            val values = parameters.getAll(key) ?: emptyList()
            val decodedKey = key.decodeURLQueryComponent()
            // Only values get plusIsSpace: a key "a+b" stays "a+b", while a value "a+b%21" becomes
            // "a b!".
            builder.appendAll(decodedKey, values.map { it.decodeURLQueryComponent(plusIsSpace = true) })
        }
        return builder.build()
    }
}
