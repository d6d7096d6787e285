/*
 * Holds one figure's fields as an immutable value implementing Apollo's Fragment.Data, with both
 * image URLs stored as lists of key/value entries.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

/**
 * Every field except __typename is nullable.
 */
data class FigureFragment(
    val __typename: String,
    val alt: String?,
    val anchorId: String?,
    val id: String?,
    val typeId: String?,
    val caption: List<String>?,
    val credit: List<String>?,
    val captureTime: String?,
    val city: String?,
    val provinceState: String?,
    val country: String?,
    val imageUrl: ImageUrl?,
    val rawImageUrl: RawImageUrl?
) : u {
    data class Entry(
        val key: String,
        val value: String
    )

    /**
     * Entry1 has Entry's shape but is a separate type, so the two are not interchangeable.
     */
    data class Entry1(
        val key: String,
        val value: String
    )

    /**
     * The entries list keeps its order and may repeat keys, since nothing here turns it into a
     * map.
     */
    data class ImageUrl(
        val entries: List<Entry>
    )

    data class RawImageUrl(
        val entries: List<Entry1>
    )
}
