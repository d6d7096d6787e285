package com.torvalix.app.fragment

import net.sydalor.android.ru.u

/**
 * Holds `__typename` and the optional link fragment, which is null when the type check did not
 * pass.
 */
data class SubNavigationItemViewItemsFieldFragment(
  public val __typename: String,
  public val navigationLinkFragment: NavigationLinkFragment?,
) : u
