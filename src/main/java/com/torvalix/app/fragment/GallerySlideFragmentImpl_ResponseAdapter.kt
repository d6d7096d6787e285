/*
 * Converts a gallery slide between JSON and the GallerySlideFragment model. The slide adapter
 * reads its own scalar and list fields and passes each media object to Medium. Medium reads that
 * object's __typename, rewinds, and lets the image fragment adapter read the same object. Unlike
 * the figure adapter, this one keeps null entries in caption and credit.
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

object GallerySlideFragmentImpl_ResponseAdapter {
  object GallerySlideFragment : a<com.torvalix.app.fragment.GallerySlideFragment> {
    /**
     * The index order must match the when branches below, for example "media" is 4.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "caption", "credit",
        "media")

    /**
     * Only __typename is required; title, caption, credit and media stay null when absent.
     */
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.GallerySlideFragment {
      var __typename: String? = null
      var title: String? = null
      var caption: List<String?>? = null
      var credit: List<String?>? = null
      var media: List<com.torvalix.app.fragment.GallerySlideFragment.Medium?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> caption = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader,
              customScalarAdapters)
          3 -> credit = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader,
              customScalarAdapters)
          // Three adapters are nested: the list may be null, each item may be null, and each
          // object is buffered (true) so that Medium can rewind over it. A list such as [null,
          // {...}] keeps its null item.
          4 -> media = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The lists are passed through unchanged, so their null entries survive, unlike in the
      // figure adapter.
      return com.torvalix.app.fragment.GallerySlideFragment(__typename ?: missingField(reader, "__typename"), title, caption, credit, media)
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.GallerySlideFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("caption")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters,
          value.caption)
      writer.name("credit")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters,
          value.credit)
      writer.name("media")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).toJson(writer, customScalarAdapters,
          value.media)
    }
  }

  /**
   * Each media item is a single JSON object whose fields serve two readers: this adapter takes
   * __typename, and the image fragment adapter takes the rest.
   */
  object Medium : a<com.torvalix.app.fragment.GallerySlideFragment.Medium> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.GallerySlideFragment.Medium {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The image fragment is read from the same object again, so the reader goes back to its start.
      reader.rewind()
      // After the rewind, the image fragment adapter reads the object from its first field, so it
      // also sees the fields this loop already passed.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after both passes, so a missing one fails after the image
      // fragment has already been parsed.
      return com.torvalix.app.fragment.GallerySlideFragment.Medium(__typename ?: missingField(reader, "__typename"), imageFragment)
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.GallerySlideFragment.Medium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields are written into the same object right after __typename, not
      // under a separate name, matching how fromJson reads both from one object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }
}
