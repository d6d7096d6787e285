/*
 * Models a named alert group whose optional category list pairs each __typename with
 * NotificationCategoriesFragment data.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NewsAlertGroupFragment(
    val groupName: String?,
    val notificationCategories: List<NotificationCategory>?
) : u {
    data class NotificationCategory(
        val __typename: String,
        val notificationCategoriesFragment: NotificationCategoriesFragment
    )
}
