/*
 * Holds a type name and an optional item list, each item pairing its own type name with a nested
 * fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class ExternalContentWrapperFragment(
  val __typename: String,
  val item: List<Item>?
) : u {
  data class Item(
    val __typename: String,
    val externalContentWrapperViewItemFieldFragment: ExternalContentWrapperViewItemFieldFragment
  )
}
