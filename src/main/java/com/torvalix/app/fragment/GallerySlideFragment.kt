/*
 * Holds one gallery slide from a GraphQL response: its title, caption and credit lists, and media
 * items that each wrap an image fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

public data class GallerySlideFragment(
  public val __typename: String,
  public val title: String?,
  public val caption: List<String?>?,
  public val credit: List<String?>?,
  public val media: List<Medium?>?,
) : u {
  public data class Medium(
    public val __typename: String,
    public val imageFragment: ImageFragment,
  )
}
