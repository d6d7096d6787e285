package net.sydalor.android.ui4;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.torvalix.app.core.common.model.analytics.GtmModule;

import mnn.Android.R;
import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.common2.ModuleVisibilityListener;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.textview.ScalableTextView;

/**
 * Helpers of the list items and screens: the GTM module impression of an attached list item
 * (a pre-draw listener that marks the module seen once enough of it shows), the bookmark icon of
 * a row, the value of a LiveData that must be set, and the no-connection notice.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * Registers a pre-draw listener on the item's view that marks the module seen once at least a
     * fifth of it shows in its RecyclerView, then removes itself. The job it starts is cancelled
     * on detach through releaseGtmModule.
     */
    public static void trackModuleView(View view, GtmModule gtmModule, Object tracker) {
        BooleanRef seen = new BooleanRef();
        ObjectRef listenerHolder = new ObjectRef();
        ModuleVisibilityListener listener = new ModuleVisibilityListener(view, seen, gtmModule, (AnalyticsTracker) tracker, listenerHolder);
        listenerHolder.element = listener;
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static void trackModuleVisibility(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void trackImpression(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void trackView(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void trackModule(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void trackItemView(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void trackGtmModule(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void registerModuleImpression(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    public static void registerGtmModule(View view, GtmModule gtmModule, Object tracker) {
        trackModuleView(view, gtmModule, tracker);
    }

    /** Shows the full bookmark icon when bookmarked, the empty one otherwise. */
    public static void updateBookmarkIcon(ImageView bookmarkButton, boolean bookmarked) {
        bookmarkButton.setImageResource(bookmarked ? R.drawable.bookmark_full : R.drawable.bookmark_empty);
    }

    /** The value of the LiveData, which must be set. */
    public static <T> T requireValue(LiveData<T> liveData) {
        T value = liveData.getValue();
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("Required value was null.");
    }

    /** Tells the user that there is no connection. */
    public static void showNoConnection(Activity activity) {
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    /**
     * The display settings observer of a web page (zw.h.Y): hands the reader's current font sizes
     * to onFontSize now if the view is shown and again each time it is attached to a window, as
     * the font size screen may change them while the page is away.
     */
    public static void configureWebView(View view, Function1 onFontSize) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                onFontSize.invoke(ScalableTextView.getFontSize());
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
        if (view.isAttachedToWindow()) {
            onFontSize.invoke(ScalableTextView.getFontSize());
        }
    }
}
