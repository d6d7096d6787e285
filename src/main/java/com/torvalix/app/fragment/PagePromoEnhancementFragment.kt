/*
 * Carries a promo enhancement's optional style string and an optional list of items, each item
 * holding a required PagePromoModuleFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class PagePromoEnhancementFragment(
  val __typename: String,
  val appPromoModuleStyle: String?,
  val item: List<Item?>?,
) : u {
  data class Item(
    val __typename: String,
    val pagePromoModuleFragment: PagePromoModuleFragment,
  )
}
