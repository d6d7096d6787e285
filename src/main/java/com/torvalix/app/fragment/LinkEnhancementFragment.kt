/*
 * Holds a parsed link fragment, where only __typename is required and every other field may be
 * null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class LinkEnhancementFragment(
  val __typename: String,
  val contentId: String?,
  val href: String?,
  val target: String?,
  val body: List<String>?,
  val graphqlPath: String?,
  val graphqlQueryType: String?,
) : u
