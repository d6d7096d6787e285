/*
 * Article body block that holds the VideoPlaylistEnhancementFragment itself instead of copying its
 * fields out.
 */
package com.torvalix.app.ui.article.data.model

import com.torvalix.app.fragment.VideoPlaylistEnhancementFragment

class ArticleVideoPlaylist(

    val data: VideoPlaylistEnhancementFragment
) : BaseArticleModel()
