/*
 * Converts the JSON of a page list module, and of the nested objects it holds, into
 * PageListModuleFragment values and back. The top adapter, PageListModuleFragment, reads 45 named
 * fields through selectName and hands each nested object to one of the smaller adapters here,
 * wrapped in a buffered ObjectAdapter. Each nested adapter first scans its object for __typename,
 * then rewinds the reader and lets one or more fragment adapters read the same object again. For
 * all nested adapters except Item, a fragment is read only when a possibleTypes check on that type
 * name passes. toJson walks the same fields in the same order, writes fragment fields into the
 * same JSON object, and skips fragments that are null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds one Adapter per object type. PageListModuleFragment refers to the nested adapters by their
 * simple names (Item, TitleIcon, Trending and the rest) inside its ObjectAdapter wrappers in both
 * fromJson and toJson, so renaming one means updating both places.
 */
public object PageListModuleFragmentImpl_ResponseAdapter {
  /**
   * Adapter for one entry of the items list. The object's fields are split between its own
   * __typename and the PageListViewItemsFieldFragment adapter, which reads the same object.
   */
  public object Item : Adapter<com.torvalix.app.fragment.PageListModuleFragment.Item> {
    /**
     * Only __typename is listed, so the loop below skips every other key. The fragment's fields
     * are read only after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment.Item {
      var __typename: String? = null

      while (true) {
        // selectName returns the index in RESPONSE_NAMES of the next key it recognises and skips
        // unknown keys with their values. It returns -1 at the end of the object, which falls to
        // else and ends the loop. For {"__typename":"T","id":"1"}, the first call returns 0 and
        // the second skips "id" and returns -1.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start.
      reader.rewind()
      // No possibleTypes check guards this read. The fragment is parsed for every Item, whatever
      // its __typename. This works only because PageListModuleFragment reads Item through
      // ObjectAdapter(Item, true), which buffers the object so that rewind is possible.
      val pageListViewItemsFieldFragment =
          PageListViewItemsFieldFragmentImpl_ResponseAdapter.PageListViewItemsFieldFragment.fromJson(reader, customScalarAdapters)

      // missingField throws when __typename was absent, so an Item with no type name fails the
      // whole parse instead of yielding a partial value.
      return com.torvalix.app.fragment.PageListModuleFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageListViewItemsFieldFragment = pageListViewItemsFieldFragment
      )
    }

    /**
     * Writes only name/value pairs. The enclosing ObjectAdapter opens and closes the JSON object
     * around this call, so the fragment's fields land in the same object as __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No null check is needed, because fromJson always fills pageListViewItemsFieldFragment. Its
      // fields follow __typename in the output.
      PageListViewItemsFieldFragmentImpl_ResponseAdapter.PageListViewItemsFieldFragment.toJson(writer, customScalarAdapters, value.pageListViewItemsFieldFragment)
    }
  }

  /**
   * Adapter for the listInjectedAd object. It can carry a GoogleDfPAdModule fragment, a NativoAd
   * fragment, or neither, depending on the type checks below.
   */
  public object ListInjectedAd : Adapter<com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAd> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAd {
      // Read once from customScalarAdapters and reused by both checks. This value is passed as the
      // third argument of evaluate.
      val __typename__condition = customScalarAdapters.deferredFragmentIdentifiers
      // Passed as the first argument of evaluate in both checks below.
      val __typename__typename = customScalarAdapters.falseVariables
      var __typename: String? = null
      // Both fragment slots start null, and each stays null unless its own check passes. A null
      // here is therefore the normal result for a type that matches neither check.
      var googleDfPAdModuleFragment: GoogleDfPAdModuleFragment? = null
      var nativoAdFragment: NativoAdFragment? = null

      // The same single-key scan as in Item. After it ends, the reader sits at the end of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike Item, an absent __typename raises IllegalStateException here rather than going
      // through missingField. It is raised before any fragment is tried, because both checks need
      // the type name.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read only when its possibleTypes check passes. The check gets the type
      // name just read together with the values taken from customScalarAdapters.falseVariables and .b. If the
      // check fails, the fragment stays null. The checks are independent ifs, not an else chain,
      // so more than one fragment can be filled if more than one check passes.
      if (possibleTypes("GoogleDfPAdModule").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        // Rewind is needed because the loop above has already consumed the object to its end.
        // Without it, the fragment adapter would see no fields. Each branch rewinds again because
        // the previous fragment read also consumes the object.
        reader.rewind()
        googleDfPAdModuleFragment =
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      }

      // Runs whatever the first check returned. Trace with __typename "NativoAd": the
      // GoogleDfPAdModule check fails and leaves googleDfPAdModuleFragment null, then this check
      // passes, rewinds, and fills nativoAdFragment. With any other type name, both slots stay
      // null and only __typename is kept.
      if (possibleTypes("NativoAd").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        reader.rewind()
        nativoAdFragment =
            NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      }

      // __typename is known to be non-null here because of the throw above, so no missingField
      // fallback is used.
      return com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAd(
        __typename = __typename,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment
      )
    }

    /**
     * Output is __typename followed by the fields of each non-null fragment, in a fixed order:
     * GoogleDfPAdModule first, then NativoAd. A fragment that is null contributes no keys at all.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAd,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
    }
  }

  /**
   * Parallels ListInjectedAd step for step, with the same two type checks and fragments, but
   * builds the separate ListInjectedAdAlt type. A change to one usually needs the same change in
   * the other.
   */
  public object ListInjectedAdAlt : Adapter<com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAdAlt> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAdAlt {
      val __typename__condition = customScalarAdapters.deferredFragmentIdentifiers
      val __typename__typename = customScalarAdapters.falseVariables
      var __typename: String? = null
      var googleDfPAdModuleFragment: GoogleDfPAdModuleFragment? = null
      var nativoAdFragment: NativoAdFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in ListInjectedAd, the missing type name throws before any fragment check runs.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The two checks are independent ifs, each preceded by its own rewind, just as in
      // ListInjectedAd.
      if (possibleTypes("GoogleDfPAdModule").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        reader.rewind()
        googleDfPAdModuleFragment =
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NativoAd").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        reader.rewind()
        nativoAdFragment =
            NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      }

      // Either fragment may be null. Callers must handle an ad object whose type name matched
      // neither check.
      return com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAdAlt(
        __typename = __typename,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment
      )
    }

    /**
     * Writes __typename, then only the non-null fragments, into the object that the enclosing
     * ObjectAdapter opens.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAdAlt,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
    }
  }

  /**
   * Adapter for moduleMediaLeadV2. It has three optional fragments: Carousel, HtmlEmbedLead and
   * VideoLead. Each is chosen by its own possibleTypes check on the same type name.
   */
  public object ModuleMediaLeadV2 : Adapter<com.torvalix.app.fragment.PageListModuleFragment.ModuleMediaLeadV2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment.ModuleMediaLeadV2 {
      // Both values are fetched once and shared by all three checks below, in the same argument
      // positions as in ListInjectedAd.
      val __typename__condition = customScalarAdapters.deferredFragmentIdentifiers
      val __typename__typename = customScalarAdapters.falseVariables
      var __typename: String? = null
      // Each fragment slot stays null unless its check passes. With three independent checks, any
      // combination of filled slots follows from what the checks return.
      var carouselFragment: CarouselFragment? = null
      var htmlEmbedLeadFragment: HtmlEmbedLeadFragment? = null
      var videoLeadFragment: VideoLeadFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name stops the parse here, since all three checks depend on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Trace with __typename "VideoLead": this Carousel check fails and the HtmlEmbedLead check
      // fails, so both stay null. Only the VideoLead branch rewinds and reads, leaving
      // videoLeadFragment as the sole filled slot.
      if (possibleTypes("Carousel").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        reader.rewind()
        carouselFragment =
            CarouselFragmentImpl_ResponseAdapter.CarouselFragment.fromJson(reader, customScalarAdapters)
      }

      // Rewinds again even if the Carousel branch already read the object, because that read left
      // the reader at the object's end.
      if (possibleTypes("HtmlEmbedLead").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        reader.rewind()
        htmlEmbedLeadFragment =
            HtmlEmbedLeadFragmentImpl_ResponseAdapter.HtmlEmbedLeadFragment.fromJson(reader, customScalarAdapters)
      }

      // Last of the three checks. The same rewind-then-read pattern applies.
      if (possibleTypes("VideoLead").evaluate(__typename__typename, __typename, __typename__condition, null)) {
        reader.rewind()
        videoLeadFragment =
            VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.fromJson(reader, customScalarAdapters)
      }

      // The constructed value keeps __typename so callers can tell which kind of lead it is, even
      // when all three fragments are null.
      return com.torvalix.app.fragment.PageListModuleFragment.ModuleMediaLeadV2(
        __typename = __typename,
        carouselFragment = carouselFragment,
        htmlEmbedLeadFragment = htmlEmbedLeadFragment,
        videoLeadFragment = videoLeadFragment
      )
    }

    /**
     * Writes the fragments in a fixed order: Carousel, HtmlEmbedLead, then VideoLead. Null ones
     * are skipped, so the written object holds __typename plus the fields of whichever fragments
     * were filled.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment.ModuleMediaLeadV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.carouselFragment != null) {
        CarouselFragmentImpl_ResponseAdapter.CarouselFragment.toJson(writer, customScalarAdapters, value.carouselFragment)
      }
      if (value.htmlEmbedLeadFragment != null) {
        HtmlEmbedLeadFragmentImpl_ResponseAdapter.HtmlEmbedLeadFragment.toJson(writer, customScalarAdapters, value.htmlEmbedLeadFragment)
      }
      if (value.videoLeadFragment != null) {
        VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.toJson(writer, customScalarAdapters, value.videoLeadFragment)
      }
    }
  }

  /**
   * Top-level adapter for the whole page list module. It reads scalar fields directly and
   * delegates titleIcon, trending, items, listInjectedAd, listInjectedAdAlt and moduleMediaLeadV2
   * to the nested adapters above.
   */
  public object PageListModuleFragment : Adapter<com.torvalix.app.fragment.PageListModuleFragment> {
    /**
     * The position of each name is the branch number in fromJson's when. For example, the key
     * "items" makes selectName return 34, which selects the items branch. Inserting or removing a
     * name shifts every later index, so the when branches must be renumbered to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "hideAuthors",
      "hideImages",
      "__typename",
      "title",
      "titleIcon",
      "trending",
      "description",
      "showListNumbers",
      "hideDate",
      "hideReadingTime",
      "displayImagesForHeadlines",
      "hideTopImage",
      "mobileListModuleStyle",
      "typeId",
      "anchorId",
      "gtmModuleTopic",
      "gtmModuleStyle",
      "gtmModuleName",
      "gtmModuleHeadline",
      "ctaGraphqlPath",
      "breakingNewsEyebrowEnabled",
      "ctaGraphqlQueryType",
      "ctaTarget",
      "ctaUrl",
      "ctaType",
      "ctaButtonText",
      "listType",
      "hideStylePrompt",
      "subListTitle",
      "parselyUrl",
      "isParselyEnabled",
      "parselyHubPeekTitle",
      "hideDescription",
      "hideSubTitle",
      "items",
      "lightTheme",
      "listInjectedAd",
      "listInjectedAdRepeatsEvery",
      "listInjectedAdStartsAt",
      "listInjectedAdStopRepeatAt",
      "listInjectedAdAlt",
      "listInjectedAdAltRepeatsEvery",
      "listInjectedAdAltStartsAt",
      "listInjectedAdAltStopRepeatAt",
      "moduleMediaLeadV2"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment {
      // Every field starts null so that absence can be detected after the loop. If a key appears
      // twice, the later value overwrites the earlier one.
      var hideAuthors: Boolean? = null
      var hideImages: Boolean? = null
      var __typename: String? = null
      var title: String? = null
      var titleIcon: List<com.torvalix.app.fragment.PageListModuleFragment.TitleIcon?>? = null
      var trending: com.torvalix.app.fragment.PageListModuleFragment.Trending? = null
      var description: String? = null
      var showListNumbers: Boolean? = null
      var hideDate: Boolean? = null
      var hideReadingTime: Boolean? = null
      var displayImagesForHeadlines: Boolean? = null
      var hideTopImage: Boolean? = null
      var mobileListModuleStyle: String? = null
      var typeId: String? = null
      var anchorId: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var ctaGraphqlPath: String? = null
      var breakingNewsEyebrowEnabled: Boolean? = null
      var ctaGraphqlQueryType: String? = null
      var ctaTarget: String? = null
      var ctaUrl: String? = null
      var ctaType: String? = null
      var ctaButtonText: String? = null
      var listType: String? = null
      var hideStylePrompt: Boolean? = null
      var subListTitle: String? = null
      var parselyUrl: String? = null
      var isParselyEnabled: Boolean? = null
      var parselyHubPeekTitle: String? = null
      var hideDescription: Boolean? = null
      var hideSubTitle: Boolean? = null
      var items: List<com.torvalix.app.fragment.PageListModuleFragment.Item?>? = null
      var lightTheme: Boolean? = null
      var listInjectedAd: com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAd? = null
      var listInjectedAdRepeatsEvery: String? = null
      var listInjectedAdStartsAt: String? = null
      var listInjectedAdStopRepeatAt: String? = null
      var listInjectedAdAlt: com.torvalix.app.fragment.PageListModuleFragment.ListInjectedAdAlt? = null
      var listInjectedAdAltRepeatsEvery: String? = null
      var listInjectedAdAltStartsAt: String? = null
      var listInjectedAdAltStopRepeatAt: String? = null
      var moduleMediaLeadV2: com.torvalix.app.fragment.PageListModuleFragment.ModuleMediaLeadV2? = null

      // Keys may arrive in any order. selectName maps each to its index and skips keys not in
      // RESPONSE_NAMES, and -1 at the end of the object ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is used for fields the model requires. If such a key is missing
          // entirely, the missingField call in the constructor below catches it.
          0 -> hideAuthors = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hideImages = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain maps each layer of the JSON. A null titleIcon gives a null list, a
          // null entry gives a null element, and each object is buffered so that
          // TitleIcon.fromJson can rewind. For example, [null, {"__typename":"Icon"}] becomes a
          // two-element list whose first element is null and whose second has __typename "Icon".
          4 -> titleIcon =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleIcon, true)))).fromJson(reader, customScalarAdapters)
          // Buffering lets Trending.fromJson rewind after scanning for __typename.
          5 -> trending = NullableAdapter(ObjectAdapter(Trending, true)).fromJson(reader, customScalarAdapters)
          6 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> showListNumbers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> hideDate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> hideReadingTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> displayImagesForHeadlines = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> hideTopImage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> mobileListModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> ctaGraphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> breakingNewsEyebrowEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> ctaGraphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> ctaTarget = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> ctaType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> ctaButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> listType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> hideStylePrompt = BooleanAdapter.fromJson(reader, customScalarAdapters)
          28 -> subListTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> parselyUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // One of only two booleans read with NullableBooleanAdapter; lightTheme is the other. It
          // may be null, and it is not passed through missingField.
          30 -> isParselyEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          31 -> parselyHubPeekTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          32 -> hideDescription = BooleanAdapter.fromJson(reader, customScalarAdapters)
          33 -> hideSubTitle = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same nullable-list-of-nullable-buffered-objects chain as titleIcon. Each
          // non-null element goes through Item.fromJson, which always parses its
          // PageListViewItemsFieldFragment.
          34 -> items =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          35 -> lightTheme = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so that ListInjectedAd.fromJson can rewind between its type checks. A JSON
          // null here yields null without calling that adapter.
          36 -> listInjectedAd =
              NullableAdapter(ObjectAdapter(ListInjectedAd, true)).fromJson(reader, customScalarAdapters)
          37 -> listInjectedAdRepeatsEvery = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          38 -> listInjectedAdStartsAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          39 -> listInjectedAdStopRepeatAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          40 -> listInjectedAdAlt =
              NullableAdapter(ObjectAdapter(ListInjectedAdAlt, true)).fromJson(reader, customScalarAdapters)
          41 -> listInjectedAdAltRepeatsEvery = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          42 -> listInjectedAdAltStartsAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          43 -> listInjectedAdAltStopRepeatAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Highest index, 44, which matches the last name in RESPONSE_NAMES. Any other result
          // from selectName reaches else and ends the loop.
          44 -> moduleMediaLeadV2 =
              NullableAdapter(ObjectAdapter(ModuleMediaLeadV2, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Twelve fields are required: the ten Booleans read with BooleanAdapter, plus hideAuthors'
      // neighbour __typename and hideImages among them. Each required field falls back to
      // missingField, which throws on the first absent one in argument order. The remaining fields
      // keep null when their key was missing.
      return com.torvalix.app.fragment.PageListModuleFragment(
        hideAuthors = hideAuthors ?: missingField(reader, "hideAuthors"),
        hideImages = hideImages ?: missingField(reader, "hideImages"),
        __typename = __typename ?: missingField(reader, "__typename"),
        title = title,
        titleIcon = titleIcon,
        trending = trending,
        description = description,
        showListNumbers = showListNumbers ?: missingField(reader, "showListNumbers"),
        hideDate = hideDate ?: missingField(reader, "hideDate"),
        hideReadingTime = hideReadingTime ?: missingField(reader, "hideReadingTime"),
        displayImagesForHeadlines = displayImagesForHeadlines ?: missingField(reader, "displayImagesForHeadlines"),
        hideTopImage = hideTopImage ?: missingField(reader, "hideTopImage"),
        mobileListModuleStyle = mobileListModuleStyle,
        typeId = typeId,
        anchorId = anchorId,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        ctaGraphqlPath = ctaGraphqlPath,
        breakingNewsEyebrowEnabled = breakingNewsEyebrowEnabled ?: missingField(reader, "breakingNewsEyebrowEnabled"),
        ctaGraphqlQueryType = ctaGraphqlQueryType,
        ctaTarget = ctaTarget,
        ctaUrl = ctaUrl,
        ctaType = ctaType,
        ctaButtonText = ctaButtonText,
        listType = listType,
        hideStylePrompt = hideStylePrompt ?: missingField(reader, "hideStylePrompt"),
        subListTitle = subListTitle,
        parselyUrl = parselyUrl,
        isParselyEnabled = isParselyEnabled,
        parselyHubPeekTitle = parselyHubPeekTitle,
        hideDescription = hideDescription ?: missingField(reader, "hideDescription"),
        hideSubTitle = hideSubTitle ?: missingField(reader, "hideSubTitle"),
        items = items,
        lightTheme = lightTheme,
        listInjectedAd = listInjectedAd,
        listInjectedAdRepeatsEvery = listInjectedAdRepeatsEvery,
        listInjectedAdStartsAt = listInjectedAdStartsAt,
        listInjectedAdStopRepeatAt = listInjectedAdStopRepeatAt,
        listInjectedAdAlt = listInjectedAdAlt,
        listInjectedAdAltRepeatsEvery = listInjectedAdAltRepeatsEvery,
        listInjectedAdAltStartsAt = listInjectedAdAltStartsAt,
        listInjectedAdAltStopRepeatAt = listInjectedAdAltStopRepeatAt,
        moduleMediaLeadV2 = moduleMediaLeadV2
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, and null values are still written through the
     * nullable adapters. It writes only name/value pairs, so the caller must open and close the
     * surrounding JSON object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment,
    ) {
      writer.name("hideAuthors")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideAuthors)
      writer.name("hideImages")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideImages)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titleIcon")
      // Must use the same adapter chain as the titleIcon branch in fromJson. Otherwise, written
      // JSON would not read back into the same shape.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleIcon, true)))).toJson(writer, customScalarAdapters, value.titleIcon)
      writer.name("trending")
      NullableAdapter(ObjectAdapter(Trending, true)).toJson(writer, customScalarAdapters, value.trending)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("showListNumbers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showListNumbers)
      writer.name("hideDate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideDate)
      writer.name("hideReadingTime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideReadingTime)
      writer.name("displayImagesForHeadlines")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.displayImagesForHeadlines)
      writer.name("hideTopImage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideTopImage)
      writer.name("mobileListModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileListModuleStyle)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("ctaGraphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaGraphqlPath)
      writer.name("breakingNewsEyebrowEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.breakingNewsEyebrowEnabled)
      writer.name("ctaGraphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaGraphqlQueryType)
      writer.name("ctaTarget")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaTarget)
      writer.name("ctaUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
      writer.name("ctaType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaType)
      writer.name("ctaButtonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaButtonText)
      writer.name("listType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listType)
      writer.name("hideStylePrompt")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideStylePrompt)
      writer.name("subListTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subListTitle)
      writer.name("parselyUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parselyUrl)
      writer.name("isParselyEnabled")
      // The nullable adapter lets a null isParselyEnabled be written as a JSON null instead of
      // failing.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isParselyEnabled)
      writer.name("parselyHubPeekTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parselyHubPeekTitle)
      writer.name("hideDescription")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideDescription)
      writer.name("hideSubTitle")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hideSubTitle)
      writer.name("items")
      // Each non-null element is written through Item.toJson inside its own object, and null
      // elements stay null in the list.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.items)
      writer.name("lightTheme")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.lightTheme)
      writer.name("listInjectedAd")
      NullableAdapter(ObjectAdapter(ListInjectedAd, true)).toJson(writer, customScalarAdapters, value.listInjectedAd)
      writer.name("listInjectedAdRepeatsEvery")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listInjectedAdRepeatsEvery)
      writer.name("listInjectedAdStartsAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listInjectedAdStartsAt)
      writer.name("listInjectedAdStopRepeatAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listInjectedAdStopRepeatAt)
      writer.name("listInjectedAdAlt")
      NullableAdapter(ObjectAdapter(ListInjectedAdAlt, true)).toJson(writer, customScalarAdapters, value.listInjectedAdAlt)
      writer.name("listInjectedAdAltRepeatsEvery")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listInjectedAdAltRepeatsEvery)
      writer.name("listInjectedAdAltStartsAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listInjectedAdAltStartsAt)
      writer.name("listInjectedAdAltStopRepeatAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listInjectedAdAltStopRepeatAt)
      writer.name("moduleMediaLeadV2")
      NullableAdapter(ObjectAdapter(ModuleMediaLeadV2, true)).toJson(writer, customScalarAdapters, value.moduleMediaLeadV2)
    }
  }

  /**
   * Adapter for one titleIcon entry. Its Icon fragment is filled only when the type check passes.
   */
  public object TitleIcon : Adapter<com.torvalix.app.fragment.PageListModuleFragment.TitleIcon> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment.TitleIcon {
      var __typename: String? = null
      var titleIconFragment: TitleIconFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name must be present before the check below can run.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Unlike the other wrappers, this one passes customScalarAdapters.falseVariables and .b directly in the
      // call, but the check is the same: the Icon fragment is read only when the type name passes.
      if (possibleTypes("Icon").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind is required because the loop already consumed the object. Without it,
        // TitleIconFragment would find no fields to read.
        reader.rewind()
        titleIconFragment =
            TitleIconFragmentImpl_ResponseAdapter.TitleIconFragment.fromJson(reader, customScalarAdapters)
      }

      // titleIconFragment is null for any entry whose type did not pass the Icon check.
      return com.torvalix.app.fragment.PageListModuleFragment.TitleIcon(
        __typename = __typename,
        titleIconFragment = titleIconFragment
      )
    }

    /**
     * Writes __typename, then the Icon fragment's fields only when that fragment is non-null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment.TitleIcon,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.titleIconFragment != null) {
        TitleIconFragmentImpl_ResponseAdapter.TitleIconFragment.toJson(writer, customScalarAdapters, value.titleIconFragment)
      }
    }
  }

  /**
   * Adapter for the trending object. Its single fragment is guarded by a possibleTypes check on
   * PageListModule.
   */
  public object Trending : Adapter<com.torvalix.app.fragment.PageListModuleFragment.Trending> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PageListModuleFragment.Trending {
      var __typename: String? = null
      var pageTrendingListModuleFragment: PageTrendingListModuleFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name throws before the fragment check.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The type named in the check is PageListModule, so pageTrendingListModuleFragment is read
      // only for objects whose __typename passes that check. For other type names it stays null.
      if (possibleTypes("PageListModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pageTrendingListModuleFragment =
            PageTrendingListModuleFragmentImpl_ResponseAdapter.PageTrendingListModuleFragment.fromJson(reader, customScalarAdapters)
      }

      // __typename is kept even when the fragment is null, so callers can see what type arrived.
      return com.torvalix.app.fragment.PageListModuleFragment.Trending(
        __typename = __typename,
        pageTrendingListModuleFragment = pageTrendingListModuleFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PageListModuleFragment.Trending,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment adds no keys, leaving only __typename in the written object.
      if (value.pageTrendingListModuleFragment != null) {
        PageTrendingListModuleFragmentImpl_ResponseAdapter.PageTrendingListModuleFragment.toJson(writer, customScalarAdapters, value.pageTrendingListModuleFragment)
      }
    }
  }
}
