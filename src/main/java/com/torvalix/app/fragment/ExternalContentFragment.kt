package com.torvalix.app.fragment

import net.sydalor.android.ru.u

/**
 * Only __typename is required; the other two may be absent.
 */
data class ExternalContentFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val embed: String?
) : u
