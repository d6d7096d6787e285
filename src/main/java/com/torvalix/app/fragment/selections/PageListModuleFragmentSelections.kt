/*
 * Lists the fields the PageListModule fragment selects: a top-level __root of scalar flags and
 * strings, plus nested lists for titleIcon, trending, items, both injected-ad slots and
 * moduleMediaLeadV2. Each nested list starts with __typename and then has one entry per type
 * condition that points at another selections object's __root. The full tree is built by following
 * those references. Kotlin initializes this object's properties top to bottom on first access, so
 * every private list must stay declared above __root, which reads them.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.b
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.n1
import net.sydalor.android.schema.o1
import net.sydalor.android.schema.p1
import net.sydalor.android.schema.q1
import net.sydalor.android.ru.j
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

// Selection set of the PageListModule fragment; each fragment entry carries its type condition and possible types.
object PageListModuleFragmentSelections {
  /**
   * Nested selection for titleIcon: it always selects __typename, and it adds the Icon fragment's
   * fields when the value is an Icon.
   */
  private val __titleIcon: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("Icon").let {
      // The same one-element list is both the condition list and, through f0.e, the possibleTypes
      // value, so the name "Icon" and its only possible type must be edited together.
      l("Icon", it, f0.e("possibleTypes", it), TitleIconFragmentSelections.__root)
    }
  )

  /**
   * trending holds another PageListModule, and its fields come from
   * PageTrendingListModuleFragmentSelections. This object's __root is still unassigned while this
   * list is built.
   */
  private val __trending: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("PageListModule").let {
      l("PageListModule", it, f0.e("possibleTypes", it), PageTrendingListModuleFragmentSelections.__root)
    }
  )

  /**
   * Possible types here list eight item types, but PageListViewItemsFieldFragmentSelections only
   * has fragment entries for five of them; items typed FreeStarAd, SovrnAd or TorvaLixLetter get
   * just __typename plus the shared fields of that fragment.
   */
  private val __items: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("HtmlModule", "PagePromoModule", "FreeStarAd", "SovrnAd", "PagePromo", "NativoAd", "TorvaLixLetter",
        "GoogleDfPAdModule").let {
      // Here the condition name PageListViewItemsField is not among the eight listed possible
      // types. Every other entry in this file names a condition equal to its single possible type.
      l("PageListViewItemsField", it, f0.e("possibleTypes", it), PageListViewItemsFieldFragmentSelections.__root)
    }
  )

  /**
   * listInjectedAd selects __typename, then GoogleDfPAdModule or NativoAd fields depending on the
   * concrete type. A value of any other type yields only __typename.
   */
  private val __listInjectedAd: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("GoogleDfPAdModule").let {
      l("GoogleDfPAdModule", it, f0.e("possibleTypes", it), GoogleDfPAdModuleFragmentSelections.__root)
    },
    listOf("NativoAd").let {
      l("NativoAd", it, f0.e("possibleTypes", it), NativoAdFragmentSelections.__root)
    }
  )

  /**
   * This list has the same entries as __listInjectedAd but is a separate list, so
   * listInjectedAdAlt can change without touching the primary slot.
   */
  private val __listInjectedAdAlt: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("GoogleDfPAdModule").let {
      l("GoogleDfPAdModule", it, f0.e("possibleTypes", it), GoogleDfPAdModuleFragmentSelections.__root)
    },
    listOf("NativoAd").let {
      l("NativoAd", it, f0.e("possibleTypes", it), NativoAdFragmentSelections.__root)
    }
  )

  /**
   * For example, a VideoLead value gets __typename plus VideoLeadFragmentSelections.__root. A lead
   * type not listed here gets only __typename.
   */
  private val __moduleMediaLeadV2: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("Carousel").let {
      l("Carousel", it, f0.e("possibleTypes", it), CarouselFragmentSelections.__root)
    },
    listOf("HtmlEmbedLead").let {
      l("HtmlEmbedLead", it, f0.e("possibleTypes", it), HtmlEmbedLeadFragmentSelections.__root)
    },
    listOf("VideoLead").let {
      l("VideoLead", it, f0.e("possibleTypes", it), VideoLeadFragmentSelections.__root)
    }
  )

  /**
   * Scalars take empty trailing lists, and object fields pass their nested list last. Most
   * booleans and __typename are wrapped in m.b, while isParselyEnabled, lightTheme and the other
   * strings are bare. The injected-ad schedule fields (RepeatsEvery, StartsAt, StopRepeatAt) use
   * the string type. titleIcon and trending pass f0.g("selections", ...) fourth, where items,
   * listInjectedAd, listInjectedAdAlt and moduleMediaLeadV2 pass listOf(j()).
   */
  val __root: List<e> = listOf(
    k("hideAuthors", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("hideImages", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    k("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("titleIcon", m.a(p1.a), emptyList(), f0.g("selections", __titleIcon), __titleIcon),
    k("trending", q1.a, emptyList(), f0.g("selections", __trending), __trending),
    k("description", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("showListNumbers", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("hideDate", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("hideReadingTime", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("displayImagesForHeadlines", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("hideTopImage", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("mobileListModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("anchorId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleTopic", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleStyle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleName", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gtmModuleHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("ctaGraphqlPath", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("breakingNewsEyebrowEnabled", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("ctaGraphqlQueryType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("ctaTarget", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("ctaUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("ctaType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("ctaButtonText", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("listType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("hideStylePrompt", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("subListTitle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("parselyUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("isParselyEnabled", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
    k("parselyHubPeekTitle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("hideDescription", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("hideSubTitle", m.b(ScalarTypes.booleanType), emptyList(), emptyList(), emptyList()),
    k("items", m.a(n1.a), emptyList(), listOf(j()), __items),
    k("lightTheme", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
    k("listInjectedAd", b.a, emptyList(), listOf(j()), __listInjectedAd),
    k("listInjectedAdRepeatsEvery", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("listInjectedAdStartsAt", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("listInjectedAdStopRepeatAt", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("listInjectedAdAlt", b.a, emptyList(), listOf(j()), __listInjectedAdAlt),
    k("listInjectedAdAltRepeatsEvery", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("listInjectedAdAltStartsAt", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("listInjectedAdAltStopRepeatAt", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("moduleMediaLeadV2", o1.a, emptyList(), listOf(j()), __moduleMediaLeadV2)
  )
}
