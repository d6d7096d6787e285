/*
 * An article block that holds a list of iframe module fragments.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.IFrameModuleFragment

class ArticleIFrameList(val list: List<IFrameModuleFragment>) : BaseArticleModel()
