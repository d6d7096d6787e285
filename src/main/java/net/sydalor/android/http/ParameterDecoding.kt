package net.sydalor.android.http

import net.sydalor.android.builders.StringValuesBuilderImpl
import net.sydalor.android.values.StringValues

/**
 * Decodes URL-encoded parameters; moved out of overlay/HtmlFormatter, where the obfuscated build had
 * merged it.
 */
object ParameterDecoding {
    @JvmStatic
    fun decodeParameters(parameters: StringValues): Parameters {
        val builder: StringValuesBuilderImpl = ParametersBuilderImpl(10)
        for (key in parameters.names()) {
            val values = parameters.getAll(key) ?: emptyList()
            // Both keys and values are URL-decoded. A key with no values is appended with an
            // empty list.
            val decodedKey = UrlCodec.decodeQueryComponent(0, 0, key, 15)
            builder.appendAll(decodedKey, values.map { UrlCodec.decodeQueryComponent(0, 0, it, 11) })
        }
        return ParametersImpl(builder.values as Map<String, List<String>>)
    }
}
