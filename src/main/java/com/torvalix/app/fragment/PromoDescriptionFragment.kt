package com.torvalix.app.fragment

import net.sydalor.android.api.FragmentData

/**
 * Both fields are nullable, so an empty object yields a fragment with event and year both null.
 */
data class PromoDescriptionFragment(
  val event: String?,
  val year: String?
) :FragmentData
