/*
 * Parcelable pair of a nullable event and year, both stored as strings.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PromoDescriptionModel(
    val event: String?,
    val year: String?
) : Parcelable
