package com.torvalix.app.fragment

import net.sydalor.android.api.FragmentData

/**
 * htmlText may be null, and so may any of its entries.
 */
data class RichTextHeadingEnhancementFragment(
  val __typename: String,
  val htmlText: List<String?>?
) :FragmentData
