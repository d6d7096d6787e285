/*
 * Converts page promo JSON into PagePromoFragment values and back, through Apollo's Adapter
 * interface. The PagePromoFragment adapter matches each key against its RESPONSE_NAMES list, picks
 * the value adapter by that key's index, and passes list elements to the nested adapters inside
 * NullableAdapter, ListAdapter and ObjectAdapter wrappers. Each nested adapter except SocialLink
 * reads only __typename, then rewinds to the start of the same object and hands the whole object
 * to a fragment adapter such as ImageFragmentImpl_ResponseAdapter. That rewind needs the object to
 * be buffered, so those nested adapters are wrapped as ObjectAdapter(..., true), while SocialLink,
 * which never rewinds, gets false. Each toJson writes its fields in the same order as its
 * RESPONSE_NAMES list, and calls the same fragment adapters that fromJson uses.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import net.sydalor.android.schema.ScalarTypes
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
 * Groups one stateless adapter object for each type it handles. The adapters refer to one another
 * by their plain names, such as AuthorImage or Medium, and each object's own RESPONSE_NAMES list
 * decides which keys it reads.
 */
object PagePromoFragmentImpl_ResponseAdapter {
  /**
   * Reads an author image element as its __typename plus an ImageFragment that is parsed from the
   * same JSON object.
   */
  object AuthorImage: Adapter<com.torvalix.app.fragment.PagePromoFragment.AuthorImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.AuthorImage {
      // Stays null when the object has no __typename key. In that case the check below throws.
      var __typename: String? = null
      while (true) {
        // selectName gives the index of the next key that appears in RESPONSE_NAMES. Any other
        // result ends the loop, so with a single name only index 0 stores a value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves back to the start of this object so the fragment adapter sees every key, including
      // those the loop passed over. This only works when the object has been buffered, which is
      // why the element adapter is ObjectAdapter(AuthorImage, true).
      reader.rewind()
      // Parses the fragment before __typename is checked, so an error inside the image fragment
      // shows up before a missing typename does.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      val __typename__ = __typename
      // missingField throws. After this block the compiler treats __typename__ as a non-null
      // String.
      if (__typename__ == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.PagePromoFragment.AuthorImage(
        __typename = __typename__,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.AuthorImage) {
      // The enclosing adapter opens and closes the object. This method only writes names and
      // values into it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its own fields into the same object, directly after
      // __typename, with no nested object around them.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    /**
     * Holds the only key this adapter reads itself. Index 0 here matches branch 0 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads a rich text element. The BasicRteFragment is always parsed, and the heading enhancement
   * fragment is parsed only for matching typenames.
   */
  object DescriptionRichText: Adapter<com.torvalix.app.fragment.PagePromoFragment.DescriptionRichText> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.DescriptionRichText {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the sibling adapters, this one checks __typename before any fragment is parsed,
      // because the type check below needs the typename.
      val __typename__ = __typename
      if (__typename__ == null) throw IllegalStateException("__typename was not found")

      // Rewinds before each fragment read, because every fragment adapter consumes the object from
      // its first key.
      reader.rewind()
      val basicRteFragment = BasicRteFragmentImpl_ResponseAdapter.BasicRteFragment.fromJson(reader, customScalarAdapters)
      // Stays null for every typename that fails the check below.
      var richTextHeadingEnhancementFragment: RichTextHeadingEnhancementFragment? = null
      // The heading fragment is only read when the typename matches RichTextHeading
      if(possibleTypes("RichTextHeading").evaluate(customScalarAdapters.falseVariables, __typename__, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind is needed again here, because the BasicRteFragment read has already consumed
        // the object.
        reader.rewind()
        richTextHeadingEnhancementFragment = RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.fromJson(reader, customScalarAdapters)
      }

      return com.torvalix.app.fragment.PagePromoFragment.DescriptionRichText(
        __typename = __typename__,
        basicRteFragment = basicRteFragment,
        richTextHeadingEnhancementFragment = richTextHeadingEnhancementFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.DescriptionRichText) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BasicRteFragmentImpl_ResponseAdapter.BasicRteFragment.toJson(writer, customScalarAdapters, value.basicRteFragment)
      // Writes the heading fragment only when it is present. For other typenames the output holds
      // just __typename and the BasicRteFragment fields.
      if(value.richTextHeadingEnhancementFragment != null) RichTextHeadingEnhancementFragmentImpl_ResponseAdapter.RichTextHeadingEnhancementFragment.toJson(writer, customScalarAdapters, value.richTextHeadingEnhancementFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads one element of SocialLink.items: its __typename plus an AuthorSocialLinkFragment taken
   * from the same object.
   */
  object Item: Adapter<com.torvalix.app.fragment.PagePromoFragment.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Relies on buffering from ObjectAdapter(Item, true) in SocialLink's element adapter.
      reader.rewind()
      val authorSocialLinkFragment = AuthorSocialLinkFragmentImpl_ResponseAdapter.AuthorSocialLinkFragment.fromJson(reader, customScalarAdapters)
      val __typename__ = __typename
      if (__typename__ == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.PagePromoFragment.Item(
        __typename = __typename__,
        authorSocialLinkFragment = authorSocialLinkFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AuthorSocialLinkFragmentImpl_ResponseAdapter.AuthorSocialLinkFragment.toJson(writer, customScalarAdapters, value.authorSocialLinkFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads one media element, with the same steps as AuthorImage: __typename first, then a rewind,
   * then an ImageFragment.
   */
  object Medium: Adapter<com.torvalix.app.fragment.PagePromoFragment.Medium> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.Medium {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Relies on buffering from ObjectAdapter(Medium, true) in the media field's adapter.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      val __typename__ = __typename
      if (__typename__ == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.PagePromoFragment.Medium(
        __typename = __typename__,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.Medium) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads a NotRealNewsRoundupObject element as its __typename plus a NotARealNewsFragment taken
   * from the same object.
   */
  object NotRealNewsRoundupObject: Adapter<com.torvalix.app.fragment.PagePromoFragment.NotRealNewsRoundupObject> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.NotRealNewsRoundupObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Relies on buffering from ObjectAdapter(NotRealNewsRoundupObject, true).
      reader.rewind()
      val notARealNewsFragment = NotARealNewsFragmentImpl_ResponseAdapter.NotARealNewsFragment.fromJson(reader, customScalarAdapters)
      val __typename__ = __typename
      if (__typename__ == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.PagePromoFragment.NotRealNewsRoundupObject(
        __typename = __typename__,
        notARealNewsFragment = notARealNewsFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.NotRealNewsRoundupObject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NotARealNewsFragmentImpl_ResponseAdapter.NotARealNewsFragment.toJson(writer, customScalarAdapters, value.notARealNewsFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads and writes the page promo object itself. It is the only adapter here with many scalar
   * fields, and it does not rewind.
   */
  object PagePromoFragment: Adapter<com.torvalix.app.fragment.PagePromoFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment {
      // Each local starts as null and is set only when its key appears. Keys missing from the JSON
      // leave their fields null, and a key that appears twice keeps its last value.
      var __typename: String? = null
      var title: String? = null
      var description: String? = null
      // Lists are read with nullable elements. Nulls are dropped only when the result is built.
      var descriptionRichText: List<com.torvalix.app.fragment.PagePromoFragment.DescriptionRichText?>? = null
      var id: String? = null
      var type: String? = null
      var typeId: String? = null
      var url: String? = null
      var authorNames: List<String?>? = null
      var authorUrl: String? = null
      var category: String? = null
      var categoryUrl: String? = null
      var eyebrow: String? = null
      var graphqlPath: String? = null
      var displayReadingTime: Boolean? = null
      var readingTime: String? = null
      var graphqlQueryType: String? = null
      var itemId: String? = null
      var itemLookupName: String? = null
      var itemMediaApiContentId: String? = null
      var itemMediaApiItemId: String? = null
      var itemWiresId: String? = null
      var leadType: String? = null
      var primaryMediaType: String? = null
      // This is a Long decoded through the scalar adapter registered for ScalarTypes.longType, not
      // a built-in adapter.
      var publishedTime: Long? = null
      var target: String? = null
      var notRealNewsRoundupObject: List<com.torvalix.app.fragment.PagePromoFragment.NotRealNewsRoundupObject?>? = null
      var authorImage: List<com.torvalix.app.fragment.PagePromoFragment.AuthorImage?>? = null
      var media: List<com.torvalix.app.fragment.PagePromoFragment.Medium?>? = null
      var socialLinks: List<com.torvalix.app.fragment.PagePromoFragment.SocialLink?>? = null
      var sponsored: List<com.torvalix.app.fragment.PagePromoFragment.Sponsored?>? = null
      var liveEvent: Boolean? = null
      // The loop ends when selectName returns an index outside the when branches. Each number must
      // equal that key's position in RESPONSE_NAMES.
      while (true) {
        // __typename is read with the non-null StringAdapter, while every other field uses a
        // nullable adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered, because the DescriptionRichText adapter rewinds to parse its
          // fragments.
          3 -> descriptionRichText = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(DescriptionRichText, true)))).fromJson(reader, customScalarAdapters)
          4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer NullableAdapter lets the whole list be null, and the inner
          // NullableStringAdapter lets each entry be null.
          8 -> authorNames = NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          9 -> authorUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> categoryUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> eyebrow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> displayReadingTime = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> readingTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> itemLookupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> itemMediaApiContentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> itemMediaApiItemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> itemWiresId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> leadType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> primaryMediaType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The custom adapter is looked up for each key occurrence from the customScalarAdapters
          // passed in, so its behaviour depends on what the caller registered.
          24 -> publishedTime = NullableAdapter(customScalarAdapters.responseAdapterFor<Long>(ScalarTypes.longType)).fromJson(reader, customScalarAdapters)
          25 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> notRealNewsRoundupObject = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NotRealNewsRoundupObject, true)))).fromJson(reader, customScalarAdapters)
          27 -> authorImage = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AuthorImage, true)))).fromJson(reader, customScalarAdapters)
          28 -> media = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).fromJson(reader, customScalarAdapters)
          // SocialLink reads only its items key and never rewinds, so its elements are wrapped
          // unbuffered with false.
          29 -> socialLinks = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(SocialLink, false)))).fromJson(reader, customScalarAdapters)
          30 -> sponsored = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Sponsored, true)))).fromJson(reader, customScalarAdapters)
          31 -> liveEvent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A promo without __typename is rejected. Every other key may be absent.
      val __typename__ = __typename
      if (__typename__ == null) {
        missingField(reader, "__typename")
      }

      // filterNotNull removes null elements but keeps a null list as null. For example, [a, null,
      // b] becomes [a, b], and a missing authorImage key stays null.
      return com.torvalix.app.fragment.PagePromoFragment(
        __typename = __typename__,
        title = title,
        description = description,
        descriptionRichText = descriptionRichText?.filterNotNull(),
        id = id,
        type = type,
        typeId = typeId,
        url = url,
        authorNames = authorNames?.filterNotNull(),
        authorUrl = authorUrl,
        category = category,
        categoryUrl = categoryUrl,
        eyebrow = eyebrow,
        graphqlPath = graphqlPath,
        displayReadingTime = displayReadingTime,
        readingTime = readingTime,
        graphqlQueryType = graphqlQueryType,
        itemId = itemId,
        itemLookupName = itemLookupName,
        itemMediaApiContentId = itemMediaApiContentId,
        itemMediaApiItemId = itemMediaApiItemId,
        itemWiresId = itemWiresId,
        leadType = leadType,
        primaryMediaType = primaryMediaType,
        publishedTime = publishedTime,
        target = target,
        notRealNewsRoundupObject = notRealNewsRoundupObject?.filterNotNull(),
        authorImage = authorImage?.filterNotNull(),
        media = media?.filterNotNull(),
        socialLinks = socialLinks?.filterNotNull(),
        sponsored = sponsored?.filterNotNull(),
        liveEvent = liveEvent
      )
    }

    /**
     * Writes every field, nulls included, in the RESPONSE_NAMES order. Since fromJson dropped null
     * list elements, a round trip turns [a, null, b] into [a, b].
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      // Each list is written with the same adapter chain that fromJson uses for that key, so
      // buffering flags and nullability match in both directions.
      writer.name("descriptionRichText")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(DescriptionRichText, true)))).toJson(writer, customScalarAdapters, value.descriptionRichText)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("authorNames")
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.authorNames)
      writer.name("authorUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorUrl)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("categoryUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryUrl)
      writer.name("eyebrow")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eyebrow)
      writer.name("graphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.name("displayReadingTime")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.displayReadingTime)
      writer.name("readingTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.readingTime)
      writer.name("graphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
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
      writer.name("leadType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.leadType)
      writer.name("primaryMediaType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryMediaType)
      writer.name("publishedTime")
      // Needs the same Long scalar adapter that was registered for reading, or publishedTime
      // cannot be encoded.
      NullableAdapter(customScalarAdapters.responseAdapterFor<Long>(ScalarTypes.longType)).toJson(writer, customScalarAdapters, value.publishedTime)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("notRealNewsRoundupObject")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NotRealNewsRoundupObject, true)))).toJson(writer, customScalarAdapters, value.notRealNewsRoundupObject)
      writer.name("authorImage")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AuthorImage, true)))).toJson(writer, customScalarAdapters, value.authorImage)
      writer.name("media")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).toJson(writer, customScalarAdapters, value.media)
      writer.name("socialLinks")
      // The false flag matches the read side. SocialLink writes only items and needs no buffering.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(SocialLink, false)))).toJson(writer, customScalarAdapters, value.socialLinks)
      writer.name("sponsored")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Sponsored, true)))).toJson(writer, customScalarAdapters, value.sponsored)
      writer.name("liveEvent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liveEvent)
    }

    /**
     * Contains 32 names, and a name's position is its branch number in fromJson. For example,
     * publishedTime is at index 24 and liveEvent at 31, so inserting or reordering a name means
     * renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "description", "descriptionRichText", "id", "type", "typeId", "url", "authorNames", "authorUrl", "category", "categoryUrl", "eyebrow", "graphqlPath", "displayReadingTime", "readingTime", "graphqlQueryType", "itemId", "itemLookupName", "itemMediaApiContentId", "itemMediaApiItemId", "itemWiresId", "leadType", "primaryMediaType", "publishedTime", "target", "notRealNewsRoundupObject", "authorImage", "media", "socialLinks", "sponsored", "liveEvent")
  }

  /**
   * Reads a social link group that has no __typename of its own. Its single items list holds Item
   * elements.
   */
  object SocialLink: Adapter<com.torvalix.app.fragment.PagePromoFragment.SocialLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.SocialLink {
      // Stays null when the object has no items key, and the SocialLink is then built with items =
      // null.
      var items: List<com.torvalix.app.fragment.PagePromoFragment.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Drops null entries from the list, so the resulting items contains only parsed Item values.
      return com.torvalix.app.fragment.PagePromoFragment.SocialLink(
        items = items?.filterNotNull()
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.SocialLink) {
      // Writes items even when it is null. The NullableAdapter then writes a JSON null.
      writer.name("items")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.items)
    }

    /**
     * Index 0 here is the items branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("items")
  }

  /**
   * Reads a sponsored element as its __typename plus a SponsoredAdFragment taken from the same
   * object.
   */
  object Sponsored: Adapter<com.torvalix.app.fragment.PagePromoFragment.Sponsored> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PagePromoFragment.Sponsored {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Relies on buffering from ObjectAdapter(Sponsored, true) in the sponsored field's adapter.
      reader.rewind()
      val sponsoredAdFragment = SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.fromJson(reader, customScalarAdapters)
      val __typename__ = __typename
      if (__typename__ == null) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.PagePromoFragment.Sponsored(
        __typename = __typename__,
        sponsoredAdFragment = sponsoredAdFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.torvalix.app.fragment.PagePromoFragment.Sponsored) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ad fragment's fields into the same object that holds __typename.
      SponsoredAdFragmentImpl_ResponseAdapter.SponsoredAdFragment.toJson(writer, customScalarAdapters, value.sponsoredAdFragment)
    }

    /**
     * Holds the one key read directly. All other keys reach SponsoredAdFragment only through the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
