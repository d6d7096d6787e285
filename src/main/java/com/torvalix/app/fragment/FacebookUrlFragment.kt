package com.torvalix.app.fragment

import net.sydalor.android.ru.Fragment

/**
 * Only "__typename" is required, and the three URL and embed strings may be null.
 */
data class FacebookUrlFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val embed: String?,
  val postUrl: String?
) : Fragment
