/*
 * Holds a poll drop-down entry's display text, identifiers, organization, parameter pair and
 * release date, all optional strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class PollModuleDropDownFragment(
    val displayText: String?,
    val id: String?,
    val organizationName: String?,
    val parameter: String?,
    val parameterValue: String?,
    val pollReleaseDate: String?,
    val typeId: String?,
) : u
