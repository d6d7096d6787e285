/*
 * Wraps an already inflated snackbar view into a binding once its messageText child is found. The
 * root is cast to FrameLayout, and getRoot returns it.
 */
package net.sydalor.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mnn.Android.R;

/**
 * Binding of network_retry_snackbar_layout, the top snackbar's content: its root and the message
 * text that carries the clickable action word.
 */
public final class NetworkRetrySnackbarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView messageText;

    public NetworkRetrySnackbarBinding(FrameLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    /**
     * Fails fast with a NullPointerException naming messageText's resource when that child is
     * absent, so no binding ever holds a null message view.
     */
    public static NetworkRetrySnackbarBinding bind(View rootView) {
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.messageText));
        }
        // The root must be a FrameLayout; another type fails this cast.
        return new NetworkRetrySnackbarBinding((FrameLayout) rootView, messageText);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
