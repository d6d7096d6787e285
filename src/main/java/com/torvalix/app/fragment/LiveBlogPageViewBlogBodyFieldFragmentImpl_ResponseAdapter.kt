/*
 * Reads and writes one live blog body element whose concrete GraphQL type is known only from its
 * __typename field. fromJson first scans the object for __typename. Then, for each of twenty type
 * conditions, it rewinds the reader and hands the whole object to the matching fragment adapter,
 * leaving every unmatched fragment null. toJson mirrors this by writing __typename and then the
 * fields of every non-null fragment into the same JSON object. The reader must support rewind,
 * because the typename scan and each matching fragment adapter all read the same object.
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
 * Holder object whose nested adapter converts between the JSON of a body element and the
 * LiveBlogPageViewBlogBodyFieldFragment model.
 */
object LiveBlogPageViewBlogBodyFieldFragmentImpl_ResponseAdapter {


  /**
   * Adapter for the body field model. Fields other than __typename are never read here; the
   * per-type fragment adapters read them. Supporting another body type therefore needs both a read
   * branch in fromJson and a write branch in toJson.
   */
  object LiveBlogPageViewBlogBodyFieldFragment : a<com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment> {
    /**
     * Only __typename is selected directly, so selectName returns 0 for it and a different value
     * for any other name or for the end of the object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Builds the model in two passes over one object: a name scan to find __typename, then one
     * rewind-and-read for each matching type condition. The result carries the typename plus
     * twenty nullable fragment fields.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment {
      // Both values come from customScalarAdapters and are passed unchanged, in the same argument
      // positions, to every evaluate call below. Neither depends on the JSON being read.
      val adapterContext = customScalarAdapters.deferredFragmentIdentifiers
      val parentType = customScalarAdapters.falseVariables
      var __typename: String? = null
      // The loop ends at the first name that is not __typename. __typename is therefore captured
      // only if the reader yields it before any other name, and a repeated __typename entry
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads the field's value as a string, which becomes the typename matched
          // against every type condition below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or late __typename leaves the variable null, so the whole element is rejected
      // here before any fragment adapter runs.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Each block below follows the same pattern. The fragment stays null unless its
      // possibleTypes set contains __typename; when it does, that fragment's own adapter parses
      // the full object.
      var adRichTextElementFragment: com.torvalix.app.fragment.AdRichTextElementFragment? = null
      // For __typename "AdRichTextElement" this condition is true. Each of the twenty sets holds a
      // single name and no name repeats, so at most one fragment is filled per element.
      if (possibleTypes("AdRichTextElement").evaluate(parentType, __typename, adapterContext, null)) {
        // The typename scan, and any earlier fragment read, have moved the reader past the start
        // of the object, so it is reset here. Without the reset, the fragment adapter would see
        // only the fields that remain.
        reader.rewind()
        adRichTextElementFragment = AdRichTextElementFragmentImpl_ResponseAdapter.AdRichTextElementFragment.fromJson(reader, customScalarAdapters)
      }
      var attachmentEnhancementFragment: com.torvalix.app.fragment.AttachmentEnhancementFragment? = null
      if (possibleTypes("AttachmentEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        attachmentEnhancementFragment = AttachmentEnhancementFragmentImpl_ResponseAdapter.AttachmentEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var audioEnhancementFragment: com.torvalix.app.fragment.AudioEnhancementFragment? = null
      if (possibleTypes("AudioEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        audioEnhancementFragment = AudioEnhancementFragmentImpl_ResponseAdapter.AudioEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var blockquoteEnhancementFragment: com.torvalix.app.fragment.BlockquoteEnhancementFragment? = null
      // The type name checked here is BlockQuote, not the fragment's own name. A body element with
      // __typename "BlockQuote" fills blockquoteEnhancementFragment and leaves the other nineteen
      // fields null.
      if (possibleTypes("BlockQuote").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        blockquoteEnhancementFragment = BlockquoteEnhancementFragmentImpl_ResponseAdapter.BlockquoteEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var carouselEnhancementFragment: com.torvalix.app.fragment.CarouselEnhancementFragment? = null
      if (possibleTypes("CarouselEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        carouselEnhancementFragment = CarouselEnhancementFragmentImpl_ResponseAdapter.CarouselEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var externalContentWrapperFragment: com.torvalix.app.fragment.ExternalContentWrapperFragment? = null
      if (possibleTypes("ExternalContentWrapper").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        externalContentWrapperFragment = ExternalContentWrapperFragmentImpl_ResponseAdapter.ExternalContentWrapperFragment.fromJson(reader, customScalarAdapters)
      }
      var horizontalRuleEnhancementFragment: com.torvalix.app.fragment.HorizontalRuleEnhancementFragment? = null
      // Matches the plain HorizontalRule typename, with no Enhancement suffix, even though the
      // field and adapter names carry one.
      if (possibleTypes("HorizontalRule").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        horizontalRuleEnhancementFragment = HorizontalRuleEnhancementFragmentImpl_ResponseAdapter.HorizontalRuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var htmlStringFragment: com.torvalix.app.fragment.HtmlStringFragment? = null
      // Matches typename HtmlString. Elements of type HtmlModuleEnhancement are handled by the
      // separate branch below, so the two never fill the same field.
      if (possibleTypes("HtmlString").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        htmlStringFragment = HtmlStringFragmentImpl_ResponseAdapter.HtmlStringFragment.fromJson(reader, customScalarAdapters)
      }
      var htmlModuleEnhancementFragment: com.torvalix.app.fragment.HtmlModuleEnhancementFragment? = null
      if (possibleTypes("HtmlModuleEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        htmlModuleEnhancementFragment = HtmlModuleEnhancementFragmentImpl_ResponseAdapter.HtmlModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var iframeModuleEnhancementFragment: com.torvalix.app.fragment.IframeModuleEnhancementFragment? = null
      if (possibleTypes("IframeModuleEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        iframeModuleEnhancementFragment = IframeModuleEnhancementFragmentImpl_ResponseAdapter.IframeModuleEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var imageEnhancementFragment: com.torvalix.app.fragment.ImageEnhancementFragment? = null
      if (possibleTypes("ImageEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        imageEnhancementFragment = ImageEnhancementFragmentImpl_ResponseAdapter.ImageEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var imageTwoUpEnhancementFragment: com.torvalix.app.fragment.ImageTwoUpEnhancementFragment? = null
      if (possibleTypes("ImageTwoUpEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        imageTwoUpEnhancementFragment = ImageTwoUpEnhancementFragmentImpl_ResponseAdapter.ImageTwoUpEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var infoboxEnhancementFragment: com.torvalix.app.fragment.InfoboxEnhancementFragment? = null
      // Matches typename "Infobox" exactly. The comparison is string equality, so a differently
      // cased value such as "InfoBox" would leave this field null.
      if (possibleTypes("Infobox").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        infoboxEnhancementFragment = InfoboxEnhancementFragmentImpl_ResponseAdapter.InfoboxEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var linkEnhancementFragment: com.torvalix.app.fragment.LinkEnhancementFragment? = null
      if (possibleTypes("LinkEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        linkEnhancementFragment = LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var listEnhancementFragment: com.torvalix.app.fragment.ListEnhancementFragment? = null
      // The list fragment is chosen by typename "PageListEnhancement". A response typed
      // "ListEnhancement" would match no condition and produce a model with only __typename set.
      if (possibleTypes("PageListEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        listEnhancementFragment = ListEnhancementFragmentImpl_ResponseAdapter.ListEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var pagePromoEnhancementFragment: com.torvalix.app.fragment.PagePromoEnhancementFragment? = null
      if (possibleTypes("PagePromoEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        pagePromoEnhancementFragment = PagePromoEnhancementFragmentImpl_ResponseAdapter.PagePromoEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var pullQuoteEnhancementFragment: com.torvalix.app.fragment.PullQuoteEnhancementFragment? = null
      // Matches typename PullQuote, without the Enhancement suffix that the field name carries.
      if (possibleTypes("PullQuote").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        pullQuoteEnhancementFragment = PullQuoteEnhancementFragmentImpl_ResponseAdapter.PullQuoteEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var richTextHeadingEnhancementFragment: com.torvalix.app.fragment.RichTextHeadingEnhancementFragment? = null
      // Matches typename RichTextHeading, again without the suffix used by the field and its
      // adapter.
      if (possibleTypes("RichTextHeading").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        richTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var videoEnhancementFragment: com.torvalix.app.fragment.VideoEnhancementFragment? = null
      if (possibleTypes("VideoEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        videoEnhancementFragment = VideoEnhancementFragmentImpl_ResponseAdapter.VideoEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      var videoPlaylistEnhancementFragment: com.torvalix.app.fragment.VideoPlaylistEnhancementFragment? = null
      // This is the last type condition. An element whose typename matches none of the twenty
      // still returns a model rather than failing, with every fragment field null.
      if (possibleTypes("VideoPlaylistEnhancement").evaluate(parentType, __typename, adapterContext, null)) {
        reader.rewind()
        videoPlaylistEnhancementFragment = VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.fromJson(reader, customScalarAdapters)
      }
      // The typename is always copied through, so callers can tell which fragment, if any, was
      // filled. For __typename "VideoEnhancement", only videoEnhancementFragment is non-null here.
      return com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment(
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
     * Writes into an object the caller has already opened. No beginObject or endObject is called
     * here, so each fragment adapter's fields land flat beside __typename in the same object.
     */
    override fun toJson(writer: f, customScalarAdapters: p, value: com.torvalix.app.fragment.LiveBlogPageViewBlogBodyFieldFragment) {
      // __typename is written first, so output read back through fromJson meets the name its scan
      // loop requires at the start.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing. After a fromJson call at most one fragment is set, so a
      // round trip emits __typename plus that one fragment's fields.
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
        // The write order follows the field declaration order, which is also the order in which
        // fromJson checks the type conditions.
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
      // This is the final branch. A value built by hand with several non-null fragments would have
      // all of their fields written into the one object, in the order of these branches.
      if (value.videoPlaylistEnhancementFragment != null) {
        VideoPlaylistEnhancementFragmentImpl_ResponseAdapter.VideoPlaylistEnhancementFragment.toJson(writer, customScalarAdapters, value.videoPlaylistEnhancementFragment)
      }
    }
  }
}
