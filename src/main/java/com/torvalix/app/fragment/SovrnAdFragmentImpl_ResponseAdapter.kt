package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object SovrnAdFragmentImpl_ResponseAdapter {
    object SovrnAdFragment : a<com.torvalix.app.fragment.SovrnAdFragment> {
        val RESPONSE_NAMES = listOf(
            "classAttribute",
            "enableSticky",
            "gamTargetingKey",
            "gamTargetingValue"
        )

        override fun fromJson(
            reader: e,
            customScalarAdapters: p
        ): com.torvalix.app.fragment.SovrnAdFragment {
            var classAttribute: String? = null
            var enableSticky: Boolean? = null
            var gamTargetingKey: String? = null
            var gamTargetingValue: String? = null
            // Unknown names or the end of the object stop the loop; a repeated name overwrites the
            // earlier value.
            loop@ while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> classAttribute = c.i.fromJson(reader, customScalarAdapters)
                    // This is the only field read with a different adapter from the string fields.
                    1 -> enableSticky = c.l.fromJson(reader, customScalarAdapters)
                    2 -> gamTargetingKey = c.i.fromJson(reader, customScalarAdapters)
                    3 -> gamTargetingValue = c.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.torvalix.app.fragment.SovrnAdFragment(
                classAttribute = classAttribute,
                enableSticky = enableSticky,
                gamTargetingKey = gamTargetingKey,
                gamTargetingValue = gamTargetingValue
            )
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.SovrnAdFragment
        ) {
            // Every key is written even when its value is null, so output always carries all four
            // names in this order.
            writer.a0("classAttribute")
            c.i.toJson(writer, customScalarAdapters, value.classAttribute)
            writer.a0("enableSticky")
            c.l.toJson(writer, customScalarAdapters, value.enableSticky)
            writer.a0("gamTargetingKey")
            c.i.toJson(writer, customScalarAdapters, value.gamTargetingKey)
            writer.a0("gamTargetingValue")
            c.i.toJson(writer, customScalarAdapters, value.gamTargetingValue)
        }
    }
}
