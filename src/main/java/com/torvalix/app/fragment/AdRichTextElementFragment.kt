/*
 * GraphQL fragment data: a typename and an optional list of optional ads, each ad holding
 * whichever of two ad fragments its type matched.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class AdRichTextElementFragment(
    val __typename: String,
    val ad: List<Ad?>?,
) : Fragment.Data {

    data class Ad(
        val __typename: String,
        val nativoAdFragment: NativoAdFragment?,
        val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
    )
}
