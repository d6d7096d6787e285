/*
 * Builds selections for an image enhancement: a nullable "item" of FigureType.type. The list under
 * item asks for "__typename" and, when the object is a "Figure", for the selections in
 * ImageEnhancementViewItemFieldSelections.__root. Unlike the other enhancement roots here, this
 * root has no "__typename" entry of its own.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.FigureType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.hashing.HashUtils

object ImageEnhancementFragmentSelections {
  /**
   * Private because its only use is as the nested selections of the "item" field in __root.
   */
  private val __item: List<Selection>

  val __root: List<Selection>

  init {
    // Passed to both possibleTypes and HashUtils.fragmentDirectives, so the two name the same
    // type.
    val figure_possibleTypes = listOf("Figure")
    __item = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    InlineFragment(
        typeCondition = "Figure",
        possibleTypes = figure_possibleTypes,
        directives = HashUtils.fragmentDirectives("possibleTypes", figure_possibleTypes),
        selections = ImageEnhancementViewItemFieldSelections.__root
    )
    )
    // Comes after __item because it reads __item. Its single "item" entry is the whole root list.
    __root = listOf(
    Field(
        responseName = "item",
        type = Types.nullable(FigureType.type),
        arguments = listOf(),
        directives = HashUtils.fieldDirectives("selections", __item),
        selections = __item
    )
    )
  }
}
