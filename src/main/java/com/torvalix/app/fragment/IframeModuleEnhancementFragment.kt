/*
 * Wraps an optional list of items, each pairing a type name with one full IFrameModuleFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class IframeModuleEnhancementFragment(
  val __typename: String,
  val item: List<Item>?
) : u {
  data class Item(
    val __typename: String,
    val iFrameModuleFragment: IFrameModuleFragment
  )
}
