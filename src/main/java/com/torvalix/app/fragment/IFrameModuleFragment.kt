/*
 * Holds one iframe module's settings as fragment data: only __typename is required, every other
 * field may be null, and width, height and aspect ratio are kept as strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class IFrameModuleFragment(
  val __typename: String,
  val anchorId: String?,
  val aspectRatio: String?,
  val embedCaption: String?,
  val height: String?,
  val iframeScalable: Boolean?,
  val gtmModuleTopic: String?,
  val gtmModuleStyle: String?,
  val gtmModuleName: String?,
  val gtmModuleHeadline: String?,
  val name: String?,
  val sandbox: String?,
  val style: String?,
  val url: String?,
  val width: String?
) : u
