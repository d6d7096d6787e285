/*
 * List iterator over an immutable list, with two modes chosen by the constructor. Mode 0 reads
 * from an array buffer; mode 1 stands for a one-element list and returns the stored element. The
 * position c comes from superclass a. next reads and then advances c, previous steps c back and
 * then reads, and both throw NoSuchElementException when there is nothing to return.
 */
package net.sydalor.android.vt0;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class c extends a {
    // 0: walks an array buffer, 1: yields one element repeatedly
    public final int e;
    public final Object f;

    /**
     * i is the start position and i2 is passed to a as the size.
     */
    public c(Object[] buffer, int i, int i2) {
        super(i, i2, 0);
        this.e = 0;
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.f = buffer;
    }

    @Override
    public final Object next() {
        switch (this.e) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Example: from c = 2, next returns buffer[2] and leaves c at 3, so a following
                // previous returns buffer[2] again.
                Object obj = ((Object[]) this.f)[this.c];
                this.c++;
                return obj;
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.c++;
                return this.f;
        }
    }

    @Override
    public final Object previous() {
        switch (this.e) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.c--;
                return ((Object[]) this.f)[this.c];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.c--;
                return this.f;
        }
    }

    public c(Object element, int i) {
        // Passes 1 as the size for the single element; i is the start position.
        super(i, 1, 0);
        this.e = 1;
        this.f = element;
    }
}
