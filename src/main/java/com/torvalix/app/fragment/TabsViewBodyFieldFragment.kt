/*
 * Carries the data for one GraphQL fragment result: a type name string plus twenty nullable slots,
 * each typed as a different element fragment class. Implementing Apollo's Fragment.Data lets the
 * Apollo runtime treat an instance as fragment data.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * As a data class, its equality, hashing, copy and toString cover __typename and all twenty
 * fragment fields. Any fragment field may be null, so read each one only after a null check.
 */
data class TabsViewBodyFieldFragment(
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
