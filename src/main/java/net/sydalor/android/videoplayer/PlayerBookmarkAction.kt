/*
 * Toggles a video's bookmark from the player screen. The saved state looked up for the URL decides
 * the new state, the screen's data store receives an Article carrying that state, and the button's
 * icon is redrawn to match it.
 */
package net.sydalor.android.videoplayer

import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.video.player.PlayerDetailsFragment
import mnn.Android.R
import net.sydalor.android.mappers.ArticleMappers
import net.sydalor.android.uiutil.BookmarkSnackbar
import net.sydalor.android.videoselection.VideoSelection

/**
 * The player screen's bookmark button (case 8 of the merged state3.LambdaSwitch1, moved out): value
 * is the screen, value1 the selected video, p1 the video's page URL.
 */
class PlayerBookmarkAction(val value: Any?, val value1: Any?) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
				val fragment = value as PlayerDetailsFragment
				val video = (value1 as VideoSelection).video
				val videoUrl = p1 as String
				// This is read before the store is told, so its negation below is the state being
				// set: an unsaved URL gives bookmarked = true.
				val alreadyBookmarked = ArticleMappers.mapper.isBookmarked(videoUrl)
				val bookmarked = !alreadyBookmarked
				val bookmarkActions = fragment.dataStore
				val title = video.title
				val articleTitle = title ?: "N/A"
				val type = GraphqlQueryType.WEBVIEW
				val thumbnailImage = video.thumbnailImage
				val image = thumbnailImage?.apImage
				bookmarkActions.onArticleSelected(Article(articleTitle, videoUrl, apImage = image, graphqlQueryType = type, bookmarked = bookmarked))
				// The snackbar shows only when a bookmark is added, not when one is removed.
				if (!alreadyBookmarked) {
					val message = fragment.getString(R.string.bookmark_snackbar_text_video)
					BookmarkSnackbar.showBookmarkSnackbar(fragment, message, NavHostFragment.findNavController(fragment))
				}
				// The !! throws if the fragment's view binding has already been cleared.
				val binding = fragment.binding!!
				(
					(binding.d as com.lansano.otpublishers.headless.databinding.b).d as ImageView
				).setImageResource(if (bookmarked) R.drawable.bookmark_full else R.drawable.bookmark_empty)
				return Unit
	}
}
