/*
 * Holds a notification category's reference, title and description, each possibly null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NotificationCategory(
  val reference: String?,
  val title: String?,
  val description: String?,
) : u
