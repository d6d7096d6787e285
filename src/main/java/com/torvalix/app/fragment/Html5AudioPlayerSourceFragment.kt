/*
 * Carries an audio source's __typename and its nullable src and type strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class Html5AudioPlayerSourceFragment(
  val __typename: String,
  val src: String?,
  val type: String?
) : Fragment.Data
