/*
 * Defers one of three actions behind a no-argument function, chosen by variant. It can report a
 * gallery index with the gallery's internet flag to a callback, forward a number and an error code
 * through an n instance, or build an array of serial descriptors from a prefix and a list of
 * names. The general constructor takes variant last, and the three-argument constructor fixes it
 * at 2.
 */
package net.sydalor.android.carousel;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.gallery2.GalleryData;
import net.sydalor.android.gallery2.GalleryIndexAndHasInternet;
import kotlin.Unit;
import net.sydalor.android.pw0.n;
import kotlinx.serialization.descriptors.SerialDescriptor;
import net.sydalor.android.vu0.k;
import net.sydalor.android.xu0.y;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.ads8.s;

import okhttp3.internal.http2.ErrorCode;

public final class DispatchAction implements Function0 {
    public final int variant;
    public final int number;
    public final Object target;
    public final Object argument;

    public DispatchAction(Object obj, int i, Object obj2, int i2) {
        this.variant = i2;
        this.target = obj;
        this.number = i;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(new GalleryIndexAndHasInternet(this.number, ((GalleryData) this.argument).hasInternet));
                return Unit.INSTANCE;
            case 1:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // A null code stored in argument throws here, before anything is forwarded.
                    Intrinsics.checkNotNullParameter((ErrorCode) this.argument, "statusCode");
                    ((n) this.target).x.H(this.number, (ErrorCode) this.argument);
                } catch (IOException e) {
                    ((n) this.target).a(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                return Unit.INSTANCE;
            default:
                String prefix = (String) this.target;
                y descriptor = (y) this.argument;
                int i = this.number;
                SerialDescriptor[] headerEntryArr = new SerialDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    // Each name joins prefix and the i-th entry of descriptor.e with a dot, so
                    // prefix "item" with entries "a" and "b" and number 2 gives "item.a" and
                    // "item.b". number must not exceed the length of e, or indexing throws.
                    headerEntryArr[i2] = s.o(prefix + '.' + descriptor.e[i2], k.f, new SerialDescriptor[0]);
                }
                return headerEntryArr;
        }
    }

    public DispatchAction(int i, String str, y descriptor) {
        this.variant = 2;
        this.number = i;
        this.target = str;
        this.argument = descriptor;
    }
}
