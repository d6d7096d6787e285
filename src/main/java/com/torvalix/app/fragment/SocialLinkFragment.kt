/*
 * Holds the four optional string fields of a social link read from JSON.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

public data class SocialLinkFragment(
  public val body: String?,
  public val href: String?,
  public val itemType: String?,
  public val socialService: String?,
) : u
