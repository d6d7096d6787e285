/*
 * Holds one live-blog post as immutable values, with each list entry pairing a __typename with a
 * nested fragment that carries its fields. Every top-level field is nullable, so readers must
 * handle absent values.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class LiveBlogPostsFragment(
  val postId: String?,
  val headline: String?,
  val postedDateTimestamp: Long?,
  val body: List<Body>?,
  val tabs: List<Tab>?,
  val authors: List<Author>?,
  val authorsBylineOverride: List<String>?,
  val embedAd: List<EmbedAd>?
) : u {
  data class Body(
    val __typename: String,
    val liveBlogPostViewBodyFieldFragment: LiveBlogPostViewBodyFieldFragment
  )

  data class Tab(
    val __typename: String,
    val liveBlogTabFragment: LiveBlogTabFragment
  )

  data class Author(
    val __typename: String,
    val authorFragment: AuthorFragment
  )

  /**
   * Each of the three ad fragments is nullable, and nothing here ties which ones are set to
   * __typename, so callers must check each.
   */
  data class EmbedAd(
    val __typename: String,
    val sovrnAdFragment: SovrnAdFragment?,
    val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
    val nativoAdFragment: NativoAdFragment?
  )
}
