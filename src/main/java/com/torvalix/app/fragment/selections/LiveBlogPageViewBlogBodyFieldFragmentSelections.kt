/*
 * Describes, as one list built on first access, the fields selected for an element of a live blog
 * body. That element can be any of twenty named GraphQL types. After the "__typename" entry, each
 * l entry names one type, repeats it in a list and under "possibleTypes", and takes its fields
 * from that type's own FragmentSelections.__root. The object holds nothing but this list. Reading
 * it initializes every object it references, including LinkEnhancementFragmentSelections and
 * ListEnhancementFragmentSelections from this document.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object LiveBlogPageViewBlogBodyFieldFragmentSelections {
    /**
     * The type-name strings do not always match the object names. "BlockQuote" pairs with
     * BlockquoteEnhancementFragmentSelections, "Infobox" with
     * InfoboxEnhancementFragmentSelections, and "PageListEnhancement" with
     * ListEnhancementFragmentSelections. A new branch therefore needs the same type-name string in
     * all three places, whatever its object is called. As a trace, the "PageListEnhancement"
     * branch reaches ListEnhancementFragmentSelections.__root, then that object's "item" entry and
     * __item, and finally PageListModuleFragmentSelections.__root, three lists below this one.
     * Each branch's __root is shared by reference, so a change in any delegated object also
     * changes what this list selects.
     */
    val __root: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        l("AdRichTextElement",
            listOf("AdRichTextElement"),
            f0.e("possibleTypes", listOf("AdRichTextElement")),
            AdRichTextElementFragmentSelections.__root),
        l("AttachmentEnhancement",
            listOf("AttachmentEnhancement"),
            f0.e("possibleTypes", listOf("AttachmentEnhancement")),
            AttachmentEnhancementFragmentSelections.__root),
        l("AudioEnhancement",
            listOf("AudioEnhancement"),
            f0.e("possibleTypes", listOf("AudioEnhancement")),
            AudioEnhancementFragmentSelections.__root),
        l("BlockQuote",
            listOf("BlockQuote"),
            f0.e("possibleTypes", listOf("BlockQuote")),
            BlockquoteEnhancementFragmentSelections.__root),
        l("CarouselEnhancement",
            listOf("CarouselEnhancement"),
            f0.e("possibleTypes", listOf("CarouselEnhancement")),
            CarouselEnhancementFragmentSelections.__root),
        l("ExternalContentWrapper",
            listOf("ExternalContentWrapper"),
            f0.e("possibleTypes", listOf("ExternalContentWrapper")),
            ExternalContentWrapperFragmentSelections.__root),
        l("HorizontalRule",
            listOf("HorizontalRule"),
            f0.e("possibleTypes", listOf("HorizontalRule")),
            HorizontalRuleEnhancementFragmentSelections.__root),
        l("HtmlString",
            listOf("HtmlString"),
            f0.e("possibleTypes", listOf("HtmlString")),
            HtmlStringFragmentSelections.__root),
        l("HtmlModuleEnhancement",
            listOf("HtmlModuleEnhancement"),
            f0.e("possibleTypes", listOf("HtmlModuleEnhancement")),
            HtmlModuleEnhancementFragmentSelections.__root),
        l("IframeModuleEnhancement",
            listOf("IframeModuleEnhancement"),
            f0.e("possibleTypes", listOf("IframeModuleEnhancement")),
            IframeModuleEnhancementFragmentSelections.__root),
        l("ImageEnhancement",
            listOf("ImageEnhancement"),
            f0.e("possibleTypes", listOf("ImageEnhancement")),
            ImageEnhancementFragmentSelections.__root),
        l("ImageTwoUpEnhancement",
            listOf("ImageTwoUpEnhancement"),
            f0.e("possibleTypes", listOf("ImageTwoUpEnhancement")),
            ImageTwoUpEnhancementFragmentSelections.__root),
        l("Infobox",
            listOf("Infobox"),
            f0.e("possibleTypes", listOf("Infobox")),
            InfoboxEnhancementFragmentSelections.__root),
        l("LinkEnhancement",
            listOf("LinkEnhancement"),
            f0.e("possibleTypes", listOf("LinkEnhancement")),
            LinkEnhancementFragmentSelections.__root),
        l("PageListEnhancement",
            listOf("PageListEnhancement"),
            f0.e("possibleTypes", listOf("PageListEnhancement")),
            ListEnhancementFragmentSelections.__root),
        l("PagePromoEnhancement",
            listOf("PagePromoEnhancement"),
            f0.e("possibleTypes", listOf("PagePromoEnhancement")),
            PagePromoEnhancementFragmentSelections.__root),
        l("PullQuote",
            listOf("PullQuote"),
            f0.e("possibleTypes", listOf("PullQuote")),
            PullQuoteEnhancementFragmentSelections.__root),
        l("RichTextHeading",
            listOf("RichTextHeading"),
            f0.e("possibleTypes", listOf("RichTextHeading")),
            RichTextHeadingEnhancementFragmentSelections.__root),
        l("VideoEnhancement",
            listOf("VideoEnhancement"),
            f0.e("possibleTypes", listOf("VideoEnhancement")),
            VideoEnhancementFragmentSelections.__root),
        l("VideoPlaylistEnhancement",
            listOf("VideoPlaylistEnhancement"),
            f0.e("possibleTypes", listOf("VideoPlaylistEnhancement")),
            VideoPlaylistEnhancementFragmentSelections.__root)
    )
}
