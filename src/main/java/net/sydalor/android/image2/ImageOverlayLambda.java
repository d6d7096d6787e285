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

    public ImageOverlayLambda(ApImage apImage, Integer num, int i, int i2, Integer num2, boolean z, String str) {
        this.image = apImage;
        this.placeholderResId = num;
        this.overrideWidth = i;
        this.overrideHeight = i2;
        this.rotationDegrees = num2;
        this.skipListener = z;
        this.contentDescription = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        boolean z;
        RequestBuilder requestBuilder = (RequestBuilder) obj;
        Intrinsics.checkNotNullParameter(requestBuilder, "requestBuilder");
        BaseRequestOptions diskCacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Intrinsics.checkNotNullExpressionValue(diskCacheOptions, "diskCacheStrategy(...)");
        boolean z2 = this.skipListener;
        BaseRequestOptions it = requestBuilder.apply((RequestOptions) diskCacheOptions);
        Intrinsics.checkNotNullExpressionValue(it, "apply(...)");
        ApImage apImage = this.image;
        if (apImage != null) {
            str = apImage.url();
        } else {
            str = null;
        }
        // Without an image URL, the signature key falls back to the placeholder id as text. With
        // no id either, String.valueOf yields "null".
        if (str == null) {
            str = String.valueOf(this.placeholderResId);
        }
        BaseRequestOptions it2 = it.signature(new ObjectKey(str));
        Intrinsics.checkNotNullExpressionValue(it2, "signature(...)");
        BaseRequestOptions it3 = ((RequestBuilder) it2).override(this.overrideWidth, this.overrideHeight);
        Intrinsics.checkNotNullExpressionValue(it3, "override(...)");
        Integer num = this.rotationDegrees;
        if (num != null) {
            int intValue = num.intValue();
            if (apImage == null) {
                z = false;
            } else {
                // A missing image or ratio counts as not narrow, so the value is not doubled.
                Float ratio = apImage.ratio();
                z = ratio != null && ratio.floatValue() < 1.45f;
            }
            // Images narrower than the 1.45 ratio get twice the value
            if (z) {
                intValue *= 2;
            }
            // Example: rotationDegrees 90 with ratio 1.2 passes 180 here, and with ratio 1.5
            // passes 90.
            BaseRequestOptions result = ((RequestBuilder) it3).transform(new RoundedCorners(intValue));
            Intrinsics.checkNotNullExpressionValue(result, "transform(...)");
            it3 = result;
        }
        // Both listeners are added only when skipListener is false. ImageRequestListener is added
        // first, then the one built from contentDescription.
        if (!z2) {
            it3 = ((RequestBuilder) it3).listener(new ImageRequestListener());
            Intrinsics.checkNotNullExpressionValue(it3, "listener(...)");
        }
        if (!z2) {
            it3 = ((RequestBuilder) it3).listener(new ImageRequestListener(this.contentDescription));
            Intrinsics.checkNotNullExpressionValue(it3, "listener(...)");
        }
        return (RequestBuilder) it3;
    }
}
