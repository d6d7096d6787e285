/*
 * List with the RandomAccess marker; withCapacity returns a ProtoList for a given capacity.
 */
package net.sydalor.android.proto;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList withCapacity(int i);
}
