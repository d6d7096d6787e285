/*
 * Root type of decoded query values; decoding always goes through QValueSerializer.
 */
package net.sydalor.android.interpreter;

import kotlinx.serialization.Serializable;

@Serializable(with = QValueSerializer.class)
public interface QValue {

    QValueCompanion Companion = QValueCompanion.shared;
}
