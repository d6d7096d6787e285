/*
 * Configures a Glide RequestBuilder for one image load and returns it. The builder gets no disk
 * caching and a signature keyed on the image URL or the placeholder resource id. It also gets a
 * fixed override size and an optional RoundedCorners transform whose radius doubles for images
 * with ratio below 1.45. ImageRequestListener instances are attached unless skipListener is set.
 */
package net.sydalor.android.image2;

import com.torvalix.app.core.common.model.image.ApImage;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import net.sydalor.android.imagerequest.ImageRequestListener;
import kotlin.jvm.functions.Function1;

public final class ImageOverlayLambda implements Function1 {
    public final ApImage image;
    public final Integer placeholderResId;
    public final int overrideWidth;
    public final int overrideHeight;
    public final Integer rotationDegrees;
    public final boolean skipListener;
    public final String contentDescription;

    public ImageOverlayLambda(ApImage apImage, Integer placeholderResId, int overrideWidth, int overrideHeight, Integer cornerRadius, boolean skipListener, String contentDescription) {
        this.image = apImage;
        this.placeholderResId = placeholderResId;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.rotationDegrees = cornerRadius;
        this.skipListener = skipListener;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        boolean z;
        RequestBuilder requestBuilder = (RequestBuilder) obj;
        // Throws NullPointerException naming requestBuilder when the argument is null, before any
        // option is applied.
        Intrinsics.checkNotNullParameter(requestBuilder, "requestBuilder");
        // DiskCacheStrategy.NONE keeps this load out of Glide's disk cache, so the signature below
        // affects only in-memory caching.
        BaseRequestOptions diskCacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Intrinsics.checkNotNullExpressionValue(diskCacheOptions, "diskCacheStrategy(...)");
        boolean skipListener = this.skipListener;
        BaseRequestOptions it = requestBuilder.apply((RequestOptions) diskCacheOptions);
        Intrinsics.checkNotNullExpressionValue(it, "apply(...)");
        ApImage apImage = this.image;
        if (apImage != null) {
            str = apImage.url();
        } else {
            str = null;
        }
        // With no image or no URL, the key falls back to String.valueOf(placeholderResId). For
        // example, id 42 gives the key "42", while a null id gives the string "null", so every
        // such load shares one key.
        if (str == null) {
            str = String.valueOf(this.placeholderResId);
        }
        // The ObjectKey becomes part of Glide's cache key, so a different URL does not reuse a
        // cached result made for another one.
        BaseRequestOptions signedOptions = it.signature(new ObjectKey(str));
        Intrinsics.checkNotNullExpressionValue(signedOptions, "signature(...)");
        // overrideWidth and overrideHeight are the pixel sizes Glide loads to, whatever size the
        // target measures.
        BaseRequestOptions options = ((RequestBuilder) signedOptions).override(this.overrideWidth, this.overrideHeight);
        Intrinsics.checkNotNullExpressionValue(options, "override(...)");
        // rotationDegrees holds the cornerRadius argument and is used only as the RoundedCorners
        // radius. A null value skips the transform entirely.
        Integer num = this.rotationDegrees;
        if (num != null) {
            int intValue = num.intValue();
            if (apImage == null) {
                z = false;
            } else {
                Float ratio = apImage.ratio();
                z = ratio != null && ratio.floatValue() < 1.45f;
            }
            // Images narrower than the 1.45 ratio get twice the value
            if (z) {
                // Example: radius 8 with ratio 1.2 becomes 16. A ratio of exactly 1.45, a null
                // ratio or a null image keeps 8, because the test is strict.
                intValue *= 2;
            }
            BaseRequestOptions result = ((RequestBuilder) options).transform(new RoundedCorners(intValue));
            Intrinsics.checkNotNullExpressionValue(result, "transform(...)");
            options = result;
        }
        // When skipListener is true, no ImageRequestListener is attached.
        if (!skipListener) {
            options = ((RequestBuilder) options).listener(new ImageRequestListener());
            Intrinsics.checkNotNullExpressionValue(options, "listener(...)");
        }
        if (!skipListener) {
            options = ((RequestBuilder) options).listener(new ImageRequestListener(this.contentDescription));
            Intrinsics.checkNotNullExpressionValue(options, "listener(...)");
        }
        return (RequestBuilder) options;
    }
}
