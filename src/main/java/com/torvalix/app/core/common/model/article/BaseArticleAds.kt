/*
 * Sealed branch of BaseArticleModel, so Kotlin allows direct subclasses only in this package and
 * module.
 */
package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep

@Keep
sealed class BaseArticleAds : BaseArticleModel()
