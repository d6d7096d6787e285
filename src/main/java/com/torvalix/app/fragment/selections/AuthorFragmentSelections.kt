/*
 * Describes an author with string entries and two nested entries: "image" branches to
 * ImageFragmentSelections.__root, while "authorSocialLinks" goes two levels deep, through its
 * "items" entry to __items, which reaches AuthorSocialLinkFragmentSelections.__root under
 * "SocialLink".
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.SocialBarType
import net.sydalor.android.schema.SocialLinkType

public object AuthorFragmentSelections {
  private val __image: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("Image", listOf("Image"), emptyList(), ImageFragmentSelections.__root)
  )

  /**
   * Must precede __authorSocialLinks, which embeds it, and all three private lists must precede
   * __root, since object properties initialize in textual order.
   */
  private val __items: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    l("SocialLink", listOf("SocialLink"), emptyList(), AuthorSocialLinkFragmentSelections.__root)
  )

  /**
   * Unlike the other nested lists here it has no "__typename" entry; it holds only the "items"
   * entry.
   */
  private val __authorSocialLinks: List<e> = listOf(
    k("items", m.a(SocialLinkType.type), emptyList(), emptyList(), __items)
  )

  public val __root: List<e> = listOf(
    k("biography", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("image", m.a(ImageType.imageDescriptor), emptyList(), emptyList(), __image),
    k("name", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("url", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("graphqlPath", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("graphqlQueryType", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("authorSocialLinks", m.a(SocialBarType.type), emptyList(), emptyList(), __authorSocialLinks)
  )
}
