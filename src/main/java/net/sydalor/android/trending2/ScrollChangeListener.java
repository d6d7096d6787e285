/*
 * On every scroll of the observed view tree, the listener walks the fragment's view model items in
 * order and sends one impression the first time each item's view reports a visible rectangle. The
 * set recirculatedIds lives on the view model, so an id already recorded is skipped on later
 * scrolls and by any other listener that shares the same model.
 */
package net.sydalor.android.trending2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.UUID;

import net.sydalor.android.viafour.Pair2;

/**
 * Tracks which trending items are visible on scroll and records them as recirculated.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final TrendingVerticalFragment fragment;

    public ScrollChangeListener(TrendingVerticalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        Rect scrollBounds = new Rect();
        fragment.scrollView.getHitRect(scrollBounds);

        // The item count is read again on each iteration, and model.items.size() is sent as the
        // total, so both reflect the list as it is at the moment of the scroll.
        for (int index = 0; index < fragment.viewModel.items.size(); index++) {
            Pair2 item = (Pair2) fragment.viewModel.items.get(index);
            View itemView = item.itemView;
            UUID containerId = item.itemId;

            // Items whose view has not been bound yet, with itemView still null, count as not
            // visible and are tried again on later scrolls.
            boolean visible = itemView != null && itemView.getLocalVisibleRect(scrollBounds);
            if (visible) {
                TrendingViewModel model = fragment.viewModel;
                if (!model.recirculatedIds.contains(containerId)) {
                    model.recirculatedIds.add(containerId);
                    // Example: with five items, the first time the third one becomes visible it is
                    // reported with index 2 in both position arguments and a total of 5.
                    model.repository.trackImpression(
                            model.articleKey,
                            model.sessionId,
                            null,
                            "vf-content-recirculation",
                            "vf-content-recirculation",
                            null,
                            index,
                            index,
                            null,
                            null,
                            model.items.size(),
                            0);
                }
            }
        }
    }
}
