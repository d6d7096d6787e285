/*
 * Carries typed references to the attachment row's button, its two text views and the layout that
 * encloses them. Nothing is looked up here: whoever builds the binding must pass views already
 * found, and getRoot returns the enclosing layout unchanged.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;

/** The views of an article's attachment row (layout article_download_item). */
public final class DownloadBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button articleDownloadBtn;
    public final ScaledExcerptTextView articleDownloadSubtitleTv;
    public final ScaledHeadlineTextView articleDownloadTitleTv;

    /**
     * Arguments are stored as given, with no null or type checks, so a null passed here surfaces
     * only when a caller touches that field.
     */
    public DownloadBinding(ConstraintLayout rootView, Button articleDownloadBtn,
            ScaledExcerptTextView articleDownloadSubtitleTv, ScaledHeadlineTextView articleDownloadTitleTv) {
        this.rootView = rootView;
        this.articleDownloadBtn = articleDownloadBtn;
        this.articleDownloadSubtitleTv = articleDownloadSubtitleTv;
        this.articleDownloadTitleTv = articleDownloadTitleTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
