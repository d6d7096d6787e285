/*
 * Describes the selection tree for an audio player: a root with "__typename" and "sources". The
 * sources field nests a second list that applies Html5AudioPlayerSourceFragmentSelections.__root
 * through an inline fragment on "Html5AudioSource". The nested list is built first and then reused
 * by the root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.Html5AudioSourceType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.hashing.HashUtils

object Html5AudioPlayerFragmentSelections {
  /**
   * Private because its only use is as the nested selections of the "sources" field in __root.
   */
  private val __sources: List<Selection>

  val __root: List<Selection>

  init {
    // The same one-element list is passed both as possibleTypes and into
    // HashUtils.fragmentDirectives, so the two describe the same type.
    val html5AudioSource_possibleTypes = listOf("Html5AudioSource")
    __sources = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    InlineFragment(
        typeCondition = "Html5AudioSource",
        possibleTypes = html5AudioSource_possibleTypes,
        directives = HashUtils.fragmentDirectives("possibleTypes", html5AudioSource_possibleTypes),
        selections = Html5AudioPlayerSourceFragmentSelections.__root
    )
    )
    // Must come after the __sources assignment, because __sources is passed here twice: as
    // selections and to HashUtils.fieldDirectives. A Kotlin val cannot be read before the init
    // block assigns it.
    __root = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "sources",
        type = Types.nullable(Html5AudioSourceType.type),
        arguments = listOf(),
        directives = HashUtils.fieldDirectives("selections", __sources),
        selections = __sources
    )
    )
  }
}
