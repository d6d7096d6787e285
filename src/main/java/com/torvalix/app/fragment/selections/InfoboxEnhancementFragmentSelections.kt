/*
 * Builds the field tree for an infobox enhancement: __root asks for __typename, anchorId,
 * plainText and an items field. The items level, __items, pairs __typename with four l entries.
 * Each l entry names one concrete item type and embeds that type's own __root, so the fragment
 * objects for those types are initialized when this object first loads.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.InfoboxViewItemsFields
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m

// Compiled GraphQL selection sets for the infobox enhancement fragment.
public object InfoboxEnhancementFragmentSelections {
  /**
   * Each l call repeats its type name both as the key and as the single item of its list, as with
   * HorizontalRule.
   */
  private val __items: List<e> = listOf(
    k(    "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    l(    "HorizontalRule",
      listOf("HorizontalRule"),
      emptyList(),
      HorizontalRuleEnhancementFragmentSelections.__root
    ),
    l(    "HtmlString",
      listOf("HtmlString"),
      emptyList(),
      HtmlStringFragmentSelections.__root
    ),
    l(    "LinkEnhancement",
      listOf("LinkEnhancement"),
      emptyList(),
      LinkEnhancementFragmentSelections.__root
    ),
    l(    "RichTextHeading",
      listOf("RichTextHeading"),
      emptyList(),
      RichTextHeadingEnhancementFragmentSelections.__root
    )
  )

  val __root: List<e> = listOf(
    k(    "__typename",
      m.b(ScalarTypes.stringType),
      emptyList(), emptyList(), emptyList()
    ),
    k(    "anchorId",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "plainText",
      ScalarTypes.stringType,
      emptyList(), emptyList(), emptyList()
    ),
    k(    "items",
      m.a(InfoboxViewItemsFields.infoboxViewItemsField),
      emptyList(), emptyList(),
      __items
    )
  )
}
