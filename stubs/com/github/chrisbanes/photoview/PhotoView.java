package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView's PhotoView (com.github.chrisbanes.photoview, served only outside the
 * registries reached here): the gallery's full-screen photo, which the app uses as a plain image
 * view (found in its layout, then loaded with an image). The library's pinch and double-tap zoom
 * is not built: the photo shows unzoomed.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
