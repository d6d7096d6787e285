/*
 * Describes, as a fixed list, which data to request for one element of a live-blog post body, and
 * that element can be any of twenty concrete types. The list opens with the "__typename" entry and
 * then has one entry per type, each tying a type name to another fragment object's __root, so the
 * data read for an element depends on its reported type name. LiveBlogPostsFragmentSelections
 * reaches this list through its private __body, and the twenty type names here are the same twenty
 * it lists there, so a type added or removed in one place needs the same change in the other.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Holds only immutable data; __root is built once, on first access to this object, and reading
 * each referenced object's __root initializes that object at the same moment.
 */
object LiveBlogPostViewBodyFieldFragmentSelections {
  /**
   * Each type entry repeats its type name three times: as the label, as the single-element list,
   * and inside the "possibleTypes" pair built from that same list. All three must agree, so a
   * rename means changing both the string in listOf and the label.
   */
  val __root: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("AdRichTextElement").let {
        l(
            "AdRichTextElement",
            it,
            f0.e("possibleTypes", it),
            AdRichTextElementFragmentSelections.__root
        )
      },
      listOf("AttachmentEnhancement").let {
        l(
            "AttachmentEnhancement",
            it,
            f0.e("possibleTypes", it),
            AttachmentEnhancementFragmentSelections.__root
        )
      },
      listOf("AudioEnhancement").let {
        l(
            "AudioEnhancement",
            it,
            f0.e("possibleTypes", it),
            AudioEnhancementFragmentSelections.__root
        )
      },
      listOf("BlockQuote").let {
        // The type string is "BlockQuote" while the object holding its selections is named
        // BlockquoteEnhancementFragmentSelections. The strings, not the object name, are what this
        // list carries, so keep them spelled as the type name and leave the object name as it is.
        l(
            "BlockQuote",
            it,
            f0.e("possibleTypes", it),
            BlockquoteEnhancementFragmentSelections.__root
        )
      },
      listOf("CarouselEnhancement").let {
        l(
            "CarouselEnhancement",
            it,
            f0.e("possibleTypes", it),
            CarouselEnhancementFragmentSelections.__root
        )
      },
      listOf("ExternalContentWrapper").let {
        l(
            "ExternalContentWrapper",
            it,
            f0.e("possibleTypes", it),
            ExternalContentWrapperFragmentSelections.__root
        )
      },
      listOf("HorizontalRule").let {
        l(
            "HorizontalRule",
            it,
            f0.e("possibleTypes", it),
            HorizontalRuleEnhancementFragmentSelections.__root
        )
      },
      listOf("HtmlString").let {
        l(
            "HtmlString",
            it,
            f0.e("possibleTypes", it),
            HtmlStringFragmentSelections.__root
        )
      },
      listOf("HtmlModuleEnhancement").let {
        l(
            "HtmlModuleEnhancement",
            it,
            f0.e("possibleTypes", it),
            HtmlModuleEnhancementFragmentSelections.__root
        )
      },
      listOf("IframeModuleEnhancement").let {
        l(
            "IframeModuleEnhancement",
            it,
            f0.e("possibleTypes", it),
            IframeModuleEnhancementFragmentSelections.__root
        )
      },
      listOf("ImageEnhancement").let {
        l(
            "ImageEnhancement",
            it,
            f0.e("possibleTypes", it),
            ImageEnhancementFragmentSelections.__root
        )
      },
      listOf("ImageTwoUpEnhancement").let {
        l(
            "ImageTwoUpEnhancement",
            it,
            f0.e("possibleTypes", it),
            ImageTwoUpEnhancementFragmentSelections.__root
        )
      },
      listOf("Infobox").let {
        l(
            "Infobox",
            it,
            f0.e("possibleTypes", it),
            InfoboxEnhancementFragmentSelections.__root
        )
      },
      listOf("LinkEnhancement").let {
        l(
            "LinkEnhancement",
            it,
            f0.e("possibleTypes", it),
            LinkEnhancementFragmentSelections.__root
        )
      },
      listOf("PageListEnhancement").let {
        // Here too the type string "PageListEnhancement" and the object name
        // ListEnhancementFragmentSelections differ; this entry alone sets the pairing.
        l(
            "PageListEnhancement",
            it,
            f0.e("possibleTypes", it),
            ListEnhancementFragmentSelections.__root
        )
      },
      listOf("PagePromoEnhancement").let {
        l(
            "PagePromoEnhancement",
            it,
            f0.e("possibleTypes", it),
            PagePromoEnhancementFragmentSelections.__root
        )
      },
      listOf("PullQuote").let {
        l(
            "PullQuote",
            it,
            f0.e("possibleTypes", it),
            PullQuoteEnhancementFragmentSelections.__root
        )
      },
      listOf("RichTextHeading").let {
        l(
            "RichTextHeading",
            it,
            f0.e("possibleTypes", it),
            RichTextHeadingEnhancementFragmentSelections.__root
        )
      },
      listOf("VideoEnhancement").let {
        l(
            "VideoEnhancement",
            it,
            f0.e("possibleTypes", it),
            VideoEnhancementFragmentSelections.__root
        )
      },
      listOf("VideoPlaylistEnhancement").let {
        l(
            "VideoPlaylistEnhancement",
            it,
            f0.e("possibleTypes", it),
            VideoPlaylistEnhancementFragmentSelections.__root
        )
      }
  )
}
