package net.sydalor.android.decoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

/**
 * Every callback names the SerialDescriptor descriptor it applies to.
 */
public interface FieldVisitor {
    void visitEnd(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    boolean visitField(SerialDescriptor descriptor);

    void visitStart(SerialDescriptor descriptor);
}
