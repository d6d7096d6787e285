/*
 * Builds selections for an iframe module enhancement: the root asks for "__typename" and a
 * nullable "item". The list under item applies IFrameModuleFragmentSelections.__root only when the
 * object's type is "IframeModule". The nested list is assigned first because the root reads it.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.IframeModuleType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.hashing.HashUtils

object IframeModuleEnhancementFragmentSelections {
  /**
   * Private because its only use is as the nested selections of the "item" field in __root.
   */
  private val __item: List<Selection>

  val __root: List<Selection>

  init {
    // One list feeds both possibleTypes and HashUtils.fragmentDirectives, so both name the same
    // type.
    val iframeModule_possibleTypes = listOf("IframeModule")
    // The type condition string is "IframeModule", while the selections object it reuses is named
    // IFrameModuleFragmentSelections. Searches by name need to allow for the different
    // capitalization.
    __item = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    InlineFragment(
        typeCondition = "IframeModule",
        possibleTypes = iframeModule_possibleTypes,
        directives = HashUtils.fragmentDirectives("possibleTypes", iframeModule_possibleTypes),
        selections = com.torvalix.app.fragment.selections.IFrameModuleFragmentSelections.__root
    )
    )
    // Set after __item, which it passes both as selections and as input to
    // HashUtils.fieldDirectives. The field type comes from
    // IframeModuleType.iframeModuleDescriptor, not from a member named type as in the other
    // enhancement files.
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
        type = Types.nullable(IframeModuleType.iframeModuleDescriptor),
        arguments = listOf(),
        directives = HashUtils.fieldDirectives("selections", __item),
        selections = __item
    )
    )
  }
}
