/*
 * Data-binding implementation for a toolbar-and-web-view layout that performs no view updates. Its
 * constructor only forwards the three views to the base class. executeBindings just clears the
 * dirty flags under the lock.
 */
package net.sydalor.android.viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;

public final class WebToolbarBindingImpl extends WebToolbarBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Fifteen ids map to slots 1 through 15; for example, R.id.mainContent maps to slot 6.
        sparseIntArray.put(R.id.constraintLayoutToolBar, 1);
        sparseIntArray.put(R.id.navigation_icon, 2);
        sparseIntArray.put(R.id.imageNavIcon, 3);
        sparseIntArray.put(R.id.textTitle, 4);
        sparseIntArray.put(R.id.landing_boap_container, 5);
        sparseIntArray.put(R.id.mainContent, 6);
        sparseIntArray.put(R.id.sponsored_tag, 7);
        sparseIntArray.put(R.id.sponsoredContent, 8);
        sparseIntArray.put(R.id.article_author, 9);
        sparseIntArray.put(R.id.article_author_image, 10);
        sparseIntArray.put(R.id.share_icon, 11);
        sparseIntArray.put(R.id.line, 12);
        sparseIntArray.put(R.id.title_label, 13);
        sparseIntArray.put(R.id.article_by, 14);
        sparseIntArray.put(R.id.web_view, 15);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at 0 and nothing in this class sets it to anything else, so this
            // returns false unless outside code writes the public field.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public WebToolbarBindingImpl(View root, ConstraintLayout toolbarLayout, View mainContent, WebView webView) {
        super(root, toolbarLayout, mainContent, webView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are reset without being read, since there is no binding work to gate.
            this.mDirtyFlags = 0L;
        }
    }
}
