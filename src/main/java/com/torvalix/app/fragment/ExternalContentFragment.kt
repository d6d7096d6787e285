/*
 * Holds an external content fragment: its type name and two optional strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class ExternalContentFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val embed: String?
) : u
