/*
 * Holds one element of a live blog body as Apollo GraphQL fragment data: the GraphQL type name
 * plus twenty nullable slots, one per element fragment type. Code reading it can check __typename,
 * or which slots are non-null, to tell what kind of element it has.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Implements Fragment.Data through the alias u, so it can be passed wherever Apollo expects
 * fragment data. As a data class, its equality, hashCode and copy cover all twenty-one properties,
 * __typename included.
 */
data class LiveBlogPageViewBlogBodyFieldFragment(
  val __typename: String,
  val adRichTextElementFragment: AdRichTextElementFragment?,
  val attachmentEnhancementFragment: AttachmentEnhancementFragment?,
  val audioEnhancementFragment: AudioEnhancementFragment?,
  val blockquoteEnhancementFragment: BlockquoteEnhancementFragment?,
  val carouselEnhancementFragment: CarouselEnhancementFragment?,
  val externalContentWrapperFragment: ExternalContentWrapperFragment?,
  val horizontalRuleEnhancementFragment: HorizontalRuleEnhancementFragment?,
  val htmlStringFragment: HtmlStringFragment?,
  val htmlModuleEnhancementFragment: HtmlModuleEnhancementFragment?,
  val iframeModuleEnhancementFragment: IframeModuleEnhancementFragment?,
  val imageEnhancementFragment: ImageEnhancementFragment?,
  val imageTwoUpEnhancementFragment: ImageTwoUpEnhancementFragment?,
  val infoboxEnhancementFragment: InfoboxEnhancementFragment?,
  val linkEnhancementFragment: LinkEnhancementFragment?,
  val listEnhancementFragment: ListEnhancementFragment?,
  val pagePromoEnhancementFragment: PagePromoEnhancementFragment?,
  val pullQuoteEnhancementFragment: PullQuoteEnhancementFragment?,
  val richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment?,
  val videoEnhancementFragment: VideoEnhancementFragment?,
  val videoPlaylistEnhancementFragment: VideoPlaylistEnhancementFragment?,
) : u
