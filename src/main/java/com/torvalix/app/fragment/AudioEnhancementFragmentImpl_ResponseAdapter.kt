/*
 * Converts the AudioEnhancementFragment model and its AudioPlayer items to and from JSON. The
 * outer adapter reads fields in any order into locals and then builds the model, sending each
 * audioPlayer element through the nested AudioPlayer adapter inside a buffered ObjectAdapter.
 * AudioPlayer reads only __typename, rewinds the element and passes it to the
 * Html5AudioPlayerFragment adapter, so both see every field of the element. On output, __typename
 * and the fragment's fields go into one shared object.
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

public object AudioEnhancementFragmentImpl_ResponseAdapter {
  public object AudioEnhancementFragment : a<com.torvalix.app.fragment.AudioEnhancementFragment> {
    /**
     * Each name's position is the index selectName returns, so reordering this list means
     * renumbering the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "anchorId",
      "description",
      "title",
      "audioPlayer",
    )

    /**
     * Each field is kept in a nullable local until the loop ends, and only __typename is required.
     */
    public override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.AudioEnhancementFragment {
      var __typename: String? = null
      var anchorId: String? = null
      var description: String? = null
      var title: String? = null
      var audioPlayer: List<com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer?>? = null
      while (true) {
        // Any result other than 0 through 4 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Three layers follow the schema: a JSON null gives a null list, and null elements stay
          // null, so [null, {…}] yields two entries with the first one null. The true flag buffers
          // each element so that AudioPlayer.fromJson can rewind it.
          4 -> audioPlayer =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AudioPlayer,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails the parse through missingField, while absent optional fields
      // stay null.
      return com.torvalix.app.fragment.AudioEnhancementFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        anchorId = anchorId,
        description = description,
        title = title,
        audioPlayer = audioPlayer
      )
    }

    public override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AudioEnhancementFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order; the nullable ones go through NullableStringAdapter, so null
      // values are written too.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("audioPlayer")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AudioPlayer, true)))).toJson(writer, customScalarAdapters, value.audioPlayer)
    }
  }

  /**
   * Reads one element twice, first for its __typename and then as an Html5AudioPlayerFragment.
   */
  public object AudioPlayer : a<com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the element so the fragment adapter reads all of its fields again.
      // This works only because the parent adapter wraps each element in a buffered ObjectAdapter.
      reader.rewind()
      val html5AudioPlayerFragment =
          Html5AudioPlayerFragmentImpl_ResponseAdapter.Html5AudioPlayerFragment.fromJson(reader,
          customScalarAdapters)
      return com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        html5AudioPlayerFragment = html5AudioPlayerFragment
      )
    }

    public override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields right after __typename in the same object, with no nested
      // wrapper, matching how fromJson reads both from one element.
      Html5AudioPlayerFragmentImpl_ResponseAdapter.Html5AudioPlayerFragment.toJson(writer,
          customScalarAdapters, value.html5AudioPlayerFragment)
    }
  }
}
