/*
 * Holds one parsed GraphQL fragment result: the object's __typename plus a nullable slot for each
 * type-specific fragment, where the response adapter fills only the slot whose type matches
 * __typename.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class ColumnContainerFragment(
  val __typename: String,
  val searchResultsModule: SearchResultsModule?,
  val pagePromoModuleFragment: PagePromoModuleFragment?,
  val pageListModuleFragment: PageListModuleFragment?,
  val pollModuleFragment: PollModuleFragment?,
  val videoPlaylistModuleFragment: VideoPlaylistModuleFragment?,
  val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
  val nativoAdFragment: NativoAdFragment?,
  val htmlModuleFragment: HtmlModuleFragment?,
  val iFrameModuleFragment: IFrameModuleFragment?,
  val carouselFragment: CarouselFragment?,
  val richTextModuleFragment: RichTextModuleFragment?,
) : u
