/*
 * Holds a GraphQL fragment's required type name plus three optional string fields.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class InstagramUrlFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val embed: String?,
  val postId: String?,
) : Fragment.Data
