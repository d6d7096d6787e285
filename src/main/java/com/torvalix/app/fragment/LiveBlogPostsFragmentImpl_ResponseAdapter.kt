/*
 * Converts a live-blog posts fragment between Apollo JSON and the LiveBlogPostsFragment model, in
 * both directions. The outer LiveBlogPostsFragment adapter reads the post's fields by name and
 * hands each list element to the nested Body, Tab, Author or EmbedAd adapter through
 * ObjectAdapter. Body, Tab and Author read only __typename, then rewind the reader so that a
 * separate fragment adapter reads the same object again. EmbedAd instead picks among three ad
 * fragment adapters by testing __typename. When writing, each nested adapter writes __typename and
 * then lets the fragment adapter add its fields to the same JSON object.
 */
package com.torvalix.app.fragment

import net.sydalor.android.schema.ScalarTypes
import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * UNCHECKED_CAST in this list covers the cast applied to authorsBylineOverride while reading.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "RedundantExplicitType", "ConvertJsonToJsonElement", "ConvertJsonToJsonElement", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
object LiveBlogPostsFragmentImpl_ResponseAdapter {

  /**
   * @see LiveBlogPostsFragment.Body
   */
  object Body : a<com.torvalix.app.fragment.LiveBlogPostsFragment.Body> {
    /**
     * Only __typename is matched here; selectName returns index 0 for it, which is the 0 branch
     * below, so this list and the when must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogPostsFragment.Body {
      // Stays null if the object has no __typename; missingField rejects that case only when the
      // Body is built, after the view-body fragment has already been parsed.
      var __typename: String? = null
      // The loop exits on any selectName result other than 0; every field except __typename is
      // left to the fragment adapter.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind moves back to the start of this object so the view-body fragment adapter sees every
      // field, __typename included. It depends on ObjectAdapter(Body, true) buffering the element;
      // without the rewind the fragment would read from wherever the loop stopped.
      reader.rewind()
      val liveBlogPostViewBodyFieldFragment = LiveBlogPostViewBodyFieldFragmentImpl_ResponseAdapter.LiveBlogPostViewBodyFieldFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.LiveBlogPostsFragment.Body(
        __typename = __typename ?: missingField(reader, "__typename"),
        liveBlogPostViewBodyFieldFragment = liveBlogPostViewBodyFieldFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogPostsFragment.Body,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, not into a nested one,
      // mirroring how fromJson read both from one object.
      LiveBlogPostViewBodyFieldFragmentImpl_ResponseAdapter.LiveBlogPostViewBodyFieldFragment.toJson(writer,
      customScalarAdapters, value.liveBlogPostViewBodyFieldFragment)
    }
  }

  /**
   * @see LiveBlogPostsFragment.Tab
   */
  object Tab : a<com.torvalix.app.fragment.LiveBlogPostsFragment.Tab> {
    /**
     * Uses the same single-name read, rewind and merge scheme as Body, with the tab fragment
     * adapter in place of the view-body one.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogPostsFragment.Tab {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets LiveBlogTabFragment's adapter read this buffered object again from its
      // first field.
      reader.rewind()
      val liveBlogTabFragment = LiveBlogTabFragmentImpl_ResponseAdapter.LiveBlogTabFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.LiveBlogPostsFragment.Tab(
        __typename = __typename ?: missingField(reader, "__typename"),
        liveBlogTabFragment = liveBlogTabFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogPostsFragment.Tab,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveBlogTabFragmentImpl_ResponseAdapter.LiveBlogTabFragment.toJson(writer,
      customScalarAdapters, value.liveBlogTabFragment)
    }
  }

  /**
   * @see LiveBlogPostsFragment.Author
   */
  object Author : a<com.torvalix.app.fragment.LiveBlogPostsFragment.Author> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogPostsFragment.Author {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets AuthorFragment's adapter read this buffered object again from its first
      // field.
      reader.rewind()
      val authorFragment = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.LiveBlogPostsFragment.Author(
        __typename = __typename ?: missingField(reader, "__typename"),
        authorFragment = authorFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogPostsFragment.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorFragmentImpl_ResponseAdapter.AuthorFragment.toJson(writer,
      customScalarAdapters, value.authorFragment)
    }
  }

  /**
   * @see LiveBlogPostsFragment.EmbedAd
   */
  object EmbedAd : a<com.torvalix.app.fragment.LiveBlogPostsFragment.EmbedAd> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogPostsFragment.EmbedAd {

      // Both values from customScalarAdapters are only handed to evaluate along with __typename:
      // typeMapA carries the false variables and typeMapB the deferred fragment identifiers.
      val typeMapB = customScalarAdapters.deferredFragmentIdentifiers
      val typeMapA = customScalarAdapters.falseVariables
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Body, Tab and Author, a missing __typename fails here through checkNotNull with an
      // IllegalStateException, before any fragment is read, because every type test below needs
      // it.
      checkNotNull(__typename) { "__typename was not found" }
      // possibleTypes with a single name matches only when __typename equals that name, so at most
      // one of the three fragments is built. For example, __typename "NativoAd" leaves
      // sovrnAdFragment and googleDfPAdModuleFragment null, and an unlisted type leaves all three
      // null.
      val sovrnAdFragment = if (possibleTypes("SovrnAd").evaluate(typeMapA,
        __typename,
        typeMapB, null)
      ) {
        // Each matching branch rewinds before its fragment adapter reads, so that adapter starts
        // at the object's first field.
        reader.rewind()
        SovrnAdFragmentImpl_ResponseAdapter.SovrnAdFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val googleDfPAdModuleFragment = if (possibleTypes("GoogleDfPAdModule").evaluate(typeMapA,
        __typename,
        typeMapB, null)
      ) {
        reader.rewind()
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val nativoAdFragment = if (possibleTypes("NativoAd").evaluate(typeMapA,
        __typename,
        typeMapB, null)
      ) {
        reader.rewind()
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return com.torvalix.app.fragment.LiveBlogPostsFragment.EmbedAd(
        __typename = __typename,
        sovrnAdFragment = sovrnAdFragment,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogPostsFragment.EmbedAd,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a non-null fragment adds fields, so an EmbedAd of an unlisted type is written as an
      // object holding just __typename.
      if (value.sovrnAdFragment != null) {
        SovrnAdFragmentImpl_ResponseAdapter.SovrnAdFragment.toJson(writer, customScalarAdapters, value.sovrnAdFragment)
      }
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
    }
  }

  /**
   * @see LiveBlogPostsFragment
   */
  object LiveBlogPostsFragment : a<com.torvalix.app.fragment.LiveBlogPostsFragment> {
    /**
     * Positions in this list are the when branch numbers in fromJson: postId is 0 and embedAd is
     * 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("postId", "headline", "postedDateTimestamp",
        "body", "tabs", "authors", "authorsBylineOverride", "embedAd")

    override fun fromJson(reader: e, customScalarAdapters: p,
        ): com.torvalix.app.fragment.LiveBlogPostsFragment {
      // Every field starts null and stays null when its name never appears, since none is
      // required; the order of names in the input does not matter, because each match only assigns
      // its own variable.
      var postId: String? = null
      var headline: String? = null
      var postedDateTimestamp: Long? = null
      var body: List<com.torvalix.app.fragment.LiveBlogPostsFragment.Body?>? = null
      var tabs: List<com.torvalix.app.fragment.LiveBlogPostsFragment.Tab?>? = null
      var authors: List<com.torvalix.app.fragment.LiveBlogPostsFragment.Author?>? = null
      var authorsBylineOverride: List<String?>? = null
      var embedAd: List<com.torvalix.app.fragment.LiveBlogPostsFragment.EmbedAd?>? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // postedDateTimestamp is decoded by the Long adapter registered for ScalarTypes.longType in
          // customScalarAdapters, wrapped by c.b.
          2 -> postedDateTimestamp = NullableAdapter(customScalarAdapters.responseAdapterFor<Long>(ScalarTypes.longType)).fromJson(reader, customScalarAdapters)
          // Each element passes through ObjectAdapter with buffering on, which the element
          // adapters' rewind needs; null elements are kept at this stage.
          3 -> body =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Body, true)))).fromJson(reader, customScalarAdapters)
          4 -> tabs =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Tab, true)))).fromJson(reader, customScalarAdapters)
          5 -> authors =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Author, true)))).fromJson(reader, customScalarAdapters)
          // authorsBylineOverride is read through f2.g but written through NullableAdapter(ListAdapter(NullableStringAdapter)) in
          // toJson, so the two paths differ.
          6 -> authorsBylineOverride =
              NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters) as List<String?>?
          7 -> embedAd =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(EmbedAd, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // filterNotNull drops null list entries while a null list stays null. For example, a body
      // array of three entries with one null becomes a list of two, and toJson later writes only
      // those two back.
      return com.torvalix.app.fragment.LiveBlogPostsFragment(
        postId = postId,
        headline = headline,
        postedDateTimestamp = postedDateTimestamp,
        body = body?.filterNotNull(),
        tabs = tabs?.filterNotNull(),
        authors = authors?.filterNotNull(),
        authorsBylineOverride = authorsBylineOverride?.filterNotNull(),
        embedAd = embedAd?.filterNotNull()
      )
    }

    /**
     * All eight names are written on every call, in RESPONSE_NAMES order, and absent values come
     * out as JSON null.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.LiveBlogPostsFragment,
    ) {
      writer.name("postId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postId)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("postedDateTimestamp")
      // Uses the same ScalarTypes.longType lookup in customScalarAdapters as fromJson, so both
      // directions share one Long representation.
      NullableAdapter(customScalarAdapters.responseAdapterFor<Long>(ScalarTypes.longType)).toJson(writer, customScalarAdapters, value.postedDateTimestamp)
      writer.name("body")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Body, true)))).toJson(writer, customScalarAdapters, value.body)
      writer.name("tabs")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Tab, true)))).toJson(writer, customScalarAdapters, value.tabs)
      writer.name("authors")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Author, true)))).toJson(writer, customScalarAdapters, value.authors)
      writer.name("authorsBylineOverride")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.authorsBylineOverride)
      writer.name("embedAd")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(EmbedAd, true)))).toJson(writer, customScalarAdapters, value.embedAd)
    }
  }
}
