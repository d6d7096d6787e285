/*
 * Converts one polymorphic response object between JSON and the LiveBlogPostViewBodyFieldFragment
 * model. fromJson first reads only __typename. For every type condition that matches that name, it
 * rewinds the reader and passes the whole object to that fragment's own response adapter, storing
 * the result in one of twenty nullable slots. toJson runs the same path in reverse: it writes
 * __typename, then asks each non-null fragment's adapter to write its part. The two methods share
 * no state beyond the adapters they call, so neither depends on the other having run.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds no state of its own; callers use the nested object wherever an Adapter for the fragment
 * model is needed.
 */
object LiveBlogPostViewBodyFieldFragmentImpl_ResponseAdapter {
  /**
   * Stateless singleton adapter, so one instance can serve any number of reads and writes. All
   * working values live in locals of fromJson or in the value passed to toJson.
   */
  object LiveBlogPostViewBodyFieldFragment : Adapter<com.torvalix.app.fragment.LiveBlogPostViewBodyFieldFragment> {
    /**
     * Only __typename is selected directly, because every other field of the object belongs to a
     * fragment and is read by that fragment's adapter after a rewind. Since __typename is index 0
     * here, any other name makes selectName return something other than 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes: first the deciding __typename, then one full re-read for each matching
     * fragment. The reader must support rewind, since each fragment adapter starts again at the
     * object's first field. The result always has __typename set, and its fragment fields are null
     * except those whose type condition matched.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.LiveBlogPostViewBodyFieldFragment {
      // Stays null until the selection loop finds the key. The check below turns a missing key
      // into an IllegalStateException instead of a model with no type.
      var __typename: String? = null
      // Each of these twenty slots starts null and is assigned only inside its own type check. A
      // slot left null therefore means its condition did not match this __typename.
      var adRichTextElementFragment: AdRichTextElementFragment? = null
      var attachmentEnhancementFragment: AttachmentEnhancementFragment? = null
      var audioEnhancementFragment: AudioEnhancementFragment? = null
      var blockquoteEnhancementFragment: BlockquoteEnhancementFragment? = null
      var carouselEnhancementFragment: CarouselEnhancementFragment? = null
      var externalContentWrapperFragment: ExternalContentWrapperFragment? = null
      var horizontalRuleEnhancementFragment: HorizontalRuleEnhancementFragment? = null
      var htmlStringFragment: HtmlStringFragment? = null
      var htmlModuleEnhancementFragment: HtmlModuleEnhancementFragment? = null
      var iframeModuleEnhancementFragment: IframeModuleEnhancementFragment? = null
      var imageEnhancementFragment: ImageEnhancementFragment? = null
      var imageTwoUpEnhancementFragment: ImageTwoUpEnhancementFragment? = null
      var infoboxEnhancementFragment: InfoboxEnhancementFragment? = null
      var linkEnhancementFragment: LinkEnhancementFragment? = null
      var listEnhancementFragment: ListEnhancementFragment? = null
      var pagePromoEnhancementFragment: PagePromoEnhancementFragment? = null
      var pullQuoteEnhancementFragment: PullQuoteEnhancementFragment? = null
      var richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment? = null
      var videoEnhancementFragment: VideoEnhancementFragment? = null
      var videoPlaylistEnhancementFragment: VideoPlaylistEnhancementFragment? = null

      // Keeps looping only while selectName returns 0, and the first other result ends it. The
      // reader may be left part way into the object, which the fragment reads below do not depend
      // on, since each rewinds first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value read here is the only input the type checks below use to choose fragments.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After this check Kotlin smart-casts __typename to String. That lets it be passed to
      // evaluate and stored in the model, whose __typename toJson hands to StringAdapter as a
      // non-null String.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment whose type condition matches re-reads the object from its start.
      if (possibleTypes("AdRichTextElement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewind returns the reader to the object's first field, so the fragment adapter sees
        // every field, including ones the selection loop or an earlier fragment read already went
        // past. Without it, this read would start wherever the last read stopped. evaluate
        // receives the false variables and deferred fragment identifiers carried by
        // customScalarAdapters along with the typename; for a bare possibleTypes condition the
        // typename decides.
        reader.rewind()
        // Worked example: for __typename "AdRichTextElement" only this branch runs, because each
        // later check names a different type. The model then holds __typename, this one fragment
        // and nineteen null slots.
        adRichTextElementFragment = AdRichTextElementFragmentImpl_ResponseAdapter.AdRichTextElementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("AttachmentEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        attachmentEnhancementFragment = AttachmentEnhancementFragmentImpl_ResponseAdapter.AttachmentEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("AudioEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        audioEnhancementFragment = AudioEnhancementFragmentImpl_ResponseAdapter.AudioEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      // The type tested here is BlockQuote, while the slot filled is
      // blockquoteEnhancementFragment. Which slot a type fills is set by this check, not by how
      // the names are spelled.
      if (possibleTypes("BlockQuote").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        blockquoteEnhancementFragment = BlockquoteEnhancementFragmentImpl_ResponseAdapter.BlockquoteEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("CarouselEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        carouselEnhancementFragment = CarouselEnhancementFragmentImpl_ResponseAdapter.CarouselEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ExternalContentWrapper").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        externalContentWrapperFragment = ExternalContentWrapperFragmentImpl_ResponseAdapter.ExternalContentWrapperFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("HorizontalRule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        horizontalRuleEnhancementFragment = HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("HtmlString").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        htmlStringFragment = HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("HtmlModuleEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        htmlModuleEnhancementFragment = HtmlModuleEnhancementFragmentImpl_ResponseAdapter.HtmlModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("IframeModuleEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        iframeModuleEnhancementFragment = IframeModuleEnhancementFragmentImpl_ResponseAdapter.IframeModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ImageEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        imageEnhancementFragment = ImageEnhancementFragmentImpl_ResponseAdapter.ImageEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ImageTwoUpEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        imageTwoUpEnhancementFragment = ImageTwoUpEnhancementFragmentImpl_ResponseAdapter.ImageTwoUpEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      // A response typed Infobox fills infoboxEnhancementFragment; the mapping again comes from
      // this check alone.
      if (possibleTypes("Infobox").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        infoboxEnhancementFragment = InfoboxEnhancementFragmentImpl_ResponseAdapter.InfoboxEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("LinkEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        linkEnhancementFragment = LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      // The PageListEnhancement type fills listEnhancementFragment through
      // ListEnhancementFragmentImpl_ResponseAdapter. A response with that typename therefore
      // yields a non-null listEnhancementFragment and no other fragment.
      if (possibleTypes("PageListEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        listEnhancementFragment = ListEnhancementFragmentImpl_ResponseAdapter.ListEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PagePromoEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pagePromoEnhancementFragment = PagePromoEnhancementFragmentImpl_ResponseAdapter.PagePromoEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PullQuote").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pullQuoteEnhancementFragment = PullQuoteEnhancementFragmentImpl_ResponseAdapter.PullQuoteEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("RichTextHeading").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        richTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VideoEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        videoEnhancementFragment = VideoEnhancementFragmentImpl_ResponseAdapter.VideoEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      // Last check. If __typename matched none of the twenty names, for example "UnknownBlock",
      // every fragment slot stays null and the model carries only the typename, with no error
      // raised.
      if (possibleTypes("VideoPlaylistEnhancement").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        videoPlaylistEnhancementFragment = VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      // __typename is non-null here because of the check above. The fragment arguments follow the
      // same order as the type checks, and each is null unless its branch ran.
      return com.torvalix.app.fragment.LiveBlogPostViewBodyFieldFragment(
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
        videoPlaylistEnhancementFragment = videoPlaylistEnhancementFragment
      )
    }

    /**
     * Writes the fields of the current object without calling beginObject or endObject, so the
     * caller must open the object before this call and close it afterwards. __typename is written
     * first, then each present fragment in the same order fromJson checks them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.torvalix.app.fragment.LiveBlogPostViewBodyFieldFragment) {
      // Written unconditionally because fromJson fails its check when this key is absent; that
      // keeps this method's output readable by fromJson.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment's adapter writes to the same writer in turn, and null slots produce
      // no output. A model with only __typename set therefore writes just that one key.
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
      // This method does not check that at most one slot is set. A model built with several
      // fragments has all of them written into the one object, in this fixed order.
      if (value.videoPlaylistEnhancementFragment != null) {
        VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.toJson(writer, customScalarAdapters, value.videoPlaylistEnhancementFragment)
      }
    }
  }
}
