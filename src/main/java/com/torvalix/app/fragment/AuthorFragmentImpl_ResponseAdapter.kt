/*
 * Converts author data between JSON and the AuthorFragment model and its nested Image,
 * AuthorSocialLink and Item types, with one adapter object per type. AuthorFragment's adapter
 * hands each image entry to Image and each social link entry to AuthorSocialLink, which in turn
 * hands each of its items to Item. Image and Item read __typename, rewind, and let the
 * ImageFragment and AuthorSocialLinkFragment adapters read the same JSON object again. Reading
 * drops null list entries, while writing emits every key, nulls included, in a fixed order.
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

public object AuthorFragmentImpl_ResponseAdapter {
  public object AuthorFragment : a<com.torvalix.app.fragment.AuthorFragment> {
    /**
     * Each name's position is the number selectName returns for it and the branch that handles it
     * in fromJson, so reordering this list without renumbering the branches would store values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("biography", "image", "name", "url", "graphqlPath", "graphqlQueryType", "authorSocialLinks")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AuthorFragment {
      // Every field starts as null, so a key missing from the JSON yields null in the result
      // rather than an error, and a key seen twice keeps its last value.
      var biography: String? = null
      var image: List<com.torvalix.app.fragment.AuthorFragment.Image?>? = null
      var name: String? = null
      var url: String? = null
      var graphqlPath: String? = null
      var graphqlQueryType: String? = null
      var authorSocialLinks: List<com.torvalix.app.fragment.AuthorFragment.AuthorSocialLink?>? = null

      // Runs until selectName returns a number not matched below, which ends reading of this
      // object's keys.
      flowControl@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> biography = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image entries are read buffered, which lets Image.fromJson rewind and read the same
          // object a second time.
          1 -> image = NullableAdapter(
                ListAdapter(
                  NullableAdapter(
                    ObjectAdapter(
                      Image,
                      true
                    )
                  )
                )
              ).fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // AuthorSocialLink entries are not buffered, since AuthorSocialLink.fromJson reads its
          // object once and never rewinds.
          6 -> authorSocialLinks = NullableAdapter(
                ListAdapter(
                  NullableAdapter(
                    ObjectAdapter(
                      AuthorSocialLink,
                      false
                    )
                  )
                )
              ).fromJson(reader, customScalarAdapters)
          else -> break@flowControl
        }
      }
      // Null entries are dropped while a null list stays null; for example, an image list of
      // [first, null, second] becomes [first, second].
      return com.torvalix.app.fragment.AuthorFragment(
        biography = biography,
        image = image?.filterNotNull(),
        name = name,
        url = url,
        graphqlPath = graphqlPath,
        graphqlQueryType = graphqlQueryType,
        authorSocialLinks = authorSocialLinks?.filterNotNull()
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AuthorFragment,
    ) {
      // Writes all seven keys in the order of RESPONSE_NAMES, passing null values through the
      // nullable adapters instead of skipping the key.
      writer.name("biography")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.biography)
      writer.name("image")
      NullableAdapter(
        ListAdapter(
          NullableAdapter(
            ObjectAdapter(
              Image,
              true
            )
          )
        )
      ).toJson(writer, customScalarAdapters, value.image)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("graphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.name("graphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.name("authorSocialLinks")
      NullableAdapter(
        ListAdapter(
          NullableAdapter(
            ObjectAdapter(
              AuthorSocialLink,
              false
            )
          )
        )
      ).toJson(writer, customScalarAdapters, value.authorSocialLinks)
    }
  }

  /**
   * Builds an image from its __typename plus the fields the ImageFragment adapter reads from the
   * same JSON object.
   */
  public object Image : a<com.torvalix.app.fragment.AuthorFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AuthorFragment.Image {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of this object so the ImageFragment adapter sees every
      // key, including those the loop above passed over; this relies on the buffered reader that
      // AuthorFragment sets up.
      reader.rewind()
      val fragmentImageFragment_ResponseAdapter = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)
      if (__typename == null) {
        // Reports the missing field; does not return
        missingField(reader, "__typename")
      }
      return com.torvalix.app.fragment.AuthorFragment.Image(
        __typename = __typename,
        imageFragment = fragmentImageFragment_ResponseAdapter
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AuthorFragment.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename,
      // mirroring how fromJson reads both from one object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  public object AuthorSocialLink : a<com.torvalix.app.fragment.AuthorFragment.AuthorSocialLink> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AuthorFragment.AuthorSocialLink {
      var items: List<com.torvalix.app.fragment.AuthorFragment.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Items are buffered because Item.fromJson rewinds to read each object twice.
          0 -> items = NullableAdapter(
              ListAdapter(
                NullableAdapter(
                  ObjectAdapter(
                    Item,
                    true
                  )
                )
              )
            ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Null items are removed here, so a list such as [null] becomes an empty list, not null.
      return com.torvalix.app.fragment.AuthorFragment.AuthorSocialLink(
        items = items?.filterNotNull()
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AuthorFragment.AuthorSocialLink,
    ) {
      writer.name("items")
      NullableAdapter(
        ListAdapter(
          NullableAdapter(
            ObjectAdapter(
              Item,
              true
            )
          )
        )
      ).toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Mirrors Image: reads __typename, rewinds, then lets the AuthorSocialLinkFragment adapter read
   * body, href, itemType and socialService from the same object.
   */
  public object Item : a<com.torvalix.app.fragment.AuthorFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AuthorFragment.Item {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already consumed every key of the object, so without this rewind the fragment
      // adapter would find nothing left to read.
      reader.rewind()
      val fragmentAuthorSocialLinkFragment_ResponseAdapter = AuthorSocialLinkFragmentImpl_ResponseAdapter.AuthorSocialLinkFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)
      if (__typename == null) {
        // Reports the missing field; does not return
        missingField(reader, "__typename")
      }
      return com.torvalix.app.fragment.AuthorFragment.Item(
        __typename = __typename,
        authorSocialLinkFragment = fragmentAuthorSocialLinkFragment_ResponseAdapter
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AuthorFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's four keys into the same object after __typename.
      AuthorSocialLinkFragmentImpl_ResponseAdapter.AuthorSocialLinkFragment.toJson(writer, customScalarAdapters, value.authorSocialLinkFragment)
    }
  }
}
