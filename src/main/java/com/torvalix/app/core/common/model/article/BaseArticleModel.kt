/*
 * Sealed root for article models: every subtype is Parcelable and must be declared in this package
 * and module.
 */
package com.torvalix.app.core.common.model.article

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class BaseArticleModel : Parcelable
