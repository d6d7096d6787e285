package net.sydalor.android.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;

import mnn.Android.R;
import androidx.fragment.app.Fragment;

/**
 * The comments preview's title styling, as the left-out merged util/DefaultLocation.kt holds it
 * (its styleCommentsTitle and hideViewById), under the name comments5.CustomViewProvider calls:
 * the count moves into the title ("Comments (12)"), which is centred in the app's title font.
 */
public final class DefaultLocation {
    private DefaultLocation() {
    }

    /** Hides the view of that id in the fragment's view; no view, or no such id, does nothing. */
    public static void hideViewById(Fragment fragment, int id) {
        View root = fragment.getView();
        View view = root != null ? root.findViewById(id) : null;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void styleCommentsTitle(Fragment fragment, ScreenSizeMode mode) {
        View root = fragment.getView();
        TextView commentCountText = root != null ? (TextView) root.findViewById(R.id.preview_comments_count) : null;
        // A missing view or text gives "(0)".
        CharSequence count = commentCountText != null ? commentCountText.getText() : null;
        String countText = count != null ? count.toString() : "(0)";
        // The separate count view is hidden, and the count appears inside the title instead.
        hideViewById(fragment, R.id.preview_comments_count);
        TextView textView = root != null ? (TextView) root.findViewById(R.id.preview_comments_title) : null;
        if (textView != null) {
            // The title's parent must be a RelativeLayout, or this cast throws.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textView.setText(textView.getContext().getString(R.string.via_foura_comments_title, countText));
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.ap_semi_condensed_bold));
            // Phones and portrait tablets get 24sp, landscape and large tablets 27sp.
            switch (mode) {
                case MOBILE:
                case TABLET_PORTRAIT:
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                    break;
                case TABLET_LANDSCAPE:
                case LARGE_TABLET:
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f);
                    break;
            }
            textView.setLineSpacing(0f, 1.2f);
            // Setting the params again asks for a new layout, so the centring takes effect.
            textView.setLayoutParams(params);
        }
    }
}
