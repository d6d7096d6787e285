package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "RedundantExplicitType", "ConvertJsonToJsonElement", "ConvertJsonToJsonElement", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object LiveBlogTabFragmentImpl_ResponseAdapter {

  /**
   * @see LiveBlogTabFragment
   */
  object LiveBlogTabFragment : a<com.torvalix.app.fragment.LiveBlogTabFragment> {
    /**
     * The index of each name is the branch number in fromJson, so the two must stay in the same
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "headline", "authors")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogTabFragment {
      var id: String? = null
      var displayName: String? = null
      var headline: String? = null
      var authors: List<com.torvalix.app.fragment.LiveBlogTabFragment.Author?>? = null
      // Fields absent from the input stay null; the loop ends at the first name the reader does
      // not match.
      while (true) {
         when (reader.G0(RESPONSE_NAMES)) {
          0 -> id = c.i.fromJson(reader, customScalarAdapters)
          1 -> displayName = c.i.fromJson(reader, customScalarAdapters)
          2 -> headline = c.i.fromJson(reader, customScalarAdapters)
          // Each author entry may be null, and the whole list may be null too.
          3 -> authors =
              c.b(c.a(c.b(c.c(Author, true)))).fromJson(reader, customScalarAdapters)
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
      writer.a0("id")
      c.i.toJson(writer, customScalarAdapters, value.id)
      writer.a0("displayName")
      c.i.toJson(writer, customScalarAdapters, value.displayName)
      writer.a0("headline")
      c.i.toJson(writer, customScalarAdapters, value.headline)
      writer.a0("authors")
      c.b(c.a(c.b(c.c(Author, true)))).toJson(writer, customScalarAdapters, value.authors)
    }
  }

  /**
   * @see LiveBlogTabFragment.Author
   */
  object Author : a<com.torvalix.app.fragment.LiveBlogTabFragment.Author> {
    /**
     * Only the type name is read here; the other author fields are read by AuthorFragment after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogTabFragment.Author {
      var __typename: String? = null
      while (true) {
         when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so AuthorFragment reads the author object from its first field, including those
      // this loop passed.
      reader.rewind()
      val authorFragment = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.fromJson(reader, customScalarAdapters)

      // A missing "__typename" goes to s0.u with the field name instead of building an Author with
      // a null type name.
      return com.torvalix.app.fragment.LiveBlogTabFragment.Author(
        __typename = __typename ?: s0.u(reader, "__typename"),
        authorFragment = authorFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogTabFragment.Author,
    ) {
      // The type name is written before the fragment's own fields, into the same author object.
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      AuthorFragmentImpl_ResponseAdapter.AuthorFragment.toJson(writer,
      customScalarAdapters, value.authorFragment)
    }
  }
}
