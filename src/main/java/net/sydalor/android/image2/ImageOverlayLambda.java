package net.sydalor.android.image2;

import com.torvalix.app.core.common.model.image.ApImage;

import net.sydalor.android.ad.MessageSupplier;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.aw.n;
import net.sydalor.android.ew.j;
import net.sydalor.android.hw.a0;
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
        net.sydalor.android.rv.k requestBuilder = (net.sydalor.android.rv.k) obj;
        Intrinsics.checkNotNullParameter(requestBuilder, "requestBuilder");
        net.sydalor.android.qw.a diskCacheOptions = new net.sydalor.android.qw.g().e(n.b);
        Intrinsics.checkNotNullExpressionValue(diskCacheOptions, "diskCacheStrategy(...)");
        boolean z2 = this.skipListener;
        net.sydalor.android.qw.a it = requestBuilder.a((net.sydalor.android.qw.g) diskCacheOptions);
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
        net.sydalor.android.qw.a it2 = it.s(new j(str));
        Intrinsics.checkNotNullExpressionValue(it2, "signature(...)");
        net.sydalor.android.qw.a it3 = ((net.sydalor.android.rv.k) it2).k(this.overrideWidth, this.overrideHeight);
        Intrinsics.checkNotNullExpressionValue(it3, "override(...)");
        Integer num = this.rotationDegrees;
        if (num != null) {
            int intValue = num.intValue();
            Object obj2 = a0.c;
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
            net.sydalor.android.qw.a result = ((net.sydalor.android.rv.k) it3).x(new a0(intValue), true);
            Intrinsics.checkNotNullExpressionValue(result, "transform(...)");
            it3 = result;
        }
        // Both listeners are added only when skipListener is false. ImageRequestListener is added
        // first, then the one built from contentDescription.
        if (!z2) {
            it3 = ((net.sydalor.android.rv.k) it3).F(new ImageRequestListener());
            Intrinsics.checkNotNullExpressionValue(it3, "listener(...)");
        }
        if (!z2) {
            it3 = ((net.sydalor.android.rv.k) it3).F(new com.lansano.otpublishers.headless.UI.extensions.a(1, null, new MessageSupplier(this.contentDescription, 8)));
            Intrinsics.checkNotNullExpressionValue(it3, "listener(...)");
        }
        return (net.sydalor.android.rv.k) it3;
    }
}
