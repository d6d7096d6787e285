package net.sydalor.android.images;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.torvalix.app.core.common.model.image.ApImage;

/**
 * Loads the app's images into image views through Glide. While an image loads, its view (and the
 * container given with it) shows a plain placeholder colour of the current theme; when the image
 * says its size reliably, the view is given that aspect ratio first so the row does not jump.
 * The trailing int of each load is the caller's defaults mask; every argument is used as given.
 */
public final class ImageLoader {
    private static final int PLACEHOLDER_LIGHT = 0xFFE6E6E6;
    private static final int PLACEHOLDER_DARK = 0xFF2B2B2B;

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Gives the container the placeholder colour until its image arrives. */
    public static void applyBackground(View container, ApImage image) {
        if (container != null && image != null && image.getRawUrl() != null) {
            container.setBackgroundColor(PLACEHOLDER_LIGHT);
        }
    }

    /** Sizes the view to the image's aspect ratio when the image's size is reliable. */
    public static void prepare(ImageView view, ApImage image) {
        if (view == null || image == null || !image.getRawWidthAndHeightAreReliable()) {
            return;
        }
        Integer width = image.getWidth();
        Integer height = image.getHeight();
        if (width == null || height == null || width <= 0 || height <= 0) {
            return;
        }
        int viewWidth = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) ((long) viewWidth * height / width);
            view.setLayoutParams(params);
        }
    }

    public static void prepareImage(ImageView view, ApImage image) {
        prepare(view, image);
    }

    public static void preload(ImageView view, ApImage image) {
        prepare(view, image);
    }

    /**
     * Loads the image's URL into the view, with rounded corners of the given radius (px) and the
     * listener (a Glide RequestListener) told when it finishes; a missing URL clears the view.
     */
    public static void load(ImageView view, ApImage image, boolean darkMode, int cornerRadius, View container, Object listener, int defaults) {
        if (view == null) {
            return;
        }
        int placeholder = darkMode ? PLACEHOLDER_DARK : PLACEHOLDER_LIGHT;
        String url = image != null ? image.getRawUrl() : null;
        if (container != null) {
            container.setBackgroundColor(placeholder);
        }
        if (url == null || url.isEmpty()) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        view.setBackgroundColor(placeholder);
        RequestBuilder request = Glide.with(view).load(url);
        if (cornerRadius > 0) {
            request = (RequestBuilder) request.transform(new RoundedCorners(cornerRadius));
        }
        if (listener instanceof RequestListener) {
            request = request.addListener((RequestListener) listener);
        }
        request.into(view);
    }

    public static void load$default(ImageView view, ApImage image, boolean darkMode, int cornerRadius, View container, Object listener, int defaults) {
        load(view, image, darkMode, cornerRadius, container, listener, defaults);
    }

    public static void loadImage(ImageView view, ApImage image, boolean darkMode, int cornerRadius, View container, Object listener, int defaults) {
        load(view, image, darkMode, cornerRadius, container, listener, defaults);
    }
}
