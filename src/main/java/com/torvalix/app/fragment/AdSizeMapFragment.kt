/*
 * Pairs an optional minimum window size with an optional list of typed AdSizeFragment entries.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class AdSizeMapFragment(
  val minimumWindowSize: String?,
  val adSizes: List<AdSize?>?
) : u {
  data class AdSize(
    val __typename: String,
    val adSizeFragment: AdSizeFragment
  )
}
