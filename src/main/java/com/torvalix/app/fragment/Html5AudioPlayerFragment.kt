/*
 * Fragment data holding a typename and an optional list of Source entries, each pairing a typename
 * with a source fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class Html5AudioPlayerFragment(
  val __typename: String,
  val sources: List<Source>?,
) : Fragment.Data {
  public data class Source(
    val __typename: String,
    val html5AudioPlayerSourceFragment: Html5AudioPlayerSourceFragment,
  )
}
