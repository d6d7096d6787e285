/*
 * Holds a type name plus optional attribution and quote lists of optional strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class PullQuoteEnhancementFragment(
  val __typename: String,
  val attribution: List<String?>?,
  val quote: List<String?>?
) :FragmentData
