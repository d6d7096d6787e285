/*
 * Parcelable pair of a nullable title and a nullable URL.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NotARealNewsModel(
        val title: String?,
        val url: String?
) : Parcelable
