/*
 * Holds an author record whose top-level fields are all nullable. Each image and social-link item
 * pairs a required __typename with a required nested fragment.
 */
package com.torvalix.app.fragment

data class AuthorFragment(
  val biography: String?,
  val image: List<Image>?,
  val name: String?,
  val url: String?,
  val graphqlPath: String?,
  val graphqlQueryType: String?,
  val authorSocialLinks: List<AuthorSocialLink>?
) : com.apollographql.apollo.api.Fragment.Data {
  data class AuthorSocialLink(
    val items: List<Item>?
  )

  data class Image(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class Item(
    val __typename: String,
    val authorSocialLinkFragment: AuthorSocialLinkFragment
  )
}
