/*
 * Marker interface that extends Encoder without adding members.
 */
package net.sydalor.android.proto2;

public interface SchemaProvider extends Encoder {
}
