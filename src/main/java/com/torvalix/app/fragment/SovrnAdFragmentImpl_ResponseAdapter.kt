/*
 * Converts ad settings JSON to and from SovrnAdFragment. fromJson fills four nullable fields by
 * matching names against RESPONSE_NAMES, and toJson writes them back in that same order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter

object SovrnAdFragmentImpl_ResponseAdapter {
    object SovrnAdFragment : a<com.torvalix.app.fragment.SovrnAdFragment> {
        /**
         * Each name's index is the branch number in fromJson, so this list and the when branches
         * must keep the same order.
         */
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
            // Fields start as null, so a key missing from the JSON yields null instead of an
            // error; enableSticky also stays null rather than becoming false.
            var classAttribute: String? = null
            var enableSticky: Boolean? = null
            var gamTargetingKey: String? = null
            var gamTargetingValue: String? = null
            loop@ while (true) {
                // Each matched index reads one value through a nullable adapter, so a JSON null is
                // accepted. A result outside 0 to 3 ends the loop, and the object is built from
                // whatever was read.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> classAttribute = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> enableSticky = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> gamTargetingKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> gamTargetingValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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

        /**
         * Every field is written, null ones as JSON null, into an object the caller has already
         * opened.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.SovrnAdFragment
        ) {
            writer.name("classAttribute")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.classAttribute)
            writer.name("enableSticky")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enableSticky)
            writer.name("gamTargetingKey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamTargetingKey)
            writer.name("gamTargetingValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamTargetingValue)
        }
    }
}
