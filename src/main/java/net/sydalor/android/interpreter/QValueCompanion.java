package net.sydalor.android.interpreter;

import net.sydalor.android.serialization.Serializer;

/**
 * Hands out the custom QValue serializer, since QValue is an interface with several concrete
 * kinds.
 */
public final class QValueCompanion {

    public static final QValueCompanion shared = new QValueCompanion();

    public final Serializer serializer() {
        return QValueSerializer.shared;
    }
}
