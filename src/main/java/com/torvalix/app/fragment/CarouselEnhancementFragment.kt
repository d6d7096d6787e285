package com.torvalix.app.fragment

import net.sydalor.android.api.FragmentData

/**
 * Carousel fragment; item may be null, and each Item carries its own nested CarouselFragment.
 */
data class CarouselEnhancementFragment(
  val __typename: String,
  val item: List<Item>?
) : FragmentData {
  data class Item(
    val __typename: String,
    val carouselFragment: CarouselFragment,
  )
}
