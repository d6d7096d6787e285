/*
 * Converts GraphQL response JSON to and from VideoEnhancementFragment objects, including its
 * nested player and thumbnail lists. The top adapter matches keys against RESPONSE_NAMES and reads
 * each scalar field. It hands each element of the player and thumbnail lists to the Player and
 * Thumbnail adapters, wrapped as nullable lists of buffered objects. Player first reads only
 * __typename, then rewinds and parses the same object again with each player fragment adapter
 * whose type matches. Thumbnail always rewinds and parses again as an image fragment. Writing
 * mirrors reading, and nested fragment adapters add their fields to the same JSON object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object VideoEnhancementFragmentImpl_ResponseAdapter {
  object VideoEnhancementFragment : Adapter<com.torvalix.app.fragment.VideoEnhancementFragment> {
    /**
     * selectName returns the position of the matched key in this list, and the when branches below
     * map positions 0 to 5 to fields in this order, so the list and the branches must change
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "anchorId", "description", "title", "player", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoEnhancementFragment {
      var __typename: String? = null
      var anchorId: String? = null
      var description: String? = null
      var title: String? = null
      var player: List<com.torvalix.app.fragment.VideoEnhancementFragment.Player>? = null
      var thumbnail: List<com.torvalix.app.fragment.VideoEnhancementFragment.Thumbnail>? = null
      // Each pass reads one recognised key; any result outside 0 to 5 ends reading of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag makes ObjectAdapter buffer each element so that Player.fromJson can
          // rewind over it; a JSON null for the whole list leaves player null.
          4 -> player = NullableAdapter(ListAdapter(ObjectAdapter(Player, true))).fromJson(reader, customScalarAdapters)
          5 -> thumbnail = NullableAdapter(ListAdapter(ObjectAdapter(Thumbnail,
              true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only required field; the other five stay null when absent, but a missing
      // __typename fails with missingField instead of building an object.
      if (__typename == null) throw missingField(reader, "__typename")
      return com.torvalix.app.fragment.VideoEnhancementFragment(
        __typename = __typename,
        anchorId = anchorId,
        description = description,
        title = title,
        player = player,
        thumbnail = thumbnail
      )
    }

    /**
     * Every field is written, null ones included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoEnhancementFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("player")
      // Each list element is written by Player.toJson inside an object that ObjectAdapter opens
      // and closes.
      NullableAdapter(ListAdapter(ObjectAdapter(Player, true))).toJson(writer,
          customScalarAdapters, value.player)
      writer.name("thumbnail")
      NullableAdapter(ListAdapter(ObjectAdapter(Thumbnail,
          true))).toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  object Player : Adapter<com.torvalix.app.fragment.VideoEnhancementFragment.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoEnhancementFragment.Player {
      var __typename: String? = null

      // This first pass looks only for __typename, which selects the fragments below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the outer adapter, a missing __typename here raises IllegalStateException rather
      // than missingField.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Each fragment is read again from the start of the object when the received type matches.
      var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
      // The check compares __typename with the listed type, using the variables and deferred
      // fragment identifiers carried by customScalarAdapters. For example, "JwVideoPlayer" passes
      // this check and fails the next, so youtubePlayerFragment stays null.
      if (possibleTypes("JwVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed the object, so the fragment adapter needs the reader
        // back at its start.
        reader.rewind()
        jwVideoPlayerFragment = JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader, customScalarAdapters)
      }
      var youtubePlayerFragment: YoutubePlayerFragment? = null
      if (possibleTypes("YouTubeVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        youtubePlayerFragment = YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.fromJson(reader, customScalarAdapters)
      }
      return com.torvalix.app.fragment.VideoEnhancementFragment.Player(
        __typename = __typename,
        jwVideoPlayerFragment = jwVideoPlayerFragment,
        youtubePlayerFragment = youtubePlayerFragment
      )
    }

    /**
     * A null fragment writes nothing, and a present one writes its fields into the same object
     * after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoEnhancementFragment.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.jwVideoPlayerFragment?.let { JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.toJson(writer, customScalarAdapters, it) }
      value.youtubePlayerFragment?.let { YoutubePlayerFragmentImpl_ResponseAdapter.YoutubePlayerFragment.toJson(writer, customScalarAdapters, it) }
    }
  }

  object Thumbnail : Adapter<com.torvalix.app.fragment.VideoEnhancementFragment.Thumbnail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.VideoEnhancementFragment.Thumbnail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is unconditional, so every thumbnail is parsed as an image fragment whatever
      // its type.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // The __typename check runs only after the image fragment has been parsed, so an object
      // without __typename still fails here.
      return com.torvalix.app.fragment.VideoEnhancementFragment.Thumbnail(
        __typename = __typename ?: throw missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.VideoEnhancementFragment.Thumbnail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields go into the same object as __typename rather than into a
      // nested one.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
