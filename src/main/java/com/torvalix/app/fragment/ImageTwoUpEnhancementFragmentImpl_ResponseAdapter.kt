/*
 * Converts the two-up image fragment between JSON and its data classes. The outer adapter reads
 * __typename and two optional lists, image1 and image2, wrapping each element's adapter so the
 * element is buffered and may be null. Image1 and Image2 read only __typename themselves, then
 * rewind to the start of the same object and hand it whole to the figure fragment adapter. Null
 * list entries are dropped on reading, and writing emits the fields in a fixed order.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

/**
 * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
 */
object ImageTwoUpEnhancementFragmentImpl_ResponseAdapter {
    /**
     * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
     */
    object Image1 : Adapter<com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image1> {
        /**
         * The index of each name here is the branch number matched in fromJson, so the list and
         * the when branches must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image1 {
            var _typename: String? = null
            // Only __typename is collected; any selectName result other than 0 ends the loop and
            // leaves the remaining fields to the figure fragment pass.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinding returns to the start of this object so the figure adapter sees every
            // field, including those already passed; this relies on the object being buffered,
            // which the ObjectAdapter(Image1, true) wrapper in the outer adapter provides.
            reader.rewind()
            val figureFragment = FigureFragmentImpl_ResponseAdapter.FigureFragment.fromJson(reader, customScalarAdapters)
            // An absent __typename makes missingField fail instead of building a partial object.
            return com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image1(
                __typename = _typename ?: missingField(reader, "__typename"),
                figureFragment = figureFragment
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The figure fragment's fields go into the same JSON object after __typename, not
            // under a key of their own.
            FigureFragmentImpl_ResponseAdapter.FigureFragment.toJson(writer, customScalarAdapters, value.figureFragment)
        }
    }

    /**
     * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
     */
    object Image2 : Adapter<com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image2> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image2 {
            var _typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // As in Image1, the buffered wrapper from the outer adapter is what lets the figure
            // adapter re-read from the first field.
            reader.rewind()
            val figureFragment = FigureFragmentImpl_ResponseAdapter.FigureFragment.fromJson(reader, customScalarAdapters)
            return com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image2(
                __typename = _typename ?: missingField(reader, "__typename"),
                figureFragment = figureFragment
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            FigureFragmentImpl_ResponseAdapter.FigureFragment.toJson(writer, customScalarAdapters, value.figureFragment)
        }
    }

    /**
     * NOTE: This object responsible for serializing data into a JSON format and deserializing it from a JSON format.
     */
    object ImageTwoUpEnhancementFragment : Adapter<com.torvalix.app.fragment.ImageTwoUpEnhancementFragment> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "image1", "image2")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.ImageTwoUpEnhancementFragment {
            var _typename: String? = null
            var image1: List<com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image1?>? = null
            var image2: List<com.torvalix.app.fragment.ImageTwoUpEnhancementFragment.Image2?>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null or absent list stays null and each element may itself be null; the
                    // true flag buffers each element object so Image1 can rewind within it.
                    1 -> image1 = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Image1, true)))).fromJson(reader, customScalarAdapters)
                    2 -> image2 = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Image2, true)))).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // filterNotNull drops null elements but keeps a null list null; for example [a, null,
            // b] becomes [a, b], so toJson later writes the shorter list.
            return com.torvalix.app.fragment.ImageTwoUpEnhancementFragment(
                __typename = _typename ?: missingField(reader, "__typename"),
                image1 = image1?.filterNotNull(),
                image2 = image2?.filterNotNull()
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.ImageTwoUpEnhancementFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("image1")
            // Written with the same layered adapter used for reading, so a null image1 is written
            // as a JSON null rather than omitted.
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Image1, true)))).toJson(writer, customScalarAdapters, value.image1)
            writer.name("image2")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Image2, true)))).toJson(writer, customScalarAdapters, value.image2)
        }
    }
}
