/*
 * Holds the twelve optional properties of a navigation link as Apollo fragment data, each left
 * null when the response omits it.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NavigationLinkFragment(
    val contentId: String?,
    val count: Double?,
    val description: String?,
    val graphqlPath: String?,
    val graphqlQueryType: String?,
    val href: String?,
    val iconUrl: String?,
    val isActive: Boolean?,
    val itemType: String?,
    val status: String?,
    val target: String?,
    val text: String?
) : u
