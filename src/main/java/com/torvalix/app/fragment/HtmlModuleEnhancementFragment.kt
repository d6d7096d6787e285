/*
 * Holds a __typename and an optional item list, and each item wraps an HtmlModuleFragment with its
 * own type name.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class HtmlModuleEnhancementFragment(
  val __typename: String,
  val item: List<Item>?
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val htmlModuleFragment: HtmlModuleFragment
  )
}
