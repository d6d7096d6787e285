package net.sydalor.android.gallery

import androidx.navigation.NavArgs
import com.torvalix.app.core.common.model.article.ArticleGallery

/** The gallery screen's navigation arguments: the gallery, and the slide to open at (0: the first). */
data class GalleryFragmentArgs(val data: ArticleGallery, val startPosition: Int = 0) : NavArgs
