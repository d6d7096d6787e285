/*
 * Holds an optional list of social bar items, each pairing a type name with a SocialLinkFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

public data class SocialBarFragment(
  public val items: List<Item?>?,
) : u {
  public data class Item(
    public val __typename: String,
    public val socialLinkFragment: SocialLinkFragment,
  )
}
