/*
 * Models a GraphQL fragment: a type name plus an optional list of items, each wrapping a
 * PageListModuleFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class ListEnhancementFragment(
  val __typename: String,
  val item: List<Item?>?,
) : u {
  data class Item(
    val __typename: String,
    val pageListModuleFragment: PageListModuleFragment,
  )
}
