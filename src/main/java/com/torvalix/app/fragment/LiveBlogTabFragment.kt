/*
 * Holds a live-blog tab's optional id, display name, headline and possibly null author entries.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class LiveBlogTabFragment(
  val id: String?,
  val displayName: String?,
  val headline: String?,
  val authors: List<Author?>?,
) : u {

  data class Author(
    val __typename: String,
    val authorFragment: AuthorFragment,
  )
}
