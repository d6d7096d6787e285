/*
 * Sealed base type for article lead entries, itself an article model.
 */
package com.torvalix.app.ui.article.data.model

sealed class BaseLeadType : BaseArticleModel()
