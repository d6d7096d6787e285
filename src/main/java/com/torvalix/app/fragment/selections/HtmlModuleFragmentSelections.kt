/*
 * Fixed selection list of thirteen fields: "__typename" plus twelve string fields, from
 * ampFallbackUrl to ctaLinkText. HtmlModuleEnhancementFragmentSelections nests this list under its
 * "item" field, behind an inline fragment on "HtmlModule". Any entry added or removed here
 * therefore changes what that enhancement selects.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.model.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.ScalarTypes

object HtmlModuleFragmentSelections {
  /**
   * Has no initializer on the declaration. The init block below assigns it once, on the object's
   * first use, and nothing reassigns it.
   */
  val __root: List<Selection>
  init {
    // Only "__typename" is wrapped in Types.nonNull, and every other entry uses bare
    // ScalarTypes.stringType. The last five entries, rawHtml through ctaLinkText, match
    // HtmlEmbedLeadFragmentSelections.__root name for name and in order. anchorId, embedCaption
    // and the four gtmModule fields also appear, with the same scalar type, in
    // IFrameModuleFragmentSelections.__root.
    __root = listOf(
    Field(
        responseName = "__typename",
        type = Types.nonNull(ScalarTypes.stringType),
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "ampFallbackUrl",
        type = ScalarTypes.stringType,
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
        responseName = "embedCaption",
        type = ScalarTypes.stringType,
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
        responseName = "rawHtml",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "htmlQueryType",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "htmlQueryPath",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "linkBehavior",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    ),
    Field(
        responseName = "ctaLinkText",
        type = ScalarTypes.stringType,
        arguments = listOf(),
        directives = listOf(),
        selections = listOf()
    )
    )
  }
}
