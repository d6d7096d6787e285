/*
 * Builds one list row in one of two modes, chosen by the constructor: the no-argument constructor
 * makes a plain text row whose content is an empty string, and the ArticleAttachment constructor
 * makes a download row. The viewType value, fixed at construction, drives all three overrides.
 * getLayout picks the layout, initializeViewBinding looks up that layout's child views and wraps
 * them in the matching binding class, and bind casts that binding back and fills it from content.
 * The three switches must stay in step, because each one casts to the type the others produce.
 */
package net.sydalor.android.article4;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.article.ArticleAttachment;
import com.torvalix.app.core.common.model.article.base_article.AttachmentEnhancement;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.DownloadBinding;
import net.sydalor.android.viewbinding.ExcerptTextBinding;

public final class AttachmentItem extends BindingAdapter {
    /**
     * 0 selects the download row. Every switch sends any other value to the text row, and the
     * constructors only ever set 0 or 1.
     */
    public final int viewType;
    /**
     * Holds an ArticleAttachment when viewType is 0 and a String otherwise. bind casts it to the
     * matching type without checking.
     */
    public final Object content;

    public AttachmentItem() {
        super();
        this.viewType = 1;
        this.content = "";
    }

    @Override
    public final int getLayout() {
        switch (this.viewType) {
            case 0:
                return R.layout.article_download_item;
            default:
                return R.layout.text_item;
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, int i) {
        switch (this.viewType) {
            case 0:
                DownloadBinding viewBinding2 = (DownloadBinding) viewBinding;
                Intrinsics.checkNotNullParameter(viewBinding2, "viewBinding");
                View downloadButton = viewBinding2.articleDownloadBtn;
                // This logging runs on every bind of a download row, before any view is filled.
                StringUtils.logTagged(LogTree.logger, "FragmentLifecycle", AttachmentItem.class, " is visible");
                LogTree.log();
                AttachmentEnhancement data = ((ArticleAttachment) this.content).getData();
                viewBinding2.articleDownloadTitleTv.setText(data.getTitle());
                viewBinding2.articleDownloadSubtitleTv.setText(data.getDescription());
                String url = data.getUrl();
                // The button is enabled and wired only when a URL exists. With a null URL, bind
                // disables the button and clears its listener.
                if (url != null) {
                    downloadButton.setEnabled(true);
                    // The listener captures this binding, URL and attachment data, so a recycled
                    // row gets a new listener for its current attachment on every bind.
                    downloadButton.setOnClickListener(new AttachmentDownloadListener(viewBinding2, url, data));
                    return;
                }
                downloadButton.setEnabled(false);
                downloadButton.setOnClickListener(null);
                return;
            default:
                ExcerptTextBinding binding = (ExcerptTextBinding) viewBinding;
                Intrinsics.checkNotNullParameter(binding, "viewBinding");
                // Rows built with the no-argument constructor hold the empty string here, so they
                // show empty text.
                binding.excerptText.setText((String) this.content);
                return;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // i records the ID of each lookup in turn, so the exception below can name the
                // first child that is missing.
                int i = R.id.articleDownloadBtn;
                Button button = (Button) ViewFinder.findChildViewById(view, R.id.articleDownloadBtn);
                if (button != null) {
                    i = R.id.articleDownloadSubtitleTv;
                    ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.articleDownloadSubtitleTv);
                    if (scaledExcerptTextView != null) {
                        i = R.id.articleDownloadTitleTv;
                        ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findChildViewById(view, R.id.articleDownloadTitleTv);
                        if (scaledHeadlineTextView != null) {
                            // The root view itself is cast to ConstraintLayout, so the download
                            // layout's root must be one.
                            return new DownloadBinding((ConstraintLayout) view, button, scaledExcerptTextView, scaledHeadlineTextView);
                        }
                    }
                }
                // Reached when any of the three lookups returns null. For example, if the button
                // is found but the subtitle is not, i holds articleDownloadSubtitleTv and the
                // message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                // The text row needs only this one child, and its absence throws with that view's
                // resource name.
                ScaledExcerptTextView scaledExcerptTextView2 = (ScaledExcerptTextView) ViewFinder.findChildViewById(view, R.id.textContent);
                if (scaledExcerptTextView2 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textContent)));
                }
                return new ExcerptTextBinding((ConstraintLayout) view, scaledExcerptTextView2);
        }
    }

    public AttachmentItem(ArticleAttachment articleAttachment) {
        super();
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(articleAttachment, "articleAttachment");
        this.content = articleAttachment;
    }
}
