/*
 * Lists four leaf fields of a social link: body, href, itemType and socialService. Each is typed
 * ScalarTypes.stringType, with all three remaining arguments empty. SocialBarFragmentSelections
 * reaches this list through its SocialLink entry.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k

/**
 * Compiled GraphQL selections for the social link fragment.
 */
public object SocialLinkFragmentSelections {
  public val __root: List<e> = listOf(
    k("body", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("href", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("itemType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("socialService", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
  )
}
