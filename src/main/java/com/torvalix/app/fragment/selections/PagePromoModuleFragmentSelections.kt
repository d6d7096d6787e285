/*
 * Describes, as Selection values, the fields a page promo module fragment requests: a run of
 * scalar fields plus six object-valued fields. Each object-valued field has its own private
 * sub-selection. That sub-selection asks for a non-null __typename and then spreads another
 * fragment's __root for the concrete types it accepts. Each parent Field takes its sub-list twice,
 * once passed through HashUtils.hashSelections and once as the list itself. All of it is built
 * once, when the object is first initialized.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.graphql.Field
import net.sydalor.android.graphql.InlineFragment
import net.sydalor.android.graphql.Types
import net.sydalor.android.schema.BasicRteType
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.PagePromoModuleViewTitleIconFields
import net.sydalor.android.schema.PromoDescriptionObjectType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.SponsoredAdType
import net.sydalor.android.selection.Selection
import net.sydalor.android.hashing.HashUtils

/**
 * Compiled selection set of the page promo module fragment.
 */
object PagePromoModuleFragmentSelections {
  /**
   * Sub-selection for descriptionV2, which has two inline fragments whose type lists overlap. A
   * RichTextHeading object matches both, so it receives the BasicRte selections and the
   * RichTextHeadingEnhancement selections. An HtmlString or LinkEnhancement object matches only
   * the first and gets the BasicRte selections alone. Removing RichTextHeading from either list
   * would change what heading objects receive.
   */
  private val __descriptionV2: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("RichTextHeading", "HtmlString", "LinkEnhancement").let { possibleTypes ->
        InlineFragment(
          "BasicRte",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          BasicRteFragmentSelections.__root
        )
      },
      listOf("RichTextHeading").let { possibleTypes ->
        InlineFragment(
          "RichTextHeading",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          RichTextHeadingEnhancementFragmentSelections.__root
        )
      }
  )

  /**
   * Sub-selection for titleIcon: alongside __typename, only objects of type Icon take
   * TitleIconFragmentSelections.__root. Any other concrete type comes back with just its
   * __typename.
   */
  private val __titleIcon: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("Icon").let { possibleTypes ->
        InlineFragment(
          "Icon",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          TitleIconFragmentSelections.__root
        )
      }
  )

  /**
   * Sub-selection for promoDescriptionObject, which spreads
   * PromoDescriptionFragmentSelections.__root only when the object's type is PromoDescription. The
   * plain string field promoDescription in __root is a separate, scalar field and does not use
   * this list.
   */
  private val __promoDescriptionObject: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("PromoDescription").let { possibleTypes ->
        InlineFragment(
          "PromoDescription",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          PromoDescriptionFragmentSelections.__root
        )
      }
  )

  /**
   * Sub-selection for authorImage. It has the same shape as the media list below: __typename, then
   * ImageFragmentSelections.__root for type Image. Because the two are separate lists, either one
   * can be changed without affecting the other field.
   */
  private val __authorImage: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("Image").let { possibleTypes ->
        InlineFragment(
          "Image",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          ImageFragmentSelections.__root
        )
      }
  )

  /**
   * Sub-selection for media: objects of type Image get ImageFragmentSelections.__root; anything
   * else yields only __typename.
   */
  private val __media: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("Image").let { possibleTypes ->
        InlineFragment(
          "Image",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          ImageFragmentSelections.__root
        )
      }
  )

  /**
   * Sub-selection for sponsored, which spreads SponsoredAdFragmentSelections.__root for objects of
   * type SponsoredAd.
   */
  private val __sponsored: List<Selection> = listOf(
      Field(
        "__typename",
        Types.nonNull(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      listOf("SponsoredAd").let { possibleTypes ->
        InlineFragment(
          "SponsoredAd",
          possibleTypes,
          HashUtils.hashPossibleTypes("possibleTypes", possibleTypes),
          SponsoredAdFragmentSelections.__root
        )
      }
  )

  /**
   * Public selection set, read by other code through __root. It is declared after the private
   * sub-lists because Kotlin runs object property initializers in declaration order. If it were
   * moved above them, it would read them before they were assigned. Scalar fields pass empty lists
   * for both the hash and the sub-selections. __typename is wrapped in Types.nonNull, while the
   * object fields and promoDescription are wrapped in Types.nullable. Most scalars are strings,
   * with publishedTime as a long, liveEvent as a boolean and day as an int.
   */
  val __root: List<Selection> = listOf(
      Field(
        "id",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "descriptionV2",
        Types.nullable(BasicRteType.type),
        emptyList(),
        HashUtils.hashSelections("selections", __descriptionV2),
        __descriptionV2
      ),
      Field(
        "graphqlPath",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "graphqlQueryType",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "type",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "typeId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "url",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "moduleTitle",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "titleIcon",
        Types.nullable(PagePromoModuleViewTitleIconFields.pagePromoModuleViewTitleIconField),
        emptyList(),
        HashUtils.hashSelections("selections", __titleIcon),
        __titleIcon
      ),
      Field(
        "anchorId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "appPromoModuleStyle",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "authorUrl",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "category",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "categoryUrl",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "ctaButtonText",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "ctaUrl",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "eyebrow",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "publishedTime",
        ScalarTypes.longType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "gtmModuleTopic",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "gtmModuleStyle",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "gtmModuleName",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "gtmModuleHeadline",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "authorName",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "promoDescription",
        Types.nullable(ScalarTypes.stringType),
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "promoDescriptionObject",
        Types.nullable(PromoDescriptionObjectType.promoDescriptionObjectDescriptor),
        emptyList(),
        HashUtils.hashSelections("selections", __promoDescriptionObject),
        __promoDescriptionObject
      ),
      Field(
        "primaryMediaType",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "authorImage",
        Types.nullable(ImageType.imageDescriptor),
        emptyList(),
        HashUtils.hashSelections("selections", __authorImage),
        __authorImage
      ),
      Field(
        "eyebrow",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "itemId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "itemLookupName",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "itemMediaApiContentId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "itemMediaApiItemId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "itemWiresId",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "target",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "title",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "media",
        Types.nullable(ImageType.imageDescriptor),
        emptyList(),
        HashUtils.hashSelections("selections", __media),
        __media
      ),
      Field(
        "sponsored",
        Types.nullable(SponsoredAdType.sponsoredAdDescriptor),
        emptyList(),
        HashUtils.hashSelections("selections", __sponsored),
        __sponsored
      ),
      Field(
        "liveEvent",
        ScalarTypes.booleanType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "day",
        ScalarTypes.intType,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      Field(
        "month",
        ScalarTypes.stringType,
        emptyList(),
        emptyList(),
        emptyList()
      )
  )
}
