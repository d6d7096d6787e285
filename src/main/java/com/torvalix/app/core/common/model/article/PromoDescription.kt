/*
 * Pair of non-null year and event strings, parcelled by generated Parcelize code.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PromoDescription(
    val year: String,
    val event: String,
) : Parcelable
