/*
 * Pairs a required __typename with an optional nested TopNavigationItemFragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NavigationItemViewItemsFieldFragment(
  val __typename: String,
  val topNavigationItemFragment: TopNavigationItemFragment?,
) : u
