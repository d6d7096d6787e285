/*
 * Abstract random-access list base whose constructor always passes false to the BaseList
 * constructor.
 */
package net.sydalor.android.proto2;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseList implements RandomAccess, Indexed {

    protected AbstractImmutableList() {
        super(false);
    }
}
