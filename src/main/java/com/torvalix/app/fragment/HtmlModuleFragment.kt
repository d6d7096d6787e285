/*
 * Holds the HTML module fields decoded by HtmlModuleFragmentImpl_ResponseAdapter; only __typename
 * is required, and every other field is null when the response omits it or sends null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data

data class HtmlModuleFragment(
  val __typename: String,
  val ampFallbackUrl: String?,
  val anchorId: String?,
  val embedCaption: String?,
  val gtmModuleTopic: String?,
  val gtmModuleStyle: String?,
  val gtmModuleName: String?,
  val gtmModuleHeadline: String?,
  val rawHtml: String?,
  val htmlQueryType: String?,
  val htmlQueryPath: String?,
  val linkBehavior: String?,
  val ctaLinkText: String?,
) : Data
