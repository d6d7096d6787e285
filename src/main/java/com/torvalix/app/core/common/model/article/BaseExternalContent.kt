/*
 * Sealed Parcelable base. Each subclass supplies an embed string, and it may override it because
 * the property is open.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class BaseExternalContent(
    open val embed: String,
) : Parcelable
