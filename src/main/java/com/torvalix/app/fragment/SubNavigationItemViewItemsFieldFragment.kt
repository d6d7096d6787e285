/*
 * Holds a navigation item's __typename and its NavigationLink fragment, which is null when the
 * type does not match.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class SubNavigationItemViewItemsFieldFragment(
  public val __typename: String,
  public val navigationLinkFragment: NavigationLinkFragment?,
) : u
