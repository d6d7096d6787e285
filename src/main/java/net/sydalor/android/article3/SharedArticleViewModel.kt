package net.sydalor.android.article3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvalix.app.core.common.model.article.ArticleDataContainer

/**
 * The host activity's article state, shared by the swipe container and the article pages it
 * shows: the page on screen publishes its loaded article here, and the container's toolbar
 * (share, bookmark, comments) reads it.
 */
class SharedArticleViewModel : ViewModel() {
    /** The article of the page on screen; null while none is loaded or after the page goes. */
    @JvmField
    val articleLiveData = MutableLiveData<ArticleDataContainer?>()

    /** An article waiting for the container to act on it (a pending bookmark); cleared once used. */
    @JvmField
    val pendingArticle = MutableLiveData<ArticleDataContainer?>()
}
