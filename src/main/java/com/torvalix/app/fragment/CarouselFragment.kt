/*
 * Holds a parsed carousel: nullable text fields plus two optional slide lists, where a Slide
 * always carries a gallery slide and a SlidesV2 item carries whichever of three player or gallery
 * fragments matched its type.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class CarouselFragment(
    val __typename: String,
    val id: String?,
    val anchorId: String?,
    val description: String?,
    val title: String?,
    val slides: List<Slide?>?,
    val slidesV2: List<SlidesV2?>?
) : u {
    data class Slide(
        val __typename: String,
        val gallerySlideFragment: GallerySlideFragment
    )

    data class SlidesV2(
        val __typename: String,
        val jwVideoPlayerFragment: JwVideoPlayerFragment?,
        val gallerySlideFragment: GallerySlideFragment?,
        val youTubeVideoPlayerFragment: YouTubeVideoPlayerFragment?
    )
}
