/*
 * Holds one navigation entry read from a GraphQL response: nullable link, label and flag fields,
 * plus optional lists of nested story and sub-item fragments in which each entry keeps its
 * __typename.
 */
package com.torvalix.app.fragment

data class TopNavigationItemFragment(
  val contentId: String?,
  val graphqlPath: String?,
  val graphqlQueryType: String?,
  val href: String?,
  val iconUrl: String?,
  val isCurrent: Boolean?,
  val itemType: String?,
  val target: String?,
  val text: String?,
  val topStories: List<TopStory>?,
  val items: List<Item>?
) : com.apollographql.apollo.api.Fragment.Data {
  data class TopStory(
    val __typename: String,
    val topStoriesFragment: com.torvalix.app.fragment.TopStoriesFragment
  )

  data class Item(
    val __typename: String,
    val subNavigationItemViewItemsFieldFragment: com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragment
  )
}
