/*
 * Holds the views of a CoordinatorLayout-rooted screen: layouts, frames, compose views, a banner
 * view, a web view and a consentBinding object of type h. All fourteen are set once in the
 * constructor. The named getters below are aliases over these fields, so the same view can be
 * reached both by its field and by a getter. Changing which view a getter returns means editing
 * only that getter.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import androidx.viewbinding.ViewBinding;

public final class LargeAdBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout constraintLayout;
    public final LinearLayoutCompat linearLayout;
    public final View placeholderView;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final ComposeView firstComposeView;
    public final ComposeView secondComposeView;
    public final POBBannerView bannerView;
    public final FrameLayout bannerFrame;
    public final ComposeView adComposeView;
    public final com.lansano.otpublishers.headless.databinding.h consentBinding;
    public final TraceableWebView webView;
    public final FrameLayout webFrame;

    /**
     * Arguments match the field declarations one for one, so callers must supply them in that
     * order.
     */
    public LargeAdBinding(CoordinatorLayout root, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayout, View placeholderView, FrameLayout firstFrame, FrameLayout secondFrame, ComposeView firstComposeView, ComposeView secondComposeView, POBBannerView bannerView, FrameLayout bannerFrame, ComposeView adComposeView, com.lansano.otpublishers.headless.databinding.h consentBinding, TraceableWebView webView, FrameLayout webFrame) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.placeholderView = placeholderView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstComposeView = firstComposeView;
        this.secondComposeView = secondComposeView;
        this.bannerView = bannerView;
        this.bannerFrame = bannerFrame;
        this.adComposeView = adComposeView;
        this.consentBinding = consentBinding;
        this.webView = webView;
        this.webFrame = webFrame;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The loading view (R.id.loading). */
    public final FrameLayout getLoading() {
        // Backed by secondFrame, so this returns the same FrameLayout that field exposes.
        return this.secondFrame;
    }

    /** The page-not-found view (R.id.pageNotFound). */
    public final ComposeView getPageNotFound() {
        // Backed by secondComposeView.
        return this.secondComposeView;
    }

    /** The article page's container (R.id.webviewContainer). */
    public final FrameLayout getArticleContent() {
        // Backed by webFrame, not by webView itself.
        return this.webFrame;
    }

    /** The native comments' view (R.id.native_comments). */
    public final ComposeView getComposeViewCommentsList() {
        // Backed by firstComposeView.
        return this.firstComposeView;
    }

    /** The comments' overlay (R.id.comments_overlay_background_50_percent). */
    public final View getRecycleViewCommentsList() {
        // Backed by placeholderView and typed as a plain View.
        return this.placeholderView;
    }

    /** The toolbar (R.id.toolbar). */
    public final com.lansano.otpublishers.headless.databinding.h getToolbar() {
        // Backed by the consentBinding field, so this returns that object rather than a view.
        return this.consentBinding;
    }

    /** The share sheet's view (R.id.shareSheetComposeView), shown over the page. */
    public final ComposeView getTopBanner() {
        // Backed by adComposeView.
        return this.adComposeView;
    }
}
