/*
 * Holds a type name and an optional list of optional HTML strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class RichTextHeadingEnhancementFragment(
  val __typename: String,
  val htmlText: List<String?>?
) :FragmentData
