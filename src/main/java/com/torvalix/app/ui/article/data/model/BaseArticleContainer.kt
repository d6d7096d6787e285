/*
 * Sealed base type for article container entries, itself an article model.
 */
package com.torvalix.app.ui.article.data.model

sealed class BaseArticleContainer : BaseArticleModel()
