/*
 * Holds a typename and optional items, each pairing its typename with a CarouselFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class CarouselEnhancementFragment(
  val __typename: String,
  val item: List<Item>?
) : FragmentData {
  data class Item(
    val __typename: String,
    val carouselFragment: CarouselFragment,
  )
}
