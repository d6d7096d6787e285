/*
 * Ad size data with label, height and width, each a nullable string.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class AdSizeFragment(
    val label: String?,
    val height: String?,
    val width: String?,
) : Fragment.Data
