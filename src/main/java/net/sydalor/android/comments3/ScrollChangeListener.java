/*
 * Listens for scroll changes on the preview's scroll view. On each change it captures the scroll
 * view's hit rectangle, then walks the view model's full cell list followed by its featured cell
 * list, skipping ad entries.
 */
package net.sydalor.android.comments3;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.dorvolia.src.model.local.CommentNode$CommentNodeType;

import net.sydalor.android.viafour.CommentListItem;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
	public final PreviewCommentsFragment fragment;
	public final ScrollView scrollView;

	public ScrollChangeListener(PreviewCommentsFragment fragment, ScrollView scrollView) {
		this.fragment = fragment;
		this.scrollView = scrollView;
	}

	@Override
	public final void onScrollChanged() {

		Rect scrollBounds = new Rect();
		this.scrollView.getHitRect(scrollBounds);

		// Both lists are read from the view model again on every scroll event, so cells added or
		// removed between events are seen on the next one.
		for (int i = 0; i < this.fragment.viewModel.allCells.size(); ++i) {
			if (((CommentListItem) this.fragment.viewModel.allCells.get(i)).type == CommentNode$CommentNodeType.AD) {
				// ad nodes have no handler here and are skipped
				continue;
			}
		}

		// Featured cells are walked the same way as the full list, with ad entries skipped.
		for (int i = 0; i < this.fragment.viewModel.featuredCells.size(); ++i) {
			if (((CommentListItem) this.fragment.viewModel.featuredCells.get(i)).type == CommentNode$CommentNodeType.AD) {
				continue;
			}
		}

	}
}
