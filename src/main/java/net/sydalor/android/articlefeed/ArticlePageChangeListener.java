/*
 * Turns a ViewPager2 page selection into fragment state: it records the position, resets share
 * state through ArticleSwipeAction mode 1, moves the restored flag from the previous page's
 * fragment to the new one and fires that fragment's tracking calls. It then preloads the selected
 * page and its immediate neighbours.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;

import java.util.ArrayList;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.pager.ArticlePagerAdapter;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class ArticlePageChangeListener extends OnPageChangeCallback {
	public final ArticleSwipeContainerFragment fragment;
	public final int initialPosition;

	public ArticlePageChangeListener( ArticleSwipeContainerFragment fragment, int initialPosition ) {
		this.fragment = fragment;
		this.initialPosition = initialPosition;
	}

	@Override
	public final void onPageSelected( int i ) {
		final ArticleSwipeContainerFragment fragment = this.fragment;
		final ArrayList articleList = fragment.articleList;
		// Until the first selection is handled, only the initial position is accepted.
		if ( ! fragment.isPageTracked && i != initialPosition ) {
			return;
		}

		// Out-of-range positions return before isPageTracked is set, so an invalid initial
		// selection keeps the gate closed.
		if ( i < 0 || i >= articleList.size() ) {
			return;
		}

		fragment.isPageTracked = true;
		final LogTree loggerSwipe = LogTree.logger;
		Object[] args = new Object[ 0 ];
		loggerSwipe.getClass();
		LogTree.log( args );
		fragment.swipePosition = i;
		new ArticleSwipeAction( fragment, 1 ).invoke();
		ArticlePagerAdapter pagerAdapter = fragment.pagerAdapter;
		ArticleFragment frag;
		if ( pagerAdapter != null ) {
			// currentPage still holds the previous position at this point, so the old page's
			// fragment loses isRestored before currentPage is overwritten.
			frag = pagerAdapter.getFragment( fragment.currentPage );
			if ( frag != null ) {
				frag.isRestored = false;
			}
		}

		fragment.currentPage = i;
		pagerAdapter = fragment.pagerAdapter;
		if ( pagerAdapter != null ) {
			frag = pagerAdapter.getFragment( i );
			if ( frag != null ) {
				frag.isRestored = true;
				frag.trackArticleView();
				frag.trackArticleMetadata();
			}
		}

		fragment.preloadPage( i );
		// Neighbours are clamped to the list. Example: with 5 articles and i = 4, pages 4 and 3
		// are preloaded; with i = 0, pages 0 and 1.
		if ( i > 0 ) {
			fragment.preloadPage( i - 1 );
		}

		if ( i < articleList.size() - 1 ) {
			fragment.preloadPage( i + 1 );
		}
	}
}
