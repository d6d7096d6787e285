package com.torvalix.app.fragment

import net.sydalor.android.fy.Assertions
import net.sydalor.android.ru.Adapter
import net.sydalor.android.ru.Adapters
import net.sydalor.android.ru.CustomScalarAdapters
import net.sydalor.android.vu.JsonReader
import net.sydalor.android.vu.JsonWriter

object FacebookUrlFragmentImpl_ResponseAdapter {

    /**
     * Reads and writes the four fields of a FacebookUrl.
     */
    object FacebookUrlFragment : Adapter<com.torvalix.app.fragment.FacebookUrlFragment> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "ampFallbackUrl", "embed",
            "postUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.FacebookUrlFragment {
          var __typename: String? = null
          var ampFallbackUrl: String? = null
          var embed: String? = null
          var postUrl: String? = null
          // Names may come in any order. Reading stops at the first name outside RESPONSE_NAMES.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
              // A field that is absent and one given as JSON null both end up null.
              1 -> ampFallbackUrl = Adapters.NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
              2 -> embed = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> postUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only a missing "__typename" causes a failure here.
          return com.torvalix.app.fragment.FacebookUrlFragment(
            __typename = __typename ?: Assertions.missingField(reader, "__typename"),
            ampFallbackUrl = ampFallbackUrl,
            embed = embed,
            postUrl = postUrl
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.torvalix.app.fragment.FacebookUrlFragment
        ) {
          // All four names are always written, and null values are written as JSON null rather
          // than left out.
          writer.name("__typename")
          Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("ampFallbackUrl")
          Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampFallbackUrl)
          writer.name("embed")
          Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.embed)
          writer.name("postUrl")
          Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postUrl)
        }
      }
}
