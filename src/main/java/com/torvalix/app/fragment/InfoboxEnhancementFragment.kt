/*
 * Holds the infobox fragment's typename, optional anchor id and plain text, and a nullable list of
 * nullable items, each with its typename and four optional fragment fields.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class InfoboxEnhancementFragment(
  val __typename: String,
  val anchorId: String?,
  val plainText: String?,
  val items: List<Item?>?,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val horizontalRuleEnhancementFragment: HorizontalRuleEnhancementFragment?,
    val htmlStringFragment: HtmlStringFragment?,
    val linkEnhancementFragment: LinkEnhancementFragment?,
    val richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment?,
  )
}
