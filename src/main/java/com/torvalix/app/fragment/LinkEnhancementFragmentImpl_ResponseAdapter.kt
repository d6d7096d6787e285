package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.tagged.f2
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

/**
 * Reads and writes the LinkEnhancementFragment response shape through the key indexes in
 * RESPONSE_NAMES.
 */
object LinkEnhancementFragmentImpl_ResponseAdapter {

    object LinkEnhancementFragment : a<com.torvalix.app.fragment.LinkEnhancementFragment> {
        /**
         * Each position here must match its branch number in fromJson.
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

        override fun fromJson(reader: e, customScalarAdapters: p):
            com.torvalix.app.fragment.LinkEnhancementFragment {
            var __typename: String? = null
            var contentId: String? = null
            var href: String? = null
            var target: String? = null
            var body: List<String>? = null
            var graphqlPath: String? = null
            var graphqlQueryType: String? = null
            // Keys may come in any order; once G0 gives an index not in the list, reading stops.
            while (true) {
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    1 -> contentId = c.i.fromJson(reader, customScalarAdapters)
                    2 -> href = c.i.fromJson(reader, customScalarAdapters)
                    3 -> target = c.i.fromJson(reader, customScalarAdapters)
                    // Reads a nullable list of nullable strings
                    4 -> body = f2.g(c.i, reader, customScalarAdapters) as List<String>?
                    5 -> graphqlPath = c.i.fromJson(reader, customScalarAdapters)
                    // Goes through c.i, so a null graphqlQueryType gives a null field.
                    6 -> graphqlQueryType = c.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename goes to s0.u because the property is non-null; the other fields
            // may stay null.
            return com.torvalix.app.fragment.LinkEnhancementFragment(
                __typename = __typename ?: s0.u(reader, "__typename"),
                contentId = contentId,
                href = href,
                target = target,
                body = body,
                graphqlPath = graphqlPath,
                graphqlQueryType = graphqlQueryType
            )
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.LinkEnhancementFragment,
        ) {
            // Fields are written in RESPONSE_NAMES order, and null values are written out rather
            // than left out.
            writer.a0("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.a0("contentId")
            c.i.toJson(writer, customScalarAdapters, value.contentId)
            writer.a0("href")
            c.i.toJson(writer, customScalarAdapters, value.href)
            writer.a0("target")
            c.i.toJson(writer, customScalarAdapters, value.target)
            writer.a0("body")
            // Lets both the list and its elements be null, matching the adapter used to read body
            // in fromJson.
            c.b(c.a(c.i)).toJson(writer, customScalarAdapters, value.body)
            writer.a0("graphqlPath")
            c.i.toJson(writer, customScalarAdapters, value.graphqlPath)
            writer.a0("graphqlQueryType")
            c.i.toJson(writer, customScalarAdapters, value.graphqlQueryType)
        }
    }
}
