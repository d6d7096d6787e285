/*
 * Exposes QValueSerializer's shared instance, also reachable as QValue.Companion.
 */
package net.sydalor.android.interpreter;

import kotlinx.serialization.KSerializer;

public final class QValueCompanion {

    public static final QValueCompanion shared = new QValueCompanion();

    public final KSerializer serializer() {
        return QValueSerializer.shared;
    }
}
