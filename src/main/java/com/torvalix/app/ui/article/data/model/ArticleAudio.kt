/*
 * An article audio node with a nullable anchor id, a required title and description, and a list of
 * player sources.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.Html5AudioPlayerSourceFragment

class ArticleAudio(
    val anchorId: String?,
    val description: String,
    val title: String,
    val audioPlayers: List<Html5AudioPlayerSourceFragment>
) : BaseArticleModel()
