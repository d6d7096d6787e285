/*
 * Holds an attachment record of nine optional string fields plus a required __typename.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class AttachmentEnhancementFragment(
  val __typename: String,
  val description: String?,
  val fileName: String?,
  val fileSize: String?,
  val fileTypeDisplayName: String?,
  val iconType: String?,
  val mimeType: String?,
  val target: String?,
  val title: String?,
  val url: String?
) : u
