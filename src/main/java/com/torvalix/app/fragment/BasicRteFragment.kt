/*
 * Holds the __typename and whichever of the two nested fragments matched that type.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

public data class BasicRteFragment(
  public val __typename: String,
  public val htmlStringFragment: HtmlStringFragment?,
  public val linkEnhancementFragment: LinkEnhancementFragment?,
) : u
