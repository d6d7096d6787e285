/*
 * Packs two no-argument callbacks for a VerticalVideosFragment into one Function0, chosen by kind.
 * One returns the startPosition integer from the fragment's arguments, or 0 when there are no
 * arguments. The other shows a bookmark snackbar with a localized message and the fragment's
 * navigation controller, and returns Unit.
 */
package net.sydalor.android.videos;

import android.os.BaseBundle;

import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import net.sydalor.android.databinding.FragmentVerticalVideosBinding;
import kotlin.Unit;
import net.sydalor.android.uiutil.BookmarkSnackbar;

public final class VideoCallback implements kotlin.jvm.functions.Function0 {
    // 0: reads the start position argument, otherwise shows the bookmark snackbar
    public final int kind;
    public final VerticalVideosFragment fragment;

    /**
     * kind is fixed at construction, so an instance always runs the same branch.
     */
    public VideoCallback(VerticalVideosFragment verticalVideosFragment, int i) {
        this.kind = i;
        this.fragment = verticalVideosFragment;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        switch (this.kind) {
            case 0:
                BaseBundle bundle = this.fragment.getArguments();
                if (bundle != null) {
                    // Bundle.getInt also returns 0 for an absent key, so a missing key and missing
                    // arguments give the same result.
                    i = bundle.getInt("startPosition");
                }
                return Integer.valueOf(i);
            default:
                VerticalVideosFragment verticalVideosFragment = this.fragment;
                FragmentVerticalVideosBinding binding = verticalVideosFragment.binding;
                // The snackbar is shown only while the binding exists, so nothing happens once the
                // view is gone.
                if (binding != null) {
                    String message = verticalVideosFragment.getString(R.string.bookmark_snackbar_text_video);
                    // Throws a NullPointerException that names getString if the lookup returned
                    // null.
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // The navigation controller is looked up from the fragment at call time, not
                    // cached.
                    BookmarkSnackbar.showBookmarkSnackbar(verticalVideosFragment, message, NavHostFragment.findNavController(verticalVideosFragment));
                }
                return Unit.INSTANCE;
        }
    }
}
