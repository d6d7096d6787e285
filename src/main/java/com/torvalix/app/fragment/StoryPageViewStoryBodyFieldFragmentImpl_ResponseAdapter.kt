/*
 * Decodes and encodes one story body element whose concrete GraphQL type is known only from its
 * __typename. fromJson first scans the object for __typename, then tests it against twenty-one
 * type conditions, and for the one that matches it rewinds the reader and hands the whole object
 * to that fragment's own adapter. The result carries __typename plus one nullable field per
 * fragment, and every field but the matching one stays null. toJson reverses this by writing
 * __typename and then letting each non-null fragment adapter write its fields into the same open
 * JSON object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Groups the adapter for this fragment; it holds no mutable state, so one shared instance serves
 * every call.
 */
object StoryPageViewStoryBodyFieldFragmentImpl_ResponseAdapter {
  /**
   * Implements the Apollo Adapter contract for the fragment data class, so fromJson and toJson
   * must stay mirror images: every fragment field that toJson writes has to be recoverable by
   * fromJson from the same flat object.
   */
  object StoryPageViewStoryBodyFieldFragment :
      a<com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment> {
    /**
     * Only __typename is selected directly; every other field of the object is left to the
     * fragment adapters, which reread the object after the rewind. selectName returns positions in
     * this list, so adding a name here needs a matching branch in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    /**
     * Expects the reader to be inside the object already, since no beginObject is called here. A
     * missing __typename makes it fail, while a type name that matches no condition yields a
     * result with only __typename set.
     */
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment {
      // Stays null until the loop meets the __typename key; the check below turns a missing key
      // into an error rather than a null typename.
      var __typename: String? = null

      while (true) {
        // Index 0 is __typename and any other result ends the scan; a repeated __typename key
        // would simply overwrite the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Kotlin's check throws IllegalStateException with this message, so an object without
      // __typename aborts the whole parse instead of producing an element of unknown type. After
      // this line __typename is smart-cast to a non-null String.
      check(__typename != null) {
        "__typename was not found"
      }



      // Every fragment whose type condition matches re-reads the object from its start.
      var adRichTextElementFragment: AdRichTextElementFragment? = null
      // possibleTypes builds a condition naming a single schema type, and evaluate is true only
      // when __typename equals it. All twenty-one conditions name different types, so at most one
      // branch in this method runs. Example: __typename "AudioEnhancement" fails this test, passes
      // the one for audioEnhancementFragment and skips every other.
      if (possibleTypes("AdRichTextElement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The __typename loop has already moved past the names it read. Rewinding returns to the
        // object's first name, so the fragment adapter sees every field, including any that came
        // before __typename.
        reader.rewind()
        // The fragment adapter consumes the object itself. The remaining branches only compare
        // __typename, so the reader is not touched again unless another condition matches.
        adRichTextElementFragment = AdRichTextElementFragmentImpl_ResponseAdapter.AdRichTextElementFragment.fromJson(reader, customScalarAdapters)
      }

      var attachmentEnhancementFragment: AttachmentEnhancementFragment? = null
      if (possibleTypes("AttachmentEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        attachmentEnhancementFragment = AttachmentEnhancementFragmentImpl_ResponseAdapter.AttachmentEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var audioEnhancementFragment: AudioEnhancementFragment? = null
      if (possibleTypes("AudioEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        audioEnhancementFragment = AudioEnhancementFragmentImpl_ResponseAdapter.AudioEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var blockquoteEnhancementFragment: BlockquoteEnhancementFragment? = null
      // The schema type name differs from the fragment name here: "BlockQuote" fills
      // blockquoteEnhancementFragment, so renaming either side must keep this string equal to the
      // type name the server sends.
      if (possibleTypes("BlockQuote").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        blockquoteEnhancementFragment = BlockquoteEnhancementFragmentImpl_ResponseAdapter.BlockquoteEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var carouselEnhancementFragment: CarouselEnhancementFragment? = null
      if (possibleTypes("CarouselEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        carouselEnhancementFragment = CarouselEnhancementFragmentImpl_ResponseAdapter.CarouselEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var externalContentWrapperFragment: ExternalContentWrapperFragment? = null
      if (possibleTypes("ExternalContentWrapper").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        externalContentWrapperFragment = ExternalContentWrapperFragmentImpl_ResponseAdapter.ExternalContentWrapperFragment.fromJson(reader, customScalarAdapters)
      }

      var horizontalRuleEnhancementFragment: HorizontalRuleEnhancementFragment? = null
      // Tests "HorizontalRule" without the Enhancement suffix that the fragment name carries; the
      // same holds for "Infobox", "PullQuote" and "RichTextHeading" below, and each string must
      // equal __typename exactly, case included.
      if (possibleTypes("HorizontalRule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        horizontalRuleEnhancementFragment = HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var htmlStringFragment: HtmlStringFragment? = null
      // "HtmlString" is tested here and "HtmlModuleEnhancement" just below. They are separate
      // exact strings, so a __typename of one never fills the other's field.
      if (possibleTypes("HtmlString").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        htmlStringFragment = HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.fromJson(reader, customScalarAdapters)
      }

      var htmlModuleEnhancementFragment: HtmlModuleEnhancementFragment? = null
      if (possibleTypes("HtmlModuleEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        htmlModuleEnhancementFragment = HtmlModuleEnhancementFragmentImpl_ResponseAdapter.HtmlModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var iframeModuleEnhancementFragment: IframeModuleEnhancementFragment? = null
      if (possibleTypes("IframeModuleEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        iframeModuleEnhancementFragment = IframeModuleEnhancementFragmentImpl_ResponseAdapter.IframeModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var imageEnhancementFragment: ImageEnhancementFragment? = null
      if (possibleTypes("ImageEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        imageEnhancementFragment = ImageEnhancementFragmentImpl_ResponseAdapter.ImageEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var imageTwoUpEnhancementFragment: ImageTwoUpEnhancementFragment? = null
      if (possibleTypes("ImageTwoUpEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        imageTwoUpEnhancementFragment = ImageTwoUpEnhancementFragmentImpl_ResponseAdapter.ImageTwoUpEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var infoboxEnhancementFragment: InfoboxEnhancementFragment? = null
      if (possibleTypes("Infobox").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        infoboxEnhancementFragment = InfoboxEnhancementFragmentImpl_ResponseAdapter.InfoboxEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var linkEnhancementFragment: LinkEnhancementFragment? = null
      if (possibleTypes("LinkEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        linkEnhancementFragment = LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var listEnhancementFragment: ListEnhancementFragment? = null
      // "PageListEnhancement" is the tested type, but the result lands in listEnhancementFragment;
      // a __typename of "ListEnhancement" would match no branch and leave this field null.
      if (possibleTypes("PageListEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        listEnhancementFragment = ListEnhancementFragmentImpl_ResponseAdapter.ListEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var pagePromoEnhancementFragment: PagePromoEnhancementFragment? = null
      if (possibleTypes("PagePromoEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pagePromoEnhancementFragment = PagePromoEnhancementFragmentImpl_ResponseAdapter.PagePromoEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var pullQuoteEnhancementFragment: PullQuoteEnhancementFragment? = null
      if (possibleTypes("PullQuote").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pullQuoteEnhancementFragment = PullQuoteEnhancementFragmentImpl_ResponseAdapter.PullQuoteEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment? = null
      if (possibleTypes("RichTextHeading").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        richTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var videoEnhancementFragment: VideoEnhancementFragment? = null
      if (possibleTypes("VideoEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        videoEnhancementFragment = VideoEnhancementFragmentImpl_ResponseAdapter.VideoEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var videoPlaylistEnhancementFragment: VideoPlaylistEnhancementFragment? = null
      if (possibleTypes("VideoPlaylistEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        videoPlaylistEnhancementFragment = VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      var notificationCategoryRichTextElementFragment: NotificationCategoryRichTextElementFragment? = null
      // This last condition is checked like the others even after an earlier match; since the type
      // names are distinct, it can only succeed when no earlier branch did.
      if (possibleTypes("NotificationCategoryRichTextElement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notificationCategoryRichTextElementFragment = NotificationCategoryRichTextElementFragmentImpl_ResponseAdapter.NotificationCategoryRichTextElementFragment.fromJson(reader, customScalarAdapters)
      }




      // Builds the result with __typename and all twenty-one fragment fields. For a type that
      // matched no condition, every fragment field is null, and that is a valid result rather than
      // an error.
      return com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment(
        __typename = __typename,
        adRichTextElementFragment = adRichTextElementFragment,
        attachmentEnhancementFragment = attachmentEnhancementFragment,
        audioEnhancementFragment = audioEnhancementFragment,
        blockquoteEnhancementFragment = blockquoteEnhancementFragment,
        carouselEnhancementFragment = carouselEnhancementFragment,
        externalContentWrapperFragment = externalContentWrapperFragment,
        horizontalRuleEnhancementFragment = horizontalRuleEnhancementFragment,
        htmlStringFragment = htmlStringFragment,
        htmlModuleEnhancementFragment = htmlModuleEnhancementFragment,
        iframeModuleEnhancementFragment = iframeModuleEnhancementFragment,
        imageEnhancementFragment = imageEnhancementFragment,
        imageTwoUpEnhancementFragment = imageTwoUpEnhancementFragment,
        infoboxEnhancementFragment = infoboxEnhancementFragment,
        linkEnhancementFragment = linkEnhancementFragment,
        listEnhancementFragment = listEnhancementFragment,
        pagePromoEnhancementFragment = pagePromoEnhancementFragment,
        pullQuoteEnhancementFragment = pullQuoteEnhancementFragment,
        richTextHeadingEnhancementFragment = richTextHeadingEnhancementFragment,
        videoEnhancementFragment = videoEnhancementFragment,
        videoPlaylistEnhancementFragment = videoPlaylistEnhancementFragment,
        notificationCategoryRichTextElementFragment = notificationCategoryRichTextElementFragment
      )
    }

    /**
     * Writes into an object the caller has already opened, since no beginObject or endObject is
     * called here. The fragment adapters append their fields to the same object, which gives the
     * flat shape that fromJson expects to rewind over.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment,
    ) {
      // __typename is written first and unconditionally, because fromJson cannot choose a fragment
      // without it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its own fields. For a value produced by fromJson at most one
      // of these branches runs, but a hand-built value with several fragments set would have all
      // of them written, in this order.
      if (value.adRichTextElementFragment != null) {
        AdRichTextElementFragmentImpl_ResponseAdapter.AdRichTextElementFragment.toJson(writer, customScalarAdapters, value.adRichTextElementFragment)
      }
      if (value.attachmentEnhancementFragment != null) {
        AttachmentEnhancementFragmentImpl_ResponseAdapter.AttachmentEnhancementFragment.toJson(writer, customScalarAdapters, value.attachmentEnhancementFragment)
      }
      if (value.audioEnhancementFragment != null) {
        AudioEnhancementFragmentImpl_ResponseAdapter.AudioEnhancementFragment.toJson(writer, customScalarAdapters, value.audioEnhancementFragment)
      }
      if (value.blockquoteEnhancementFragment != null) {
        BlockquoteEnhancementFragmentImpl_ResponseAdapter.BlockquoteEnhancementFragment.toJson(writer, customScalarAdapters, value.blockquoteEnhancementFragment)
      }
      if (value.carouselEnhancementFragment != null) {
        CarouselEnhancementFragmentImpl_ResponseAdapter.CarouselEnhancementFragment.toJson(writer, customScalarAdapters, value.carouselEnhancementFragment)
      }
      if (value.externalContentWrapperFragment != null) {
        ExternalContentWrapperFragmentImpl_ResponseAdapter.ExternalContentWrapperFragment.toJson(writer, customScalarAdapters, value.externalContentWrapperFragment)
      }
      if (value.horizontalRuleEnhancementFragment != null) {
        HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.toJson(writer, customScalarAdapters, value.horizontalRuleEnhancementFragment)
      }
      if (value.htmlStringFragment != null) {
        HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.toJson(writer, customScalarAdapters, value.htmlStringFragment)
      }
      if (value.htmlModuleEnhancementFragment != null) {
        HtmlModuleEnhancementFragmentImpl_ResponseAdapter.HtmlModuleEnhancementFragment.toJson(writer, customScalarAdapters, value.htmlModuleEnhancementFragment)
      }
      if (value.iframeModuleEnhancementFragment != null) {
        IframeModuleEnhancementFragmentImpl_ResponseAdapter.IframeModuleEnhancementFragment.toJson(writer, customScalarAdapters, value.iframeModuleEnhancementFragment)
      }
      if (value.imageEnhancementFragment != null) {
        ImageEnhancementFragmentImpl_ResponseAdapter.ImageEnhancementFragment.toJson(writer, customScalarAdapters, value.imageEnhancementFragment)
      }
      if (value.imageTwoUpEnhancementFragment != null) {
        ImageTwoUpEnhancementFragmentImpl_ResponseAdapter.ImageTwoUpEnhancementFragment.toJson(writer, customScalarAdapters, value.imageTwoUpEnhancementFragment)
      }
      if (value.infoboxEnhancementFragment != null) {
        InfoboxEnhancementFragmentImpl_ResponseAdapter.InfoboxEnhancementFragment.toJson(writer, customScalarAdapters, value.infoboxEnhancementFragment)
      }
      if (value.linkEnhancementFragment != null) {
        LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.toJson(writer, customScalarAdapters, value.linkEnhancementFragment)
      }
      if (value.listEnhancementFragment != null) {
        ListEnhancementFragmentImpl_ResponseAdapter.ListEnhancementFragment.toJson(writer, customScalarAdapters, value.listEnhancementFragment)
      }
      if (value.pagePromoEnhancementFragment != null) {
        PagePromoEnhancementFragmentImpl_ResponseAdapter.PagePromoEnhancementFragment.toJson(writer, customScalarAdapters, value.pagePromoEnhancementFragment)
      }
      if (value.pullQuoteEnhancementFragment != null) {
        PullQuoteEnhancementFragmentImpl_ResponseAdapter.PullQuoteEnhancementFragment.toJson(writer, customScalarAdapters, value.pullQuoteEnhancementFragment)
      }
      if (value.richTextHeadingEnhancementFragment != null) {
        RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.toJson(writer, customScalarAdapters, value.richTextHeadingEnhancementFragment)
      }
      if (value.videoEnhancementFragment != null) {
        VideoEnhancementFragmentImpl_ResponseAdapter.VideoEnhancementFragment.toJson(writer, customScalarAdapters, value.videoEnhancementFragment)
      }
      if (value.videoPlaylistEnhancementFragment != null) {
        VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.toJson(writer, customScalarAdapters, value.videoPlaylistEnhancementFragment)
      }
      // The last fragment is written after all the others; toJson keeps the same order as the
      // checks in fromJson, which matters only when more than one fragment field is set.
      if (value.notificationCategoryRichTextElementFragment != null) {
        NotificationCategoryRichTextElementFragmentImpl_ResponseAdapter.NotificationCategoryRichTextElementFragment.toJson(writer, customScalarAdapters, value.notificationCategoryRichTextElementFragment)
      }
    }
  }
}
