/*
 * Abstract data-binding base that holds a toolbar ConstraintLayout, a mainContent view and a
 * WebView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebToolbarBinding extends ViewDataBinding {
    public final View mainContent;
    public final ConstraintLayout toolbarLayout;
    public final WebView webView;

    /**
     * The argument order is root, toolbarLayout, mainContent, webView, the same order the subclass
     * constructor forwards.
     */
    public WebToolbarBinding(View _root, ConstraintLayout toolbarLayout, View mainContent, WebView webView) {
        super((Object) null, _root, 0);
        this.toolbarLayout = toolbarLayout;
        this.mainContent = mainContent;
        this.webView = webView;
    }
}
