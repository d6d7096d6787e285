/*
 * Holds two optional strings, event and year, read from a fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class PromoDescriptionFragment(
  val event: String?,
  val year: String?
) :FragmentData
