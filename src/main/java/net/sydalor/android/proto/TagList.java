/*
 * ProtoList subtype adding no members; AdRequest declares its tag field with it.
 */
package net.sydalor.android.proto;

public interface TagList extends ProtoList {
}
