/*
 * Holds a FacebookUrl object's type name and three optional URL or embed strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class FacebookUrlFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val embed: String?,
  val postUrl: String?
) : Fragment.Data
