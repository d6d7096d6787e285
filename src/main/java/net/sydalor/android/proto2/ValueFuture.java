/*
 * A future completed through AbstractFuture that carries an integer uid set at construction.
 */
package net.sydalor.android.proto2;

import com.google.common.util.concurrent.AbstractFuture;

public final class ValueFuture extends AbstractFuture {
    public final int uid;

    public ValueFuture(int uid) {
        this.uid = uid;
    }
}
