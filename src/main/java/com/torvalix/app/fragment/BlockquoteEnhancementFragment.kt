/*
 * Holds a fragment's typename plus optional attribution and quote string lists.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class BlockquoteEnhancementFragment(
  val __typename: String,
  val attribution: List<String>?,
  val quote: List<String>?
) : FragmentData
