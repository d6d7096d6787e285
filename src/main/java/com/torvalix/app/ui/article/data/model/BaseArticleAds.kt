/*
 * Root type for ad entries in an article; all its subclasses live in this package.
 */
package com.torvalix.app.ui.article.data.model

sealed class BaseArticleAds : BaseArticleModel()
