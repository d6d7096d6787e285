/*
 * Reads and writes the JSON of the link fragment with one flat adapter. fromJson collects keys
 * into nullable locals and builds LinkEnhancementFragment, and toJson writes all seven keys back
 * in RESPONSE_NAMES order. Only __typename must be present. body is the only list field, and null
 * entries in it are dropped on reading.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object LinkEnhancementFragmentImpl_ResponseAdapter {

    object LinkEnhancementFragment : a<com.torvalix.app.fragment.LinkEnhancementFragment> {
        /**
         * Each name's index must equal its when branch number in fromJson, from 0 to 6.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "contentId",
            "href",
            "target",
            "body",
            "graphqlPath",
            "graphqlQueryType"
        )

        /**
         * Assumes the caller has opened the object; a selectName result outside 0 to 6 ends the
         * loop, and absent keys leave their fields null.
         */
        override fun fromJson(reader: e, customScalarAdapters: p):
            com.torvalix.app.fragment.LinkEnhancementFragment {
            var __typename: String? = null
            var contentId: String? = null
            var href: String? = null
            var target: String? = null
            var body: List<String>? = null
            var graphqlPath: String? = null
            var graphqlQueryType: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Reads a nullable list of nullable strings
                    4 -> body = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)?.filterNotNull()
                    5 -> graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Goes through NullableStringAdapter, so a null graphqlQueryType gives a null field.
                    6 -> graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename ends the parse through missingField; every other field is
            // passed on as read.
            return com.torvalix.app.fragment.LinkEnhancementFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                contentId = contentId,
                href = href,
                target = target,
                body = body,
                graphqlPath = graphqlPath,
                graphqlQueryType = graphqlQueryType
            )
        }

        /**
         * Writes every key even when its value is null, so a field absent from the input comes
         * back as an explicit null.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.LinkEnhancementFragment,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("contentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("target")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
            writer.name("body")
            // The field's type is List<String>, so every item is written as a string and the
            // nullable item adapter never writes a null here.
            NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.body)
            writer.name("graphqlPath")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
            writer.name("graphqlQueryType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
        }
    }
}
