package net.sydalor.android.videos;

import android.os.BaseBundle;

import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.graphql.BaseHeadlineViewHolder;
import kotlin.Unit;
import net.sydalor.android.uiutil.BookmarkSnackbar;

/**
 * One callback class for two fragment actions, selected by kind.
 */
public final class VideoCallback implements kotlin.jvm.functions.Function0 {
    // 0: reads the start position argument, otherwise shows the bookmark snackbar
    public final int kind;
    public final VerticalVideosFragment fragment;

    public VideoCallback(VerticalVideosFragment verticalVideosFragment, int i) {
        this.kind = i;
        this.fragment = verticalVideosFragment;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.fragment.g_2;
                // Without arguments the start position defaults to 0.
                if (bundle != null) {
                    i = bundle.getInt("startPosition");
                }
                return Integer.valueOf(i);
            default:
                VerticalVideosFragment verticalVideosFragment = this.fragment;
                BaseHeadlineViewHolder baseHeadlineViewHolder = verticalVideosFragment.binding;
                // The snackbar is shown only while the binding and its layout exist, so nothing
                // happens once the view is gone.
                if (baseHeadlineViewHolder != null && baseHeadlineViewHolder.layout != null) {
                    String message = net.sydalor.android.w6.a.c(R.string.bookmark_snackbar_text_video, verticalVideosFragment.W());
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    BookmarkSnackbar.showBookmarkSnackbar(verticalVideosFragment, message, net.sydalor.android.c20.b.q(verticalVideosFragment));
                }
                return Unit.INSTANCE;
        }
    }
}
