/*
 * Builds the selections for an HTML module enhancement: the root asks for "__typename" and a
 * nullable "item" of HtmlModuleType.type. The list under item applies
 * HtmlModuleFragmentSelections.__root only when the object's type is "HtmlModule". The nested list
 * is assigned first because the root reads it.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.HtmlModuleType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.hashing.HashUtils

object HtmlModuleEnhancementFragmentSelections {
  /**
   * Private because its only use is as the nested selections of the "item" field in __root.
   */
  private val __item: List<Selection>

  val __root: List<Selection>

  init {
    // Shared by possibleTypes and HashUtils.fragmentDirectives, so both are built from the same
    // type list.
    val htmlModule_possibleTypes = listOf("HtmlModule")
    __item = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    InlineFragment(
        typeCondition = "HtmlModule",
        possibleTypes = htmlModule_possibleTypes,
        directives = HashUtils.fragmentDirectives("possibleTypes", htmlModule_possibleTypes),
        selections = HtmlModuleFragmentSelections.__root
    )
    )
    // Assigned after __item because it reads __item twice, as selections and as input to
    // HashUtils.fieldDirectives. Swapping the two assignments would read an unassigned val.
    __root = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "item",
        type = Types.nullable(HtmlModuleType.type),
        arguments = listOf(),
        directives = HashUtils.fieldDirectives("selections", __item),
        selections = __item
    )
    )
  }
}
