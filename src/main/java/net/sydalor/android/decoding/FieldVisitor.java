package net.sydalor.android.decoding;

import net.sydalor.android.descriptors.HeaderEntry;
import net.sydalor.android.serialization.ContextHandler;

/**
 * Every callback names the HeaderEntry descriptor it applies to.
 */
public interface FieldVisitor {
    void visitEnd(HeaderEntry descriptor, int index, ContextHandler serializer, Object value);

    boolean visitField(HeaderEntry descriptor);

    void visitStart(HeaderEntry descriptor);
}
