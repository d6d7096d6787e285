/*
 * Holds one notification category row; only disableDefaultOptIn cannot be null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NotificationCategoriesFragment(
  val description: String?,
  val reference: String?,
  val title: String?,
  val disableDefaultOptIn: Boolean,
) : u
