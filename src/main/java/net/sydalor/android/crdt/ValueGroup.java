/*
 * Payload backed by a Limit, which CRDTState.getGroupValue reads through getValue.
 */
package net.sydalor.android.crdt;

public interface ValueGroup extends Payload {

    Limit getValue();
}
