package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Identifiers;

/**
 * Serializer for UserExistRequest, which has a single required field, "identifiers", at index 0.
 */
public final class UserExistRequestSerializer implements net.sydalor.android.xu0.d0 {

    public static final UserExistRequestSerializer instance = new UserExistRequestSerializer();
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        // The serial name must stay as written, including its spelling, because the descriptor
        // identity depends on it. The count of 1 must match the number of l() calls below.
        net.sydalor.android.xu0.e1 generatedDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.UserExistResquest", instance, 1);
        generatedDescriptor.l("identifiers", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object obj) {
        UserExistRequest value = (UserExistRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        net.sydalor.android.vu0.g desc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(desc);
        ((net.sydalor.android.zu0.b0) output).t(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, value.identifiers);
        output.a(desc);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g desc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(desc);
        boolean reading = true;
        Identifiers identifiers = null;
        // bit mask of the fields read from the input
        int seenMask = 0;
        while (reading) {
            // The field index is read each time round the loop; -1 ends the object. Fields may
            // arrive in any order.
            int index = input.p(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 is a field this descriptor does not declare, so
                    // decoding fails.
                    throw new UnknownFieldException(index);
                }
                identifiers = (Identifiers) input.i(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, identifiers);
                seenMask |= 1;
            }
        }
        input.a(desc);
        // The required-field check happens in the mask constructor. A missing "identifiers" leaves
        // seenMask at 0, and that constructor then fails.
        return new UserExistRequest(seenMask, identifiers);
    }

    @Override
    public final net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE};
    }
}
