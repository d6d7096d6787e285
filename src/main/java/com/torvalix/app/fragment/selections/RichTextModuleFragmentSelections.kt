/*
 * Selects a rich text module's identifying and tracking fields plus its body items. Each item is
 * read through the shared story body fragment, so this file reuses those element fields rather
 * than repeating them.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Selection
import net.sydalor.android.compiled.Field
import net.sydalor.android.compiled.InlineFragment
import net.sydalor.android.compiled.Types
import net.sydalor.android.schema.RichTextModuleViewItemsFieldType
import net.sydalor.android.schema.ScalarTypes

object RichTextModuleFragmentSelections {
  /**
   * The inline fragment's condition is the story body field type, while its list names the 21
   * concrete element types this fragment is set to match. These run from headings and rules to
   * video, audio and attachments.
   */
  private val __items: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    InlineFragment(
      "StoryPageViewStoryBodyField",
      listOf("RichTextHeading", "HorizontalRule", "Infobox", "ImageTwoUpEnhancement", "PullQuote", "AdRichTextElement", "HtmlString", "PageListEnhancement", "VideoPlaylistEnhancement", "HtmlModuleEnhancement", "LinkEnhancement", "ImageEnhancement", "ExternalContentWrapper", "BlockQuote", "VideoEnhancement", "AudioEnhancement", "CarouselEnhancement", "PagePromoEnhancement", "NotificationCategoryRichTextElement", "IframeModuleEnhancement", "AttachmentEnhancement"),
      emptyList(),
      StoryPageViewStoryBodyFieldFragmentSelections.__root
    )
  )

  /**
   * items is wrapped as nullable, so a module may return null for its body items.
   */
  val __root: List<Selection> = listOf(
    Field("__typename", Types.nonNull(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    Field("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleTopic", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("gtmModuleHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    Field("items", Types.nullable(RichTextModuleViewItemsFieldType.type), emptyList(), emptyList(), __items)
  )
}
