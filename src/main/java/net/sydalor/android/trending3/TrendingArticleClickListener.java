/*
 * Reports a press on a trending row to the host view model's action listener as a
 * trendingArticlePressed action. Host and article are read from the holder at click time, so they
 * reflect the last bind. Nothing is reported when there is no action listener, and a parse failure
 * is caught and printed rather than reported.
 */
package net.sydalor.android.trending3;

import android.view.View;

import com.dorvolia.src.model.local.VFActionType;

import java.net.URL;

import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.trending.TrendingResponse;
import net.sydalor.android.trending2.TrendingVerticalFragment;
import net.sydalor.android.trending2.TrendingViewModel;

public final class TrendingArticleClickListener implements View.OnClickListener {
    public final TrendingViewHolder holder;

    public TrendingArticleClickListener(TrendingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TrendingViewHolder viewHolder = this.holder;
        TrendingVerticalFragment host = viewHolder.host;
        TrendingResponse.TrendingResult article = viewHolder.article;
        TrendingViewModel viewModel = host.viewModel;
        if (viewModel.actionListener != null) {
            try {
                // The article URL, and the image URL when present, must parse before the press is reported
                URL articleUrl = new URL(article.originUrl);
                if (article.originImageUrl != null) {
                    // The result is discarded; this call only checks that the image URL parses.
                    new URL(article.originImageUrl);
                }
                // The action carries the article's page, for the host to open it.
                ActionData actionData = new ActionData();
                actionData.articleUrl = articleUrl;
                viewModel.actionListener.handleCommentAction(VFActionType.trendingArticlePressed, actionData);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
