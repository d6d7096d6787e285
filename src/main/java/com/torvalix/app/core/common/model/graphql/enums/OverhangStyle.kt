/*
 * Overhang styles with lowercase string values. Unlike the sibling enums, this one is not
 * Parcelable.
 */
package com.torvalix.app.core.common.model.graphql.enums

import androidx.annotation.Keep

@Keep
enum class OverhangStyle(val value: String) {
    DISABLED("disabled"),
    STANDARD("standard"),
    EXTENDED("extended")
}
