/*
 * Another sealed branch of BaseArticleModel, open to direct subclasses only within this package
 * and module.
 */
package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep

@Keep
sealed class BaseArticleContainer : BaseArticleModel()
