/*
 * Holds a parsed image enhancement list, where each item carries its type name and view fields.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class ImageEnhancementFragment(
  val item: List<Item?>?
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val imageEnhancementViewItemField: ImageEnhancementViewItemField
  )
}
