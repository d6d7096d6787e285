/*
 * An article block that bundles several HTML embed modules in order.
 */
package com.torvalix.app.ui.article.data.model

class ArticleHtmlModuleEnhancementList(val list: List<ArticleHtmlModule>) : BaseArticleModel()
