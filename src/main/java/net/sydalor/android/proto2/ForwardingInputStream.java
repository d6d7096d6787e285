/*
 * Base class for input stream wrappers whose single-array read goes straight to the wrapped
 * stream.
 */
package net.sydalor.android.proto2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ForwardingInputStream extends FilterInputStream {

    public ForwardingInputStream(InputStream in) {
        super(in);
    }

    /**
     * FilterInputStream would route this call through read(b, 0, b.length) on this object. Calling
     * in.read directly means a subclass override of the three-argument read is not used for this
     * call.
     */
    @Override
    public int read(byte[] b) throws IOException {
        return this.in.read(b);
    }

}
