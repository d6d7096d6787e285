/*
 * Holds a GraphQL fragment result as Apollo fragment data: the __typename string plus one nullable
 * field for each of twenty-one typed fragments. The class has no logic of its own, so code that
 * reads it must test each fragment field for null before using it.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * As a data class, equals, hashCode, toString and copy cover __typename and all twenty-one
 * fragment fields. Any number of the fragments may be null, and nothing here checks them against
 * __typename.
 */
data class StoryPageViewStoryBodyFieldFragment(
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
    val notificationCategoryRichTextElementFragment: NotificationCategoryRichTextElementFragment?
) : u
