/*
 * Reads and writes LiveBlogTabFragment JSON. The tab adapter takes id, displayName, headline and
 * authors by name and passes each authors entry to the Author adapter. That adapter reads
 * __typename, rewinds, and lets AuthorFragment's adapter read the same object again. Writing
 * follows the same path, with Author putting __typename and the author fragment's fields into one
 * object.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "RedundantExplicitType", "ConvertJsonToJsonElement", "ConvertJsonToJsonElement", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object LiveBlogTabFragmentImpl_ResponseAdapter {

  /**
   * @see LiveBlogTabFragment
   */
  object LiveBlogTabFragment : a<com.torvalix.app.fragment.LiveBlogTabFragment> {
    /**
     * Indexes 0 to 3 in this list match the when branches in fromJson, so the two must be
     * reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "headline", "authors")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogTabFragment {
      var id: String? = null
      var displayName: String? = null
      var headline: String? = null
      // Unlike LiveBlogPostsFragment, this list is stored exactly as read, so null author entries
      // stay in the model and toJson writes them back as null.
      var authors: List<com.torvalix.app.fragment.LiveBlogTabFragment.Author?>? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ObjectAdapter(Author, true) buffers each element, which the rewind inside
          // Author.fromJson needs.
          3 -> authors =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Author, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.LiveBlogTabFragment(
        id = id,
        displayName = displayName,
        headline = headline,
        authors = authors
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogTabFragment,
    ) {
      // Absent values are still written, as JSON null, so the output always carries all four
      // names.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("authors")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Author, true)))).toJson(writer, customScalarAdapters, value.authors)
    }
  }

  /**
   * @see LiveBlogTabFragment.Author
   */
  object Author : a<com.torvalix.app.fragment.LiveBlogTabFragment.Author> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogTabFragment.Author {
      // A missing __typename leaves this null, and missingField stops the read only after the
      // author fragment has already been parsed.
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered author object so AuthorFragment's adapter reads all
      // of its fields, not just the ones after __typename.
      reader.rewind()
      val authorFragment = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.LiveBlogTabFragment.Author(
        __typename = __typename ?: missingField(reader, "__typename"),
        authorFragment = authorFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogTabFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The author fragment's fields are added to the same JSON object as __typename.
      AuthorFragmentImpl_ResponseAdapter.AuthorFragment.toJson(writer,
      customScalarAdapters, value.authorFragment)
    }
  }
}
