/*
 * Sealed root of the article model types that this package defines.
 */
package com.torvalix.app.ui.article.data.model

sealed class BaseArticleModel
