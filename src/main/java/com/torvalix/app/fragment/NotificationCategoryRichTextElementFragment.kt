/*
 * Holds a typed element with an optional, null-tolerant list of categories, each entry carrying
 * its own __typename.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NotificationCategoryRichTextElementFragment(
  val __typename: String,
  val notificationCategory: List<NotificationCategory?>?,
) : u {
  data class NotificationCategory(
    val __typename: String,
    val notificationCategory: com.torvalix.app.fragment.NotificationCategory,
  )
}
