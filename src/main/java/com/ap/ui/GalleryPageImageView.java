/*
 * An ImageView with a pending flag that GalleryPage sets while an image request for the view is
 * counted, so each request adds to and removes from the page's pending count only once.
 */
package com.ap.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GalleryPageImageView extends ImageView {

    private boolean pending;

    public GalleryPageImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GalleryPageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryPageImageView(Context context) {
        super(context);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }
}
