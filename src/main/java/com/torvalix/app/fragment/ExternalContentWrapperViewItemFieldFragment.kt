/*
 * Holds one view item's __typename and four sub-fragments, each filled by the adapter only when
 * __typename matches its type.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class ExternalContentWrapperViewItemFieldFragment(
  val __typename: String,
  val externalContentFragment: ExternalContentFragment?,
  val facebookUrlFragment: FacebookUrlFragment?,
  val instagramUrlFragment: InstagramUrlFragment?,
  val tweetUrlFragment: TweetUrlFragment?
) : Fragment.Data
