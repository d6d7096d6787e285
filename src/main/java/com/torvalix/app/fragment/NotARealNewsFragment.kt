/*
 * Holds an optional title and url as Apollo fragment data.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class NotARealNewsFragment(
        val title: String?,
        val url: String?) : u {
}
