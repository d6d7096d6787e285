/*
 * Holds a tweet fragment's required type name and three optional strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class TweetUrlFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val embed: String?,
  val postId: String?,
) : u
