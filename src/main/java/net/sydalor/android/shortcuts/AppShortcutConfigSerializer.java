package net.sydalor.android.shortcuts;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class AppShortcutConfigSerializer implements GeneratedSerializer {

    public static final AppShortcutConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        // The element indices 0 to 2 are all strings, so one serializer serves each of them.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void b(Encoder encoder, Object value) {
        AppShortcutConfig config = (AppShortcutConfig) value;
        Intrinsics.checkNotNullParameter(config, "value");
        String type = config.shortcutType;
        String destination = config.shortcutDestination;
        String label = config.shortcutLabel;
        SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(desc);
        // Empty (default) values are only written when the output asks for defaults.
        if (output.b(desc) || !Intrinsics.areEqual(label, "")) {
            ((Encoder) output).x(desc, 0, label);
        }
        if (output.b(desc) || !Intrinsics.areEqual(destination, "")) {
            ((Encoder) output).x(desc, 1, destination);
        }
        if (output.b(desc) || !Intrinsics.areEqual(type, "")) {
            ((Encoder) output).x(desc, 2, type);
        }
        // Closes the structure and must come after the last field is written.
        output.a(desc);
    }

    static {
        INSTANCE = new AppShortcutConfigSerializer();
        // The element count of 3 must match the three registrations below. Their order fixes the
        // indices used by b and c: 0 is label, 1 is destination, 2 is type.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.util.shortcuts.AppShortcutConfig", AppShortcutConfigSerializer.INSTANCE, 3);
        generatedDescriptor.l("shortcutLabel", true);
        generatedDescriptor.l("shortcutDestination", true);
        generatedDescriptor.l("shortcutType", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        SerialDescriptor desc = AppShortcutConfigSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(desc);
        String label = null;
        int readingMore = 1;
        // Bit 1, 2 or 4 is set when element 0, 1 or 2 is read. The constructor uses these bits to
        // fall back to "" for any field that is absent.
        int seenMask = 0;
        String destination = null;
        String type = null;
        while(readingMore != 0) {
            int index = input.p(desc);
            switch(index) {
                // -1 ends the loop, so fields may arrive in any order or not at all.
                case -1: {
                    readingMore = 0;
                    break;
                }
                case 0: {
                    label = input.j(desc, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    destination = input.j(desc, 1);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    type = input.j(desc, 2);
                    seenMask |= 4;
                    break;
                }
                default: {
                    // An index outside 0 to 2 throws instead of being skipped.
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.a(desc);
        // Example: input holding only a destination gives mask 2, so label and type become "".
        return new AppShortcutConfig(seenMask, label, destination, type);
    }
}
