package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object PageTrendingListModuleFragmentImpl_ResponseAdapter {
    object PageTrendingListModuleFragment : a<com.torvalix.app.fragment.PageTrendingListModuleFragment> {
        /**
         * The order of these names fixes the indexes used in fromJson.
         */
        val RESPONSE_NAMES = listOf("title", "ctaGraphqlQueryType", "ctaUrl", "items")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p,
        ): com.torvalix.app.fragment.PageTrendingListModuleFragment {
            var title: String? = null
            var ctaGraphqlQueryType: String? = null
            var ctaUrl: String? = null
            var items: List<com.torvalix.app.fragment.PageTrendingListModuleFragment.Item?>? = null
            while (true) {
                // G0 returns the index of the next key in RESPONSE_NAMES, so the branch numbers
                // must match the list order; any other result ends the loop.
                when (reader.G0(RESPONSE_NAMES)) {
                    0 -> title = c.i.fromJson(reader, customScalarAdapters)
                    1 -> ctaGraphqlQueryType = c.i.fromJson(reader, customScalarAdapters)
                    2 -> ctaUrl = c.i.fromJson(reader, customScalarAdapters)
                    // The adapter nests in this order: the list may be null, the list is read with
                    // c.a, each element may be null, and each element is parsed by Item with the
                    // true flag.
                    3 -> items =
                        c.b(c.a(c.b(c.c(Item, true)))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fields absent from the response stay null, so an empty object yields all four as
            // null.
            return com.torvalix.app.fragment.PageTrendingListModuleFragment(
                title = title,
                ctaGraphqlQueryType = ctaGraphqlQueryType,
                ctaUrl = ctaUrl,
                items = items,
            )
        }

        /**
         * Every key is written even when its value is null, in the same order as RESPONSE_NAMES.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.PageTrendingListModuleFragment,
        ) {
            writer.a0("title")
            c.i.toJson(writer, customScalarAdapters, value.title)
            writer.a0("ctaGraphqlQueryType")
            c.i.toJson(writer, customScalarAdapters, value.ctaGraphqlQueryType)
            writer.a0("ctaUrl")
            c.i.toJson(writer, customScalarAdapters, value.ctaUrl)
            writer.a0("items")
            c.b(c.a(c.b(c.c(Item, true)))).toJson(writer, customScalarAdapters, value.items)
        }
    }

    object Item : a<com.torvalix.app.fragment.PageTrendingListModuleFragment.Item> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p,
        ): com.torvalix.app.fragment.PageTrendingListModuleFragment.Item {
            var __typename: String? = null
            // Only __typename is read here; the loop stops at the first key that is not it, so the
            // remaining fields are left for the embedded fragment.
            while (reader.G0(RESPONSE_NAMES) == 0) {
                __typename = c.a.fromJson(reader, customScalarAdapters)
            }
            // The embedded fragment reads the same object again from its start.
            reader.rewind()
            // This call must come after rewind, or the fragment adapter would start mid-object and
            // miss the keys already consumed above.
            val pageListViewItemsFieldFragment =
                PageListViewItemsFieldFragmentImpl_ResponseAdapter.PageListViewItemsFieldFragment.fromJson(
                    reader,
                    customScalarAdapters,
                )
            return com.torvalix.app.fragment.PageTrendingListModuleFragment.Item(
                __typename = __typename ?: s0.u(reader, "__typename"),
                pageListViewItemsFieldFragment = pageListViewItemsFieldFragment,
            )
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.PageTrendingListModuleFragment.Item,
        ) {
            writer.a0("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its own keys into the same object right after __typename,
            // mirroring how fromJson reads them.
            PageListViewItemsFieldFragmentImpl_ResponseAdapter.PageListViewItemsFieldFragment.toJson(
                writer,
                customScalarAdapters,
                value.pageListViewItemsFieldFragment,
            )
        }
    }
}
