/*
 * Builds, once and as fixed lists, the tree of GraphQL field selections for a page promo result.
 * The public __root names each top-level field with its type, and its object-valued fields point
 * to private child lists. Those child lists reuse the __root of other selection objects for each
 * named type. Kotlin initializes these properties in source order, so each list must be declared
 * above every list that reads it.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.i1
import net.sydalor.android.schema.i2
import net.sydalor.android.schema.j2
import net.sydalor.android.schema.n2
import net.sydalor.android.schema.o0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Only __root is public; the private lists are used only as children of its entries or, for
 * __items, of __socialLinks.
 */
object PagePromoFragmentSelections {
  private
  /**
   * Like most private lists here, it opens with a string-typed __typename entry followed by l
   * entries. Each l entry gives a type name, the type names it covers and another object's __root;
   * here only "Image" appears, backed by ImageFragmentSelections.__root.
   */
  val __authorImage: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),l("Image", listOf("Image"),
      f0.e("possibleTypes", listOf("Image")), ImageFragmentSelections.__root))


  private
  /**
   * The two l entries overlap: "BasicRte" covers RichTextHeading, HtmlString and LinkEnhancement,
   * and a second entry covers RichTextHeading alone. So RichTextHeading is paired with both
   * BasicRteFragmentSelections and RichTextHeadingEnhancementFragmentSelections.
   */
  val __descriptionRichText: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),l("BasicRte",
      listOf("RichTextHeading", "HtmlString", "LinkEnhancement"),
      f0.e("possibleTypes", listOf("RichTextHeading", "HtmlString", "LinkEnhancement")),
      BasicRteFragmentSelections.__root),l("RichTextHeading", listOf("RichTextHeading"),
      f0.e("possibleTypes", listOf("RichTextHeading")),
      RichTextHeadingEnhancementFragmentSelections.__root))


  private
  /**
   * Must stay declared above __socialLinks, which reads it while being initialized.
   */
  val __items: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),l("SocialLink", listOf("SocialLink"),
      f0.e("possibleTypes", listOf("SocialLink")), AuthorSocialLinkFragmentSelections.__root))


  private
  /**
   * Same contents as __authorImage but a separate list; the media entry of __root uses this one.
   */
  val __media: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),l("Image", listOf("Image"),
      f0.e("possibleTypes", listOf("Image")), ImageFragmentSelections.__root))


  private
  /**
   * NotRealNewsRoundup values take their fields from NotARealNewsFragmentSelections.__root.
   */
  val __notRealNewsRoundupObject: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),l("NotRealNewsRoundup", listOf("NotRealNewsRoundup"),
      f0.e("possibleTypes", listOf("NotRealNewsRoundup")), NotARealNewsFragmentSelections.__root))


  private
  /**
   * Has no __typename entry of its own; its single "items" entry passes __items both inside
   * f0.g("selections", ...) and as the last argument, the same pairing __root uses for nested
   * lists.
   */
  val __socialLinks: List<e> = listOf(k("items", m.a(j2.a), emptyList(),
      f0.g("selections", __items), __items))


  private
  /**
   * SponsoredAd values take their fields from SponsoredAdFragmentSelections.__root.
   */
  val __sponsored: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),l("SponsoredAd", listOf("SponsoredAd"),
      f0.e("possibleTypes", listOf("SponsoredAd")), SponsoredAdFragmentSelections.__root))


  /**
   * Declared last because it reads every private list above. Entries with children pass their list
   * twice, as __socialLinks does: descriptionRichText, notRealNewsRoundupObject, authorImage,
   * media, socialLinks and sponsored. All other entries are plain strings, booleans
   * (displayReadingTime, liveEvent) or a long (publishedTime), and they carry empty lists.
   */
  val __root: List<e> = listOf(k("__typename", m.b(ScalarTypes.stringType), emptyList(), listOf(), listOf()),k("title", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("description",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("descriptionRichText", m.a(net.sydalor.android.kr.k.a),
      emptyList(), f0.g("selections", __descriptionRichText), __descriptionRichText),k("id",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("type", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("typeId",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("url", ScalarTypes.stringType, emptyList(), listOf(),
      listOf()),k("authorName", m.a(ScalarTypes.stringType), emptyList(), listOf(), listOf()),k("authorUrl", ScalarTypes.stringType,
      emptyList(), listOf(), listOf()),k("category", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("categoryUrl", ScalarTypes.stringType,
      emptyList(), listOf(), listOf()),k("eyebrow", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("graphqlPath",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("displayReadingTime", ScalarTypes.booleanType, emptyList(), listOf(),
      listOf()),k("readingTime", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("graphqlQueryType",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("itemId", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("itemLookupName",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("itemMediaApiContentId", ScalarTypes.stringType,
      emptyList(), listOf(), listOf()),k("itemMediaApiItemId", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("itemWiresId",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("leadType", ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("primaryMediaType",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("publishedTime", ScalarTypes.longType, emptyList(), listOf(), listOf()),k("target",
      ScalarTypes.stringType, emptyList(), listOf(), listOf()),k("notRealNewsRoundupObject", m.a(i1.a),
      emptyList(), f0.g("selections", __notRealNewsRoundupObject), __notRealNewsRoundupObject),k("authorImage",
      m.a(o0.a), emptyList(), f0.g("selections",
      __authorImage), __authorImage),k("media", m.a(o0.a), emptyList(),
      f0.g("selections", __media), __media),k("socialLinks", m.a(i2.a),
      emptyList(), f0.g("selections", __socialLinks), __socialLinks),k("sponsored",
      m.a(n2.a), emptyList(), f0.g("selections",
      __sponsored), __sponsored),k("liveEvent", ScalarTypes.booleanType, emptyList(), listOf(), listOf()))
}
