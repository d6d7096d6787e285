/*
 * Converts a promo module between its JSON response form and PagePromoModuleFragment values, in
 * both directions, using Apollo's adapter interfaces. The outer adapter reads up to 39 known keys
 * in any order into local variables, builds the model once no listed key remains, and writes all
 * 39 keys back in one fixed order. Six nested adapters handle the elements of the object lists.
 * Each reads __typename first, then rewinds the reader and hands the same object to another
 * fragment's adapter, so the same keys are read more than once. That rewind depends on every
 * nested element being wrapped in ObjectAdapter with buffering switched on, on both the read and
 * the write path.
 */
package com.torvalix.app.fragment

import net.sydalor.android.schema.ScalarTypes
import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")

/**
 * Holds only stateless singleton adapters, so one instance of each serves every call and thread
 * without setup.
 */
object PagePromoModuleFragmentImpl_ResponseAdapter {
  /**
   * fromJson expects the reader to already be inside the JSON object, because it starts straight
   * away with selectName. toJson writes only name/value pairs, so whoever calls it must open and
   * close the surrounding object.
   */
  object PagePromoModuleFragment : a<com.torvalix.app.fragment.PagePromoModuleFragment> {
    /**
     * The position of each name is the branch number in fromJson. For example, "publishedTime"
     * sits at index 17, so branch 17 decodes it as a Long. Inserting or reordering names here
     * without renumbering the when branches would send values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "descriptionV2", "graphqlPath",
        "graphqlQueryType", "type", "typeId", "url", "moduleTitle", "titleIcon", "anchorId",
        "appPromoModuleStyle", "authorUrl", "category", "categoryUrl", "ctaButtonText", "ctaUrl",
        "eyebrow", "publishedTime", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName",
        "gtmModuleHeadline", "authorName", "promoDescription", "promoDescriptionObject",
        "primaryMediaType", "authorImage", "itemId", "itemLookupName", "itemMediaApiContentId",
        "itemMediaApiItemId", "itemWiresId", "target", "title", "media", "sponsored", "liveEvent",
        "day", "month")

    /**
     * Keys may arrive in any order, because each one is matched by name and stored in its own
     * local. An empty object gives a fragment with every field null, since nothing here is
     * required. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment {
      // Every local starts null and stays null when its key is absent. This is why all constructor
      // arguments below are nullable or are derived with safe calls.
      var _id: String? = null

      var _descriptionV2: List<com.torvalix.app.fragment.PagePromoModuleFragment.DescriptionV2?>? = null

      var _graphqlPath: String? = null

      var _graphqlQueryType: String? = null

      var _type: String? = null

      var _typeId: String? = null

      var _url: String? = null

      var _moduleTitle: String? = null

      var _titleIcon: List<com.torvalix.app.fragment.PagePromoModuleFragment.TitleIcon?>? = null

      var _anchorId: String? = null

      var _appPromoModuleStyle: String? = null

      var _authorUrl: String? = null

      var _category: String? = null

      var _categoryUrl: String? = null

      var _ctaButtonText: String? = null

      var _ctaUrl: String? = null

      var _eyebrow: String? = null

      var _publishedTime: Long? = null

      var _gtmModuleTopic: String? = null

      var _gtmModuleStyle: String? = null

      var _gtmModuleName: String? = null

      var _gtmModuleHeadline: String? = null

      var _authorName: String? = null

      var _promoDescription: List<String?>? = null

      var _promoDescriptionObject: List<com.torvalix.app.fragment.PagePromoModuleFragment.PromoDescriptionObject?>? = null

      var _primaryMediaType: String? = null

      var _authorImage: List<com.torvalix.app.fragment.PagePromoModuleFragment.AuthorImage?>? = null

      var _itemId: String? = null

      var _itemLookupName: String? = null

      var _itemMediaApiContentId: String? = null

      var _itemMediaApiItemId: String? = null

      var _itemWiresId: String? = null

      var _target: String? = null

      var _title: String? = null

      var _media: List<com.torvalix.app.fragment.PagePromoModuleFragment.Medium?>? = null

      var _sponsored: List<com.torvalix.app.fragment.PagePromoModuleFragment.Sponsored?>? = null

      var _liveEvent: Boolean? = null

      var _day: Int? = null

      var _month: String? = null

      // The loop ends on the first selectName result outside 0..38, which happens once no listed
      // key remains in the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the outside in. The outer NullableAdapter allows a null
          // list, ListAdapter reads the array, and the inner NullableAdapter allows null elements.
          // ObjectAdapter with true buffers each element, so DescriptionV2.fromJson can rewind
          // over it.
          1 -> _descriptionV2 =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(DescriptionV2, true)))).fromJson(reader, customScalarAdapters)
          2 -> _graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _moduleTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same buffered chain as descriptionV2, because TitleIcon.fromJson also rewinds
          // when the type matches.
          8 -> _titleIcon =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleIcon, true)))).fromJson(reader, customScalarAdapters)
          9 -> _anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _appPromoModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _authorUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _categoryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _ctaButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _eyebrow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // publishedTime is a custom scalar, so its conversion comes from whatever adapter
          // customScalarAdapters holds for ScalarTypes.longType. The same lookup is used when
          // writing, which keeps reading and writing symmetric.
          17 -> _publishedTime = NullableAdapter(customScalarAdapters.responseAdapterFor<Long>(ScalarTypes.longType)).fromJson(reader, customScalarAdapters)
          18 -> _gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> _gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _authorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The elements are plain nullable strings, not objects, so no ObjectAdapter or buffering
          // is involved.
          23 -> _promoDescription = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters) as List<String?>?
          24 -> _promoDescriptionObject =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PromoDescriptionObject, true)))).fromJson(reader, customScalarAdapters)
          25 -> _primaryMediaType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> _authorImage =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AuthorImage, true)))).fromJson(reader, customScalarAdapters)
          27 -> _itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> _itemLookupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> _itemMediaApiContentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> _itemMediaApiItemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> _itemWiresId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          32 -> _target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          33 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> _media =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).fromJson(reader, customScalarAdapters)
          35 -> _sponsored =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Sponsored, true)))).fromJson(reader, customScalarAdapters)
          36 -> _liveEvent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          37 -> _day = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          38 -> _month = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only descriptionV2 and titleIcon pass through filterNotNull; promoDescriptionObject,
      // authorImage, media and sponsored keep their null elements. For example, a descriptionV2
      // array of [a, null, b] becomes [a, b]. Writing that value and reading it back therefore
      // gives a shorter list than the original JSON.
      return com.torvalix.app.fragment.PagePromoModuleFragment(
        id = _id,
        descriptionV2 = _descriptionV2?.filterNotNull(),
        graphqlPath = _graphqlPath,
        graphqlQueryType = _graphqlQueryType,
        type = _type,
        typeId = _typeId,
        url = _url,
        moduleTitle = _moduleTitle,
        titleIcon = _titleIcon?.filterNotNull(),
        anchorId = _anchorId,
        appPromoModuleStyle = _appPromoModuleStyle,
        authorUrl = _authorUrl,
        category = _category,
        categoryUrl = _categoryUrl,
        ctaButtonText = _ctaButtonText,
        ctaUrl = _ctaUrl,
        eyebrow = _eyebrow,
        publishedTime = _publishedTime,
        gtmModuleTopic = _gtmModuleTopic,
        gtmModuleStyle = _gtmModuleStyle,
        gtmModuleName = _gtmModuleName,
        gtmModuleHeadline = _gtmModuleHeadline,
        authorName = _authorName,
        promoDescription = _promoDescription,
        promoDescriptionObject = _promoDescriptionObject,
        primaryMediaType = _primaryMediaType,
        authorImage = _authorImage,
        itemId = _itemId,
        itemLookupName = _itemLookupName,
        itemMediaApiContentId = _itemMediaApiContentId,
        itemMediaApiItemId = _itemMediaApiItemId,
        itemWiresId = _itemWiresId,
        target = _target,
        title = _title,
        media = _media,
        sponsored = _sponsored,
        liveEvent = _liveEvent,
        day = _day,
        month = _month
      )
    }

    /**
     * Writes every key in the same order as RESPONSE_NAMES, whatever order the keys were read in.
     * A null property is still written under its name, as an explicit null, by the NullableAdapter
     * wrappers rather than left out. Each writer.name call must come directly before its value.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("descriptionV2")
      // Writing uses the same adapter chain as reading. ObjectAdapter opens and closes each
      // element, so DescriptionV2.toJson only adds that element's fields.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(DescriptionV2, true)))).toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("graphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.name("graphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("moduleTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.moduleTitle)
      writer.name("titleIcon")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleIcon, true)))).toJson(writer, customScalarAdapters, value.titleIcon)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("appPromoModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appPromoModuleStyle)
      writer.name("authorUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorUrl)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("categoryUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryUrl)
      writer.name("ctaButtonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaButtonText)
      writer.name("ctaUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
      writer.name("eyebrow")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyebrow)
      writer.name("publishedTime")
      // Uses the same registered Long scalar adapter as fromJson branch 17. Values therefore go
      // out in whatever form that adapter defines.
      NullableAdapter(customScalarAdapters.responseAdapterFor<Long>(ScalarTypes.longType)).toJson(writer,
          customScalarAdapters, value.publishedTime)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("authorName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorName)
      writer.name("promoDescription")
      // A null list is written as null, and null entries inside a present list are written as null
      // elements.
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.promoDescription)
      writer.name("promoDescriptionObject")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PromoDescriptionObject, true)))).toJson(writer, customScalarAdapters, value.promoDescriptionObject)
      writer.name("primaryMediaType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryMediaType)
      writer.name("authorImage")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AuthorImage, true)))).toJson(writer, customScalarAdapters, value.authorImage)
      writer.name("itemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("itemLookupName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemLookupName)
      writer.name("itemMediaApiContentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemMediaApiContentId)
      writer.name("itemMediaApiItemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemMediaApiItemId)
      writer.name("itemWiresId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemWiresId)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("media")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).toJson(writer, customScalarAdapters, value.media)
      writer.name("sponsored")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Sponsored, true)))).toJson(writer, customScalarAdapters, value.sponsored)
      writer.name("liveEvent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liveEvent)
      writer.name("day")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("month")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.month)
    }
  }

  /**
   * The whole element is decoded by ImageFragment's adapter; this adapter itself keeps only
   * __typename next to that result.
   */
  object AuthorImage : a<com.torvalix.app.fragment.PagePromoModuleFragment.AuthorImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment.AuthorImage {
      var __typename: String? = null

      var imageFragment: ImageFragment? = null
      // Only __typename is taken in this pass. The image fields are left for the fragment adapter,
      // which reads the same object again after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves the reader back to the first key of the element. This only works because the element
      // is buffered by ObjectAdapter(AuthorImage, true) in the outer adapter.
      reader.rewind()
      imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // missingField throws instead of returning, so a list element without __typename fails the
      // whole parse rather than producing a partial value.
      return com.torvalix.app.fragment.PagePromoModuleFragment.AuthorImage(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment.AuthorImage
    ) {
      // Writes __typename first and then the image fragment's pairs into the same object. The JSON
      // output is one flat object, not a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Each element always gets the basic rich-text fragment, plus the heading fragment when the type
   * name matches.
   */
  object DescriptionV2 : a<com.torvalix.app.fragment.PagePromoModuleFragment.DescriptionV2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment.DescriptionV2 {
      var __typename: String? = null

      var basicRteFragment: BasicRteFragment? = null
      var richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment? = null
      // Same effect as the labelled loop in the other adapters: the loop keeps reading while the
      // next listed key is __typename and stops otherwise.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The type name must be known before the possibleTypes check below, so an element without it
      // stops here with an IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The basic fragment is read for every type name, so this rewind always happens.
      reader.rewind()
      basicRteFragment = BasicRteFragmentImpl_ResponseAdapter.BasicRteFragment.fromJson(reader, customScalarAdapters)
      // The heading fragment is only read when the object's type matches "RichTextHeading"
      if (possibleTypes("RichTextHeading").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // A second rewind is needed because reading the basic fragment has already run through the
        // object's keys.
        reader.rewind()
        richTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      // For example, __typename "RichTextHeading" fills both fragment fields. Any other name
      // leaves richTextHeadingEnhancementFragment null.
      return com.torvalix.app.fragment.PagePromoModuleFragment.DescriptionV2(
        __typename = __typename,
        basicRteFragment = basicRteFragment,
        richTextHeadingEnhancementFragment = richTextHeadingEnhancementFragment
      )
    }

    /**
     * Non-heading elements end up with only __typename and the basic fragment's pairs, because the
     * heading fragment is written only when present.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment.DescriptionV2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      BasicRteFragmentImpl_ResponseAdapter.BasicRteFragment.toJson(writer, customScalarAdapters, value.basicRteFragment)
      if (value.richTextHeadingEnhancementFragment != null) {
        RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.toJson(writer, customScalarAdapters, value.richTextHeadingEnhancementFragment)
      }
    }
  }

  object Medium : a<com.torvalix.app.fragment.PagePromoModuleFragment.Medium> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Follows the same read-typename, rewind, delegate pattern as AuthorImage, with ImageFragment
     * decoding the element's fields.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment.Medium {
      var __typename: String? = null

      var imageFragment: ImageFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Relies on ObjectAdapter(Medium, true) in the outer adapter to supply a reader that can
      // rewind.
      reader.rewind()
      imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // A media element without __typename makes missingField throw, which aborts the enclosing
      // parse.
      return com.torvalix.app.fragment.PagePromoModuleFragment.Medium(
        __typename = __typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment.Medium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment's pairs go into the same JSON object right after __typename.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  object PromoDescriptionObject : a<com.torvalix.app.fragment.PagePromoModuleFragment.PromoDescriptionObject> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The element's content comes entirely from the promo description fragment's adapter, which
     * reads the object after the rewind.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment.PromoDescriptionObject {
      var __typename: String? = null

      var promoDescriptionFragment: PromoDescriptionFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind is needed because the loop above has already run through the element's keys to
      // find __typename.
      reader.rewind()
      promoDescriptionFragment = PromoDescriptionFragmentImpl_ResponseAdapter.PromoDescriptionFragment.fromJson(reader, customScalarAdapters)

      return com.torvalix.app.fragment.PagePromoModuleFragment.PromoDescriptionObject(
        __typename = __typename ?: missingField(reader, "__typename"),
        promoDescriptionFragment = promoDescriptionFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment.PromoDescriptionObject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the element object opened by ObjectAdapter, after
      // __typename.
      PromoDescriptionFragmentImpl_ResponseAdapter.PromoDescriptionFragment.toJson(writer, customScalarAdapters, value.promoDescriptionFragment)
    }
  }

  object Sponsored : a<com.torvalix.app.fragment.PagePromoModuleFragment.Sponsored> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same pattern for sponsored entries, with the sponsored-ad fragment adapter decoding
     * everything except __typename.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment.Sponsored {
      var __typename: String? = null

      var sponsoredAdFragment: SponsoredAdFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Depends on the buffered wrapping ObjectAdapter(Sponsored, true) applied in the outer
      // adapter's fromJson.
      reader.rewind()
      sponsoredAdFragment = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.fromJson(reader, customScalarAdapters)

      // missingField throws when __typename was never seen, so no Sponsored value is built without
      // a type name.
      return com.torvalix.app.fragment.PagePromoModuleFragment.Sponsored(
        __typename = __typename ?: missingField(reader, "__typename"),
        sponsoredAdFragment = sponsoredAdFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment.Sponsored
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the sponsored-ad fragment's pairs to the object that ObjectAdapter opened for this
      // element.
      SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.toJson(writer, customScalarAdapters, value.sponsoredAdFragment)
    }
  }

  object TitleIcon : a<com.torvalix.app.fragment.PagePromoModuleFragment.TitleIcon> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Unlike the other nested adapters, nothing is read after __typename unless the type matches.
     * A non-matching element keeps only its type name.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.PagePromoModuleFragment.TitleIcon {
      var __typename: String? = null

      var titleIconFragment: TitleIconFragment? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The type check below needs a non-null name, so an element without __typename stops the
      // parse here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The icon fragment is only read when the object's type matches "Icon"
      if (possibleTypes("Icon").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind happens only inside the branch. For a non-matching type, the keys passed over
        // by the loop are simply not used.
        reader.rewind()
        titleIconFragment = TitleIconFragmentImpl_ResponseAdapter.TitleIconFragment.fromJson(reader, customScalarAdapters)
      }

      // For example, an element typed "Icon" carries a titleIconFragment, while any other type
      // yields one with titleIconFragment null.
      return com.torvalix.app.fragment.PagePromoModuleFragment.TitleIcon(
        __typename = __typename,
        titleIconFragment = titleIconFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.PagePromoModuleFragment.TitleIcon
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When the fragment is null, only __typename is written, which mirrors what fromJson keeps
      // for non-matching types.
      if (value.titleIconFragment != null) {
        TitleIconFragmentImpl_ResponseAdapter.TitleIconFragment.toJson(writer, customScalarAdapters, value.titleIconFragment)
      }
    }
  }
}
