/*
 * Describes an audio enhancement as "__typename", three string entries ("anchorId", "description",
 * "title") and an "audioPlayer" entry typed through m.a(Html5AudioPlayerType.type), whose nested
 * list reuses Html5AudioPlayerFragmentSelections.__root under "Html5AudioPlayer".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.Html5AudioPlayerType
import net.sydalor.android.schema.ScalarTypes

public object AudioEnhancementFragmentSelections {
  /**
   * Initialized before __root because __root reads it; reading
   * Html5AudioPlayerFragmentSelections.__root here initializes that object first.
   */
  private val __audioPlayer: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("Html5AudioPlayer", listOf("Html5AudioPlayer"), emptyList(), Html5AudioPlayerFragmentSelections.__root)
  )

  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    k("anchorId", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("description", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("title", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("audioPlayer", m.a(Html5AudioPlayerType.type), emptyList(), emptyList(), __audioPlayer)
  )
}
