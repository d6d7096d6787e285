/*
 * Holds the optional html string of a GraphQL fragment.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data

data class HtmlStringFragment(
  val html: String?,
) : Data
