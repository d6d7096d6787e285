/*
 * Holds ad display settings read from a GraphQL response; every field is nullable.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class SovrnAdFragment(
    val classAttribute: String?,
    val enableSticky: Boolean?,
    val gamTargetingKey: String?,
    val gamTargetingValue: String?
) : u
