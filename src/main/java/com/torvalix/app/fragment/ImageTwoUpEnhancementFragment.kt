/*
 * Apollo fragment data holding two nullable image lists, where each item carries a type name and a
 * FigureFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class ImageTwoUpEnhancementFragment(
  val __typename: String,
  val image1: List<Image1>?,
  val image2: List<Image2>?,
) : u {
  data class Image1(
    val __typename: String,
    val figureFragment: FigureFragment,
  )

  data class Image2(
    val __typename: String,
    val figureFragment: FigureFragment,
  )
}
