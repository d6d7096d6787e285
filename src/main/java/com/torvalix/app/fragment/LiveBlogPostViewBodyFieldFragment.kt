/*
 * Holds one body element of a live blog post view as Apollo fragment data: a non-null __typename
 * string plus one nullable slot for each of twenty enhancement or rich-text fragment types. As a
 * data class it gets structural equals, hashCode, toString and copy over all twenty-one
 * properties, and through the alias u it can be passed wherever Apollo expects Fragment.Data.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * No property has a default, so a constructor call must supply all twenty-one arguments. Every
 * fragment slot may be null, so readers must null-check each one before use. __typename is the
 * only field that is never null.
 */
data class LiveBlogPostViewBodyFieldFragment(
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
  val videoPlaylistEnhancementFragment: VideoPlaylistEnhancementFragment?
) : u
