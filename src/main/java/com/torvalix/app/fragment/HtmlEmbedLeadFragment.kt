/*
 * Holds five nullable strings for an HTML embed lead, all optional when read.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class HtmlEmbedLeadFragment(
  val rawHtml: String?,
  val htmlQueryType: String?,
  val htmlQueryPath: String?,
  val linkBehavior: String?,
  val ctaLinkText: String?
) : Fragment.Data
