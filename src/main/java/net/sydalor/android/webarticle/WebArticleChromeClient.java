/*
 * Handles a WebView's fullscreen content and page titles for a host activity. onShowCustomView
 * lays the content view over the whole decor view, turns phones (not tablets) to landscape and
 * hides the system bars. onHideCustomView hides that view, turns phones back to portrait and shows
 * the bars again. customView is the state the two share, and onReceivedTitle passes each title on
 * to the callback.
 */
package net.sydalor.android.webarticle;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.android.screen.ScreenUtilsKt;

import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.views.ViewFinder;

public final class WebArticleChromeClient extends WebChromeClient {

    public final FragmentActivity hostActivity;
    public final WebArticleCallback titleCallback;
    /**
     * The last view given to onShowCustomView; it stays set and attached after hiding, until the
     * next show replaces it.
     */
    public View customView;

    public WebArticleChromeClient(FragmentActivity hostActivity, WebArticleCallback titleCallback) {
        this.hostActivity = hostActivity;
        this.titleCallback = titleCallback;
    }

    @Override
    public final void onHideCustomView() {
        View view = this.customView;
        if (view != null) {
            // Only hidden here, not removed from the decor view; the next onShowCustomView removes
            // it before adding its replacement.
            ViewFinder.hideView(view);
        }
        FragmentActivity hostActivity = this.hostActivity;
        Intrinsics.checkNotNullParameter(hostActivity, "<this>");
        // Tablets keep whatever orientation they had; only phones are forced back to portrait.
        if (!ScreenUtilsKt.isTabletScreen(hostActivity)) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intrinsics.checkNotNullParameter(hostActivity, "<this>");
        Window window = hostActivity.getWindow();
        // The system bars controller picks the window APIs of the SDK level it runs on.
        WindowInsetsControllerCompat actionController = new WindowInsetsControllerCompat(window, hostActivity.getWindow().getDecorView());
        // Bring the system bars back once fullscreen playback ends.
        actionController.show(519);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.titleCallback.invoke(title);
    }

    @Override
    public final void onShowCustomView(View webView, WebChromeClient.CustomViewCallback callback) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        FragmentActivity hostActivity = this.hostActivity;
        Window hostWindow = hostActivity.getWindow();
        View decorView = hostWindow != null ? hostWindow.getDecorView() : null;
        // When the decor view is not a FrameLayout, the view is still stored and shown but never
        // attached.
        FrameLayout frameLayout = decorView instanceof FrameLayout ? (FrameLayout) decorView : null;
        View view = this.customView;
        // Removing the previous view first keeps at most one custom view in the decor layout
        // across repeated shows.
        if (view != null && frameLayout != null) {
            frameLayout.removeView(view);
        }
        this.customView = webView;
        if (frameLayout != null) {
            frameLayout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (!ScreenUtilsKt.isTabletScreen(hostActivity)) {
            hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        View view2 = this.customView;
        if (view2 != null) {
            ViewFinder.showView(view2);
        }
        Window window = hostActivity.getWindow();
        WindowInsetsControllerCompat actionController = new WindowInsetsControllerCompat(window, hostActivity.getWindow().getDecorView());
        actionController.setSystemBarsBehavior(2);
        // Hides the same set of system bars, 519, that onHideCustomView shows again.
        actionController.hide(519);
    }
}
