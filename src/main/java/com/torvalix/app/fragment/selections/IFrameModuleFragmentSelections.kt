/*
 * Fixed selection list of fifteen fields: "__typename", thirteen string fields and one boolean,
 * "iframeScalable". IframeModuleEnhancementFragmentSelections uses this list as the body of its
 * inline fragment on "IframeModule". Any change here therefore alters what that enhancement's
 * "item" selects.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object IFrameModuleFragmentSelections {
  /**
   * Has no initializer on the declaration. The init block below assigns it once, on the object's
   * first use, and nothing reassigns it.
   */
  val __root: List<Selection>
  init {
    // "__typename" alone is wrapped in Types.nonNull, and the rest use bare scalar types.
    // "height", "width" and "aspectRatio" are declared as strings rather than numbers, so any code
    // that sizes a view from them has to convert them first. "anchorId", "embedCaption" and the
    // four gtmModule fields share names and scalar type with HtmlModuleFragmentSelections.__root.
    __root = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "anchorId",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "aspectRatio",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "embedCaption",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "height",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "iframeScalable",
        type = ScalarTypes.booleanType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "gtmModuleTopic",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "gtmModuleStyle",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "gtmModuleName",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "gtmModuleHeadline",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "name",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "sandbox",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "style",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "url",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "width",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    )
    )
  }
}
