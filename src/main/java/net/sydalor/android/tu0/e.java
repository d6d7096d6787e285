package net.sydalor.android.tu0;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.ads8.s;

public final class e implements Function1 {
    public final int b;
    public final f c;

    public e(f owner, int kind) {
        this.b = kind;
        this.c = owner;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.b;
        net.sydalor.android.vu0.a builder = (net.sydalor.android.vu0.a) o;
        switch (kind) {
            // Produces two elements, type then value, whose descriptor is named
            // kotlinx.serialization.Sealed< followed by owner.a.B() and >.
            case 0:
                {
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    net.sydalor.android.vu0.a.b(builder, "type", StringSerializer.b);
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    net.sydalor.android.vu0.a.b(builder, "type", StringSerializer.b);
                    f owner = this.c;
                    String valueName = "kotlinx.serialization.Sealed<" + owner.a.B() + ">";
                    kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters = new kotlinx.serialization.descriptors.SerialDescriptor[0];
                    // Kind 1 fills the value descriptor with one element per entry of owner.e.
                    e subclassBuilder = new e(owner, 1);
                    net.sydalor.android.vu0.a.b(builder, "value",
                            s.n(valueName, net.sydalor.android.vu0.i.c, typeParameters, subclassBuilder));
                    List annotations = owner.b;
                    Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                    // The descriptor carries owner.b as its annotations.
                    builder.b = annotations;
                    return Unit.INSTANCE;
                }
            // Any kind other than 0 runs this branch.
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Elements appear in owner.e's iteration order, each named by its key with that
                // serializer's descriptor.
                for (Map.Entry entry : (Set<Map.Entry>) this.c.e.entrySet()) {
                    net.sydalor.android.vu0.a.b(builder, (String) entry.getKey(), ((a) entry.getValue()).a());
                }
                return Unit.INSTANCE;
        }
    }
}
