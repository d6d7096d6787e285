/*
 * Converts the infobox fragment between JSON and its data classes. The outer adapter reads
 * __typename, the two optional strings and the items list, passing each item object to the Item
 * adapter in buffered form. Item reads only its __typename, then for each of four type names the
 * typename matches it rewinds the object and lets that fragment's adapter read it, leaving the
 * other fragment fields null. Writing mirrors this, emitting only the fragments that are set.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
 */
object InfoboxEnhancementFragmentImpl_ResponseAdapter {
    /**
     * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
     */
    object InfoboxEnhancementFragment : Adapter<com.torvalix.app.fragment.InfoboxEnhancementFragment> {
        /**
         * Positions in this list are the numbers the when branches in fromJson match, so
         * reordering names changes which variable each field fills.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "anchorId", "plainText", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.InfoboxEnhancementFragment {
            var _typename: String? = null
            var anchorId: String? = null
            var plainText: String? = null
            var items: List<com.torvalix.app.fragment.InfoboxEnhancementFragment.Item?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // anchorId and plainText are nullable; an absent field and a JSON null both
                    // leave the value null.
                    1 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> plainText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Null items are kept as they are, so a list such as [a, null] stays two long;
                    // the true flag buffers each item object so Item can rewind within it.
                    3 -> items = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only __typename is required; a missing one makes missingField fail.
            return com.torvalix.app.fragment.InfoboxEnhancementFragment(
                __typename = _typename ?: missingField(reader, "__typename"),
                anchorId = anchorId,
                plainText = plainText,
                items = items
            )
        }

        /**
         * Fields are written in a fixed order, with null strings and a null items list written as
         * JSON nulls.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.InfoboxEnhancementFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("anchorId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
            writer.name("plainText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.plainText)
            writer.name("items")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
     */
    object Item : Adapter<com.torvalix.app.fragment.InfoboxEnhancementFragment.Item> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.InfoboxEnhancementFragment.Item {
            // Both values are passed, along with the typename, to each possibleTypes check below.
            val deferredFragmentIdentifiers = customScalarAdapters.deferredFragmentIdentifiers
            val variables = customScalarAdapters.falseVariables
            
            var _typename: String? = null
            // The loop stops at the first selectName result other than 0, after which every
            // fragment pass rereads the object from its start.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            
            // A missing typename throws IllegalStateException here, since every fragment choice
            // below depends on it.
            val __typename = _typename ?: throw IllegalStateException("__typename was not found")
            var horizontalRuleEnhancementFragment: HorizontalRuleEnhancementFragment? = null
            // Each check tests the typename against a single name; as the four names differ, one
            // typename fills at most one fragment, e.g. "HtmlString" sets only htmlStringFragment,
            // and an unlisted typename leaves all four null.
            if (possibleTypes("HorizontalRule").evaluate(variables, __typename, deferredFragmentIdentifiers, null)) {
                // Rewinding is needed because the reader is already past the scanned fields; it
                // depends on the item object being buffered by the ObjectAdapter(Item, true)
                // wrapper.
                reader.rewind()
                horizontalRuleEnhancementFragment = HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.fromJson(reader, customScalarAdapters)
            }
            
            var htmlStringFragment: HtmlStringFragment? = null
            if (possibleTypes("HtmlString").evaluate(variables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                htmlStringFragment = HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.fromJson(reader, customScalarAdapters)
            }
            
            var linkEnhancementFragment: LinkEnhancementFragment? = null
            if (possibleTypes("LinkEnhancement").evaluate(variables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                linkEnhancementFragment = LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader, customScalarAdapters)
            }
            
            var richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment? = null
            if (possibleTypes("RichTextHeading").evaluate(variables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                richTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
            }
            
            return com.torvalix.app.fragment.InfoboxEnhancementFragment.Item(
                __typename = __typename,
                horizontalRuleEnhancementFragment = horizontalRuleEnhancementFragment,
                htmlStringFragment = htmlStringFragment,
                linkEnhancementFragment = linkEnhancementFragment,
                richTextHeadingEnhancementFragment = richTextHeadingEnhancementFragment
            )
        }

        /**
         * Writes __typename, then each non-null fragment's fields into the same object; an item
         * with all four fragments null writes only __typename.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.InfoboxEnhancementFragment.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.horizontalRuleEnhancementFragment != null) {
                HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.toJson(writer, customScalarAdapters, value.horizontalRuleEnhancementFragment)
            }
            if (value.htmlStringFragment != null) {
                HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.toJson(writer, customScalarAdapters, value.htmlStringFragment)
            }
            if (value.linkEnhancementFragment != null) {
                LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.toJson(writer, customScalarAdapters, value.linkEnhancementFragment)
            }
            if (value.richTextHeadingEnhancementFragment != null) {
                RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.toJson(writer, customScalarAdapters, value.richTextHeadingEnhancementFragment)
            }
        }
    }
}
