package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

public object AudioEnhancementFragmentImpl_ResponseAdapter {
  public object AudioEnhancementFragment : a<com.torvalix.app.fragment.AudioEnhancementFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "anchorId",
      "description",
      "title",
      "audioPlayer",
    )

    public override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.AudioEnhancementFragment {
      var __typename: String? = null
      var anchorId: String? = null
      var description: String? = null
      var title: String? = null
      var audioPlayer: List<com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer?>? = null
      while (true) {
        // G0 gives the index of the next known name in RESPONSE_NAMES, and any other result ends
        // the loop, so the order of the list must match the branches.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> anchorId = c.i.fromJson(reader, customScalarAdapters)
          2 -> description = c.i.fromJson(reader, customScalarAdapters)
          3 -> title = c.i.fromJson(reader, customScalarAdapters)
          // Reads a nullable list whose elements may also be null; each element goes through the
          // AudioPlayer adapter below.
          4 -> audioPlayer =
              c.b(c.a(c.b(c.c(AudioPlayer,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is passed to s0.u, since only this field is non-null; the other
      // fields fall back to null when absent.
      return com.torvalix.app.fragment.AudioEnhancementFragment(
        __typename = __typename ?: s0.u(reader, "__typename"),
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
      // Fields are written in RESPONSE_NAMES order; the nullable ones go through c.i, so null
      // values are written too.
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("anchorId")
      c.i.toJson(writer, customScalarAdapters, value.anchorId)
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.a0("audioPlayer")
      c.b(c.a(c.b(c.c(AudioPlayer, true)))).toJson(writer, customScalarAdapters, value.audioPlayer)
    }
  }

  public object AudioPlayer : a<com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name was read from the front of this object, so the reader goes back to its start
      // so the nested fragment adapter can read the same fields again.
      reader.rewind()
      val html5AudioPlayerFragment =
          Html5AudioPlayerFragmentImpl_ResponseAdapter.Html5AudioPlayerFragment.fromJson(reader,
          customScalarAdapters)
      return com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer(
        __typename = __typename ?: s0.u(reader, "__typename"),
        html5AudioPlayerFragment = html5AudioPlayerFragment
      )
    }

    public override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.AudioEnhancementFragment.AudioPlayer,
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename rather than under their own
      // key, the inverse of the rewind in fromJson.
      Html5AudioPlayerFragmentImpl_ResponseAdapter.Html5AudioPlayerFragment.toJson(writer,
          customScalarAdapters, value.html5AudioPlayerFragment)
    }
  }
}
