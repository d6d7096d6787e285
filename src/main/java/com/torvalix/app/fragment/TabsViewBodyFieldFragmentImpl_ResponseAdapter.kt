/*
 * Turns one JSON object that can be any of several content-block types into a
 * TabsViewBodyFieldFragment, and writes such a value back out, using Apollo's Adapter interface.
 * Reading first finds the object's __typename, then re-reads the same object from its start with
 * the one child fragment adapter whose type test passes. That child's result is stored in the
 * matching nullable field, and every other field stays null. Writing emits __typename and then
 * lets each non-null child adapter write its own fields into the same object, so reading and
 * writing both depend on the same set of child adapters.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds only the adapter object below; it keeps no state of its own, so one shared instance can
 * serve every call.
 */
object TabsViewBodyFieldFragmentImpl_ResponseAdapter {

    /**
     * Has no begin or end object calls, so the caller must open the object before fromJson or
     * toJson runs and close it afterwards.
     */
    object TabsViewBodyFieldFragment : Adapter<com.torvalix.app.fragment.TabsViewBodyFieldFragment> {
        /**
         * Index 0 in this list is the only name the read loop reacts to; a new entry here needs a
         * matching branch in the when, or selectName would return an index that falls to the
         * break.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Works in two passes over one object: a first scan that only looks for __typename, then
         * one rewind and full re-read per matching type. The reader must be able to rewind to the
         * object's start, because the child adapters read fields the first scan has already
         * passed.
         */
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.TabsViewBodyFieldFragment {
            // Both values are read once here and passed unchanged to every evaluate call below, so
            // each type test uses the same deferred-fragment and false-variable state.
            val deferredFragmentIdentifiers = customScalarAdapters.deferredFragmentIdentifiers
            val falseVariables = customScalarAdapters.falseVariables
            // Stays null until the scan finds the field; the checkNotNull below then makes it
            // non-null for all later code.
            var __typename: String? = null
            // Each of these twenty slots defaults to null and is set only when its type test
            // passes, so a typename that no test knows yields a fragment with __typename set and
            // every child field null.
            var onAdRichTextElementFragment: AdRichTextElementFragment? = null
            var onAttachmentEnhancementFragment: AttachmentEnhancementFragment? = null
            var onAudioEnhancementFragment: AudioEnhancementFragment? = null
            var onBlockquoteEnhancementFragment: BlockquoteEnhancementFragment? = null
            var onCarouselEnhancementFragment: CarouselEnhancementFragment? = null
            var onExternalContentWrapperFragment: ExternalContentWrapperFragment? = null
            var onHorizontalRuleEnhancementFragment: HorizontalRuleEnhancementFragment? = null
            var onHtmlStringFragment: HtmlStringFragment? = null
            var onHtmlModuleEnhancementFragment: HtmlModuleEnhancementFragment? = null
            var onIframeModuleEnhancementFragment: IframeModuleEnhancementFragment? = null
            var onImageEnhancementFragment: ImageEnhancementFragment? = null
            var onImageTwoUpEnhancementFragment: ImageTwoUpEnhancementFragment? = null
            var onInfoboxEnhancementFragment: InfoboxEnhancementFragment? = null
            var onLinkEnhancementFragment: LinkEnhancementFragment? = null
            var onPageListEnhancementFragment: ListEnhancementFragment? = null
            var onPagePromoEnhancementFragment: PagePromoEnhancementFragment? = null
            var onPullQuoteEnhancementFragment: PullQuoteEnhancementFragment? = null
            var onRichTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment? = null
            var onVideoEnhancementFragment: VideoEnhancementFragment? = null
            var onVideoPlaylistEnhancementFragment: VideoPlaylistEnhancementFragment? = null
            // Runs until selectName returns something other than 0, so the loop ends as soon as
            // the reader reports a name that is not __typename.
            while (true) {
                when (reader.selectName(TabsViewBodyFieldFragment.RESPONSE_NAMES)) {
                    // If __typename appears twice, the later value overwrites the earlier one.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws IllegalStateException with the message below when the object has no
            // __typename. This is what makes every later evaluate call and the constructor safe to
            // receive a non-null String.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // Each fragment is read from the start again when the typename matches its possible types
            if (possibleTypes("AdRichTextElement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                // Without this rewind the child adapter would start where the scan stopped, and it
                // would miss fields that come before that point, including __typename.
                reader.rewind()
                // The child adapter reads the whole object on its own and returns its own fragment
                // type. For example, with __typename "AdRichTextElement" only this branch passes,
                // and the result has adRichTextElementFragment set and the other nineteen fields
                // null.
                onAdRichTextElementFragment = AdRichTextElementFragmentImpl_ResponseAdapter.AdRichTextElementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("AttachmentEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onAttachmentEnhancementFragment = AttachmentEnhancementFragmentImpl_ResponseAdapter.AttachmentEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("AudioEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onAudioEnhancementFragment = AudioEnhancementFragmentImpl_ResponseAdapter.AudioEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            // The type string checked here is "BlockQuote", but the field it fills is
            // blockquoteEnhancementFragment, so searching by field name will not find the schema
            // type name.
            if (possibleTypes("BlockQuote").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onBlockquoteEnhancementFragment = BlockquoteEnhancementFragmentImpl_ResponseAdapter.BlockquoteEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("CarouselEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onCarouselEnhancementFragment = CarouselEnhancementFragmentImpl_ResponseAdapter.CarouselEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("ExternalContentWrapper").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onExternalContentWrapperFragment = ExternalContentWrapperFragmentImpl_ResponseAdapter.ExternalContentWrapperFragment.fromJson(reader, customScalarAdapters)
            }

            // Here too the schema name "HorizontalRule" differs from the field
            // horizontalRuleEnhancementFragment; "Infobox", "PullQuote" and "RichTextHeading"
            // below follow the same pattern.
            if (possibleTypes("HorizontalRule").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onHorizontalRuleEnhancementFragment = HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("HtmlString").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onHtmlStringFragment = HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("HtmlModuleEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onHtmlModuleEnhancementFragment = HtmlModuleEnhancementFragmentImpl_ResponseAdapter.HtmlModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("IframeModuleEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onIframeModuleEnhancementFragment = IframeModuleEnhancementFragmentImpl_ResponseAdapter.IframeModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("ImageEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onImageEnhancementFragment = ImageEnhancementFragmentImpl_ResponseAdapter.ImageEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("ImageTwoUpEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onImageTwoUpEnhancementFragment = ImageTwoUpEnhancementFragmentImpl_ResponseAdapter.ImageTwoUpEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("Infobox").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onInfoboxEnhancementFragment = InfoboxEnhancementFragmentImpl_ResponseAdapter.InfoboxEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("LinkEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onLinkEnhancementFragment = LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            // "PageListEnhancement" is read by ListEnhancementFragmentImpl_ResponseAdapter and
            // stored in onPageListEnhancementFragment, and that local is passed to the
            // constructor's listEnhancementFragment parameter, so three different names lead to
            // the same slot.
            if (possibleTypes("PageListEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onPageListEnhancementFragment = ListEnhancementFragmentImpl_ResponseAdapter.ListEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("PagePromoEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onPagePromoEnhancementFragment = PagePromoEnhancementFragmentImpl_ResponseAdapter.PagePromoEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("PullQuote").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onPullQuoteEnhancementFragment = PullQuoteEnhancementFragmentImpl_ResponseAdapter.PullQuoteEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("RichTextHeading").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onRichTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("VideoEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onVideoEnhancementFragment = VideoEnhancementFragmentImpl_ResponseAdapter.VideoEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            // This is the last type test. After it, the reader stays wherever the last child
            // adapter that ran left it, or where the first scan stopped if no test passed.
            if (possibleTypes("VideoPlaylistEnhancement").evaluate(falseVariables, __typename, deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onVideoPlaylistEnhancementFragment = VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.fromJson(reader, customScalarAdapters)
            }

            // Each local is passed to the constructor parameter of the same field, except
            // onPageListEnhancementFragment, which goes to listEnhancementFragment. Each test
            // names only one type, so for a given __typename at most one child field is non-null.
            return com.torvalix.app.fragment.TabsViewBodyFieldFragment(
                    __typename = __typename,
                    adRichTextElementFragment = onAdRichTextElementFragment,
                    attachmentEnhancementFragment = onAttachmentEnhancementFragment,
                    audioEnhancementFragment = onAudioEnhancementFragment,
                    blockquoteEnhancementFragment = onBlockquoteEnhancementFragment,
                    carouselEnhancementFragment = onCarouselEnhancementFragment,
                    externalContentWrapperFragment = onExternalContentWrapperFragment,
                    horizontalRuleEnhancementFragment = onHorizontalRuleEnhancementFragment,
                    htmlStringFragment = onHtmlStringFragment,
                    htmlModuleEnhancementFragment = onHtmlModuleEnhancementFragment,
                    iframeModuleEnhancementFragment = onIframeModuleEnhancementFragment,
                    imageEnhancementFragment = onImageEnhancementFragment,
                    imageTwoUpEnhancementFragment = onImageTwoUpEnhancementFragment,
                    infoboxEnhancementFragment = onInfoboxEnhancementFragment,
                    linkEnhancementFragment = onLinkEnhancementFragment,
                    listEnhancementFragment = onPageListEnhancementFragment,
                    pagePromoEnhancementFragment = onPagePromoEnhancementFragment,
                    pullQuoteEnhancementFragment = onPullQuoteEnhancementFragment,
                    richTextHeadingEnhancementFragment = onRichTextHeadingEnhancementFragment,
                    videoEnhancementFragment = onVideoEnhancementFragment,
                    videoPlaylistEnhancementFragment = onVideoPlaylistEnhancementFragment
            )
        }

        /**
         * Mirrors fromJson: it writes __typename first, then the fields of each non-null child
         * fragment in the same order as the type tests in fromJson.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.torvalix.app.fragment.TabsViewBodyFieldFragment) {
            // The local alias only shortens the repeated property access below and does not copy
            // the value.
            val it = value
            // The name is written before each child adapter runs, so __typename comes first in the
            // output object. Child adapters then add their own fields, which may repeat __typename
            // if their own toJson writes it.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, it.__typename)
            // The null check is what picks the branch here, not the typename. A value built with
            // two non-null child fragments would have both written into one object, and their
            // fields would be merged.
            if (it.adRichTextElementFragment != null) {
                AdRichTextElementFragmentImpl_ResponseAdapter.AdRichTextElementFragment.toJson(writer, customScalarAdapters, it.adRichTextElementFragment)
            }
            if (it.attachmentEnhancementFragment != null) {
                AttachmentEnhancementFragmentImpl_ResponseAdapter.AttachmentEnhancementFragment.toJson(writer, customScalarAdapters, it.attachmentEnhancementFragment)
            }
            if (it.audioEnhancementFragment != null) {
                AudioEnhancementFragmentImpl_ResponseAdapter.AudioEnhancementFragment.toJson(writer, customScalarAdapters, it.audioEnhancementFragment)
            }
            if (it.blockquoteEnhancementFragment != null) {
                BlockquoteEnhancementFragmentImpl_ResponseAdapter.BlockquoteEnhancementFragment.toJson(writer, customScalarAdapters, it.blockquoteEnhancementFragment)
            }
            if (it.carouselEnhancementFragment != null) {
                CarouselEnhancementFragmentImpl_ResponseAdapter.CarouselEnhancementFragment.toJson(writer, customScalarAdapters, it.carouselEnhancementFragment)
            }
            if (it.externalContentWrapperFragment != null) {
                ExternalContentWrapperFragmentImpl_ResponseAdapter.ExternalContentWrapperFragment.toJson(writer, customScalarAdapters, it.externalContentWrapperFragment)
            }
            if (it.horizontalRuleEnhancementFragment != null) {
                HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.toJson(writer, customScalarAdapters, it.horizontalRuleEnhancementFragment)
            }
            if (it.htmlStringFragment != null) {
                HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.toJson(writer, customScalarAdapters, it.htmlStringFragment)
            }
            if (it.htmlModuleEnhancementFragment != null) {
                HtmlModuleEnhancementFragmentImpl_ResponseAdapter.HtmlModuleEnhancementFragment.toJson(writer, customScalarAdapters, it.htmlModuleEnhancementFragment)
            }
            if (it.iframeModuleEnhancementFragment != null) {
                IframeModuleEnhancementFragmentImpl_ResponseAdapter.IframeModuleEnhancementFragment.toJson(writer, customScalarAdapters, it.iframeModuleEnhancementFragment)
            }
            if (it.imageEnhancementFragment != null) {
                ImageEnhancementFragmentImpl_ResponseAdapter.ImageEnhancementFragment.toJson(writer, customScalarAdapters, it.imageEnhancementFragment)
            }
            if (it.imageTwoUpEnhancementFragment != null) {
                ImageTwoUpEnhancementFragmentImpl_ResponseAdapter.ImageTwoUpEnhancementFragment.toJson(writer, customScalarAdapters, it.imageTwoUpEnhancementFragment)
            }
            if (it.infoboxEnhancementFragment != null) {
                InfoboxEnhancementFragmentImpl_ResponseAdapter.InfoboxEnhancementFragment.toJson(writer, customScalarAdapters, it.infoboxEnhancementFragment)
            }
            if (it.linkEnhancementFragment != null) {
                LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.toJson(writer, customScalarAdapters, it.linkEnhancementFragment)
            }
            // The field listEnhancementFragment is written by
            // ListEnhancementFragmentImpl_ResponseAdapter, the same adapter fromJson uses for
            // typename "PageListEnhancement".
            if (it.listEnhancementFragment != null) {
                ListEnhancementFragmentImpl_ResponseAdapter.ListEnhancementFragment.toJson(writer, customScalarAdapters, it.listEnhancementFragment)
            }
            if (it.pagePromoEnhancementFragment != null) {
                PagePromoEnhancementFragmentImpl_ResponseAdapter.PagePromoEnhancementFragment.toJson(writer, customScalarAdapters, it.pagePromoEnhancementFragment)
            }
            if (it.pullQuoteEnhancementFragment != null) {
                PullQuoteEnhancementFragmentImpl_ResponseAdapter.PullQuoteEnhancementFragment.toJson(writer, customScalarAdapters, it.pullQuoteEnhancementFragment)
            }
            if (it.richTextHeadingEnhancementFragment != null) {
                RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.toJson(writer, customScalarAdapters, it.richTextHeadingEnhancementFragment)
            }
            if (it.videoEnhancementFragment != null) {
                VideoEnhancementFragmentImpl_ResponseAdapter.VideoEnhancementFragment.toJson(writer, customScalarAdapters, it.videoEnhancementFragment)
            }
            // This is the last branch. The method writes no closing token, so the object stays
            // open for the caller to close.
            if (it.videoPlaylistEnhancementFragment != null) {
                VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.toJson(writer, customScalarAdapters, it.videoPlaylistEnhancementFragment)
            }
        }
    }
}
