/*
 * Holds the four nullable strings read for one author social link item.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

public data class AuthorSocialLinkFragment(
  public val body: String?,
  public val href: String?,
  public val itemType: String?,
  public val socialService: String?,
) : u
