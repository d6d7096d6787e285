/*
 * Holds a top story's text and links, a required live-blog flag, and otherwise nullable fields.
 */
package com.torvalix.app.fragment

data class TopStoriesFragment(
  val title: String?,
  val url: String?,
  val description: String?,
  val imageUrl: String?,
  val isLiveBlog: Boolean
) : com.apollographql.apollo.api.Fragment.Data
