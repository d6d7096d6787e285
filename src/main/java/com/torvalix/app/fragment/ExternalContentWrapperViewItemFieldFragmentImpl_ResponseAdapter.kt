/*
 * Reads one object into ExternalContentWrapperViewItemFieldFragment by first taking its
 * __typename, then filling whichever of four sub-fragments that type name selects. Each selected
 * sub-fragment adapter gets the reader rewound to the start of the object, so the reader must
 * support rewind, and the sub-adapters see every field, including __typename. The type checks also
 * receive the falseVariables and deferredFragmentIdentifiers from customScalarAdapters. Writing
 * reverses this by emitting __typename and then the fields of each non-null sub-fragment into one
 * object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object ExternalContentWrapperViewItemFieldFragmentImpl_ResponseAdapter {

    object ExternalContentWrapperViewItemFieldFragment : Adapter<com.torvalix.app.fragment.ExternalContentWrapperViewItemFieldFragment> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ExternalContentWrapperViewItemFieldFragment {
          // _cache and _cacheKeys are only passed through to evaluate; they carry the false
          // variables and the deferred fragment identifiers.
          var _cache = customScalarAdapters.falseVariables
          var _cacheKeys = customScalarAdapters.deferredFragmentIdentifiers
          var __typename: String? = null
          // This pass reads past all fields and keeps only __typename.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // A missing __typename fails here with IllegalStateException before any fragment is
          // tried, because every type check below needs it.
          checkNotNull(__typename){ "__typename was not found" }

          // Each matching fragment reads the same object again from its start.
          var externalContentFragment: ExternalContentFragment? = null
          // possibleTypes holds a single name in each check, so a check passes only when
          // __typename equals that name. For example, "FacebookUrl" fills only
          // facebookUrlFragment. The four checks are separate ifs, but since the names differ, at
          // most one matches.
          if (possibleTypes("ExternalContent").evaluate(_cache, __typename, _cacheKeys, null)) {
            reader.rewind()
            externalContentFragment = ExternalContentFragmentImpl_ResponseAdapter.ExternalContentFragment.fromJson(reader,
                customScalarAdapters)
          }

          var facebookUrlFragment: FacebookUrlFragment? = null
          if (possibleTypes("FacebookUrl").evaluate(_cache, __typename, _cacheKeys, null)) {
            reader.rewind()
            facebookUrlFragment = FacebookUrlFragmentImpl_ResponseAdapter.FacebookUrlFragment.fromJson(reader,
                customScalarAdapters)
          }

          var instagramUrlFragment: InstagramUrlFragment? = null
          if (possibleTypes("InstagramUrl").evaluate(_cache, __typename, _cacheKeys, null)) {
            reader.rewind()
            instagramUrlFragment = InstagramUrlFragmentImpl_ResponseAdapter.InstagramUrlFragment.fromJson(reader,
                customScalarAdapters)
          }

          var tweetUrlFragment: TweetUrlFragment? = null
          if (possibleTypes("TweetUrl").evaluate(_cache, __typename, _cacheKeys, null)) {
            reader.rewind()
            tweetUrlFragment = TweetUrlFragmentImpl_ResponseAdapter.TweetUrlFragment.fromJson(reader,
                customScalarAdapters)
          }

          // Sub-fragments whose type did not match stay null.
          return com.torvalix.app.fragment.ExternalContentWrapperViewItemFieldFragment(
            __typename = __typename!!,
            externalContentFragment = externalContentFragment,
            facebookUrlFragment = facebookUrlFragment,
            instagramUrlFragment = instagramUrlFragment,
            tweetUrlFragment = tweetUrlFragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: com.torvalix.app.fragment.ExternalContentWrapperViewItemFieldFragment
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // Only non-null sub-fragments are written. Each writes its fields into the same open
          // object, so the output holds __typename plus the fields of the matched type.
          if (value.externalContentFragment != null) {
            ExternalContentFragmentImpl_ResponseAdapter.ExternalContentFragment.toJson(writer, customScalarAdapters, value.externalContentFragment)
          }

          if (value.facebookUrlFragment != null) {
            FacebookUrlFragmentImpl_ResponseAdapter.FacebookUrlFragment.toJson(writer, customScalarAdapters, value.facebookUrlFragment)
          }

          if (value.instagramUrlFragment != null) {
            InstagramUrlFragmentImpl_ResponseAdapter.InstagramUrlFragment.toJson(writer, customScalarAdapters, value.instagramUrlFragment)
          }

          if (value.tweetUrlFragment != null) {
            TweetUrlFragmentImpl_ResponseAdapter.TweetUrlFragment.toJson(writer, customScalarAdapters, value.tweetUrlFragment)
          }

        }
      }
}
