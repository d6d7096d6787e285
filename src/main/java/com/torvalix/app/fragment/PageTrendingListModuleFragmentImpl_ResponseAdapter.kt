/*
 * Converts trending list module fragments between JSON and data objects. The outer adapter matches
 * its four keys by position in its name list and passes the items array through nullable, list and
 * object wrappers to the item adapter. The item adapter reads the type name, rewinds, and lets the
 * list-view fragment adapter read the same object again. Writing mirrors reading.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object PageTrendingListModuleFragmentImpl_ResponseAdapter {
    object PageTrendingListModuleFragment : a<com.torvalix.app.fragment.PageTrendingListModuleFragment> {
        /**
         * Order matters: selectName returns the position in this list, so the when branches 0 to 3
         * must stay aligned with it; for example the key "ctaUrl" yields 2.
         */
        val RESPONSE_NAMES = listOf("title", "ctaGraphqlQueryType", "ctaUrl", "items")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p,
        ): com.torvalix.app.fragment.PageTrendingListModuleFragment {
            // Every field starts null, so a missing key leaves its property null; for example
            // {"ctaUrl":"x"} gives null title, ctaGraphqlQueryType and items.
            var title: String? = null
            var ctaGraphqlQueryType: String? = null
            var ctaUrl: String? = null
            var items: List<com.torvalix.app.fragment.PageTrendingListModuleFragment.Item?>? = null
            // Each pass consumes one key and its value; any selectName result outside 0 to 3 falls
            // to else and ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> ctaGraphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter nests in this order: the list may be null, the list is read with
                    // StringAdapter, each element may be null, and each element is parsed by Item with the
                    // true flag.
                    3 -> items =
                        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.torvalix.app.fragment.PageTrendingListModuleFragment(
                title = title,
                ctaGraphqlQueryType = ctaGraphqlQueryType,
                ctaUrl = ctaUrl,
                items = items,
            )
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.PageTrendingListModuleFragment,
        ) {
            // All four keys are always written, null or not, in the same order as the name list.
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("ctaGraphqlQueryType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaGraphqlQueryType)
            writer.name("ctaUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
            writer.name("items")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Reads one list element; the true flag on its object adapter makes that adapter buffer the
     * element, which is what lets the rewind below replay it.
     */
    object Item : a<com.torvalix.app.fragment.PageTrendingListModuleFragment.Item> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p,
        ): com.torvalix.app.fragment.PageTrendingListModuleFragment.Item {
            var __typename: String? = null
            // Loops only while the next key is __typename. If __typename is not the first key, the
            // loop stops at once, __typename stays null and missingField below fails even though
            // the key appears later.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The embedded fragment reads the same object again from its start.
            reader.rewind()
            val pageListViewItemsFieldFragment =
                PageListViewItemsFieldFragmentImpl_ResponseAdapter.PageListViewItemsFieldFragment.fromJson(
                    reader,
                    customScalarAdapters,
                )
            // missingField never returns normally, so a missing __typename fails the whole item
            // instead of yielding a partial object.
            return com.torvalix.app.fragment.PageTrendingListModuleFragment.Item(
                __typename = __typename ?: missingField(reader, "__typename"),
                pageListViewItemsFieldFragment = pageListViewItemsFieldFragment,
            )
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.PageTrendingListModuleFragment.Item,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the fragment's fields into the same JSON object right after __typename, with
            // no nested key, matching how reading took both from one object.
            PageListViewItemsFieldFragmentImpl_ResponseAdapter.PageListViewItemsFieldFragment.toJson(
                writer,
                customScalarAdapters,
                value.pageListViewItemsFieldFragment,
            )
        }
    }
}
