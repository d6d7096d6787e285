/*
 * Describes a social bar as a single items field. Its nested list starts with __typename and then
 * ties the SocialLink type to SocialLinkFragmentSelections.__root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.j2
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Compiled GraphQL selections for the social bar fragment.
 */
public object SocialBarFragmentSelections {
  /**
   * Declared above __root because __root reads it during its own initialization, and it is passed
   * both through f0.g and as the last argument.
   */
  private val __items: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
    listOf("SocialLink").let {
      l("SocialLink", it, f0.e("possibleTypes", it), SocialLinkFragmentSelections.__root)
    },
  )

  public val __root: List<e> = listOf(
    k("items", m.a(j2.a), emptyList(), f0.g("selections", __items), __items),
  )
}
