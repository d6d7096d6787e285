/*
 * Converts between JSON and the TopStoriesFragment model, which has four optional strings and one
 * required boolean. fromJson reads name/value pairs from a reader already inside the object and
 * stores each value in a local slot picked by its name's position in RESPONSE_NAMES. When the loop
 * ends, it builds the model. toJson writes the same five names in a fixed order and leaves opening
 * and closing the enclosing object to the caller.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField

object TopStoriesFragmentImpl_ResponseAdapter {
  object TopStoriesFragment : a<com.torvalix.app.fragment.TopStoriesFragment> {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches match, so reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "url", "description", "imageUrl", "isLiveBlog")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TopStoriesFragment {
      var title: String? = null
      var url: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var isLiveBlog: Boolean? = null

      // Names may arrive in any order: for example, {"isLiveBlog":true,"title":"A"} sets
      // isLiveBlog first and title second, and leaves url, description and imageUrl null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isLiveBlog uses the BooleanAdapter adapter while every other field here uses NullableStringAdapter, so it is read
          // as a different value type.
          4 -> isLiveBlog = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If isLiveBlog was never read, missingField throws instead of a model being built.
      return com.torvalix.app.fragment.TopStoriesFragment(
        title = title,
        url = url,
        description = description,
        imageUrl = imageUrl,
        isLiveBlog = isLiveBlog ?: missingField(reader, "isLiveBlog")
      )
    }

    override fun toJson(writer: f, customScalarAdapters: p, `value`: com.torvalix.app.fragment.TopStoriesFragment) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("isLiveBlog")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLiveBlog)
    }
  }
}
