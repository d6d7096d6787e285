/*
 * Describes the data requested for one live-blog post. It has plain fields such as postId,
 * headline and postedDateTimestamp, plus four fields that carry nested selections for body
 * elements, tabs, authors and an embedded ad. Each nested field is backed by a private list that
 * starts with "__typename" and then branches by type name to another fragment object's __root. The
 * private lists must stay declared above __root because Kotlin runs property initializers in
 * textual order; moved below it, they would still be null when __root reads them.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.a
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.j
import net.sydalor.android.schema.p2
import net.sydalor.android.schema.w0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object LiveBlogPostsFragmentSelections {
  /**
   * Branches once, under a single "LiveBlogPostViewBodyField" label covering all twenty body
   * element types, and hands every one of them to LiveBlogPostViewBodyFieldFragmentSelections,
   * which then branches again per type.
   */
  private val __body: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("RichTextHeading", "HorizontalRule", "Infobox", "ImageTwoUpEnhancement", "PullQuote", "AdRichTextElement", "HtmlString", "PageListEnhancement", "VideoPlaylistEnhancement", "HtmlModuleEnhancement", "LinkEnhancement", "ImageEnhancement", "ExternalContentWrapper", "BlockQuote", "VideoEnhancement", "AudioEnhancement", "CarouselEnhancement", "PagePromoEnhancement", "IframeModuleEnhancement", "AttachmentEnhancement").let {
        l(
            "LiveBlogPostViewBodyField",
            it,
            f0.e("possibleTypes", it),
            LiveBlogPostViewBodyFieldFragmentSelections.__root
        )
      }
  )

  private val __tabs: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("Tab").let {
        l(
            "Tab",
            it,
            f0.e("possibleTypes", it),
            LiveBlogTabFragmentSelections.__root
        )
      }
  )

  private val __authors: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("Author").let {
        l(
            "Author",
            it,
            f0.e("possibleTypes", it),
            AuthorFragmentSelections.__root
        )
      }
  )

  /**
   * Three alternative ad shapes, each tied to its own fragment object; only the "__typename" entry
   * here is not tied to one of the type names SovrnAd, GoogleDfPAdModule or NativoAd.
   */
  private val __embedAd: List<e> = listOf(
      k(
          "__typename",
          m.b(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      listOf("SovrnAd").let {
        l(
            "SovrnAd",
            it,
            f0.e("possibleTypes", it),
            SovrnAdFragmentSelections.__root
        )
      },
      listOf("GoogleDfPAdModule").let {
        l(
            "GoogleDfPAdModule",
            it,
            f0.e("possibleTypes", it),
            GoogleDfPAdModuleFragmentSelections.__root
        )
      },
      listOf("NativoAd").let {
        l(
            "NativoAd",
            it,
            f0.e("possibleTypes", it),
            NativoAdFragmentSelections.__root
        )
      }
  )

  /**
   * Each nested field passes its child list twice, once wrapped under the "selections" key and
   * once directly, and both must name the same private list. Scalar fields pass empty lists in
   * those two places instead.
   */
  val __root: List<e> = listOf(
      k(
          "postId",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "headline",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "postedDateTimestamp",
          ScalarTypes.longType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "body",
          m.a(w0.a),
          emptyList(),
          f0.g("selections", __body),
          __body
      ),
      k(
          "tabs",
          m.a(p2.a),
          emptyList(),
          f0.g("selections", __tabs),
          __tabs
      ),
      k(
          "authors",
          m.a(j.a),
          emptyList(),
          f0.g("selections", __authors),
          __authors
      ),
      k(
          "authorsBylineOverride",
          m.a(ScalarTypes.stringType),
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "embedAd",
          m.a(a.a),
          emptyList(),
          f0.g("selections", __embedAd),
          __embedAd
      )
  )
}
