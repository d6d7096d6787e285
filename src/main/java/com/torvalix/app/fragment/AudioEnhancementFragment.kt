/*
 * Holds one audio enhancement result: optional texts and a nullable list of possibly-null players,
 * each wrapping an HTML5 player fragment.
 */
package com.torvalix.app.fragment

data class AudioEnhancementFragment(
  val __typename: String,
  val anchorId: String?,
  val description: String?,
  val title: String?,
  val audioPlayer: List<AudioPlayer?>?
) : com.apollographql.apollo.api.Fragment.Data {
  data class AudioPlayer(
    val __typename: String,
    val html5AudioPlayerFragment: Html5AudioPlayerFragment
  )
}
