/*
 * Lists four string-typed entries, "body", "href", "itemType" and "socialService", with no
 * "__typename" and no nested lists; AuthorFragmentSelections reaches it through its "SocialLink"
 * branch.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.schema.ScalarTypes

public object AuthorSocialLinkFragmentSelections {
  public val __root: List<e> = listOf(
    k("body", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("href", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("itemType", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("socialService", ScalarTypes.StringType, emptyList(), emptyList(), emptyList())
  )
}
