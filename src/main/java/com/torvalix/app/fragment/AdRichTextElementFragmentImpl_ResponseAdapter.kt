/*
 * Reads and writes AdRichTextElementFragment JSON with Apollo adapters. The outer adapter collects
 * __typename and an optional list of ads, handing each ad object to the Ad adapter. The Ad adapter
 * reads the ad's __typename, then, for each of two type conditions that matches, rewinds the
 * reader and parses the same object again with that fragment's adapter. Writing goes the other
 * way, emitting __typename and then the fields of each present fragment into the same JSON object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object AdRichTextElementFragmentImpl_ResponseAdapter {

    object AdRichTextElementFragment : Adapter<com.torvalix.app.fragment.AdRichTextElementFragment> {
        /**
         * selectName returns the position in this list, so the when branches below depend on this
         * order.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "ad")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.torvalix.app.fragment.AdRichTextElementFragment {
            var __typename: String? = null
            var ad: List<com.torvalix.app.fragment.AdRichTextElementFragment.Ad?>? = null

            // The loop ends at the first selectName result that is neither 0 nor 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each ad object, which lets Ad.fromJson rewind the reader;
                    // the chain allows null elements and a null list.
                    1 -> ad = Ad.obj(true).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.torvalix.app.fragment.AdRichTextElementFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                ad = ad
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.torvalix.app.fragment.AdRichTextElementFragment
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Both names are always written; a null ad list becomes JSON null.
            writer.name("ad")
            Ad.obj(true).nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.ad)
        }
    }

    object Ad : Adapter<com.torvalix.app.fragment.AdRichTextElementFragment.Ad> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.torvalix.app.fragment.AdRichTextElementFragment.Ad {
            var __typename: String? = null
            // Reads __typename and stops as soon as selectName yields anything but 0.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Throws IllegalStateException when the object had no __typename.
            check(__typename != null) { "__typename was not found" }

            // Each fragment is read again from the start when the type condition matches
            var nativoAdFragment: NativoAdFragment? = null
            // For example, __typename "NativoAd" fills only nativoAdFragment, "GoogleDfPAdModule"
            // fills only googleDfPAdModuleFragment, and any other typename leaves both null.
            if (possibleTypes("NativoAd").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Rewinding is needed because the __typename loop has already moved the reader
                // into the object.
                reader.rewind()
                nativoAdFragment = NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
            }
            var googleDfPAdModuleFragment: GoogleDfPAdModuleFragment? = null
            if (possibleTypes("GoogleDfPAdModule").evaluate(
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
            }
            return com.torvalix.app.fragment.AdRichTextElementFragment.Ad(
                __typename,
                nativoAdFragment,
                googleDfPAdModuleFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.torvalix.app.fragment.AdRichTextElementFragment.Ad
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are written into the same object after __typename, with no name of
            // their own; null fragments add nothing.
            if (value.nativoAdFragment != null) {
                NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(
                    writer,
                    customScalarAdapters,
                    value.nativoAdFragment
                )
            }

            if(value.googleDfPAdModuleFragment != null) {
                GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(
                    writer,
                    customScalarAdapters,
                    value.googleDfPAdModuleFragment
                )
            }
        }
    }
}
