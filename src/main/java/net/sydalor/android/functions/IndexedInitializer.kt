package net.sydalor.android.functions

import kotlinx.serialization.json.Json

/**
 * The initializer a component's lazy value runs, chosen by index. 14: the JSON reader of the
 * account service's answers, which skips fields it does not know.
 */
class IndexedInitializer(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        14 -> Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        else -> throw IllegalArgumentException("No initializer $index")
    }
}
