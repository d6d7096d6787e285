/*
 * Describes one of two pooled array kinds picked by an integer: type 0 means byte arrays with
 * one-byte elements, and any other value means int arrays with four-byte elements.
 */
package net.sydalor.android.pool;

public final class ArrayPoolType {

    public final int arrayType;

    public ArrayPoolType(int type) {
        this.arrayType = type;
    }

    /**
     * Gives an element count, not bytes. The cast follows the type, so an array of the other kind
     * throws ClassCastException.
     */
    public int getSize(Object obj) {
        switch(this.arrayType) {
            case 0:
                return ((byte[]) obj).length;
            default:
                return ((int[]) obj).length;
        }
    }

    public int getElementSize() {
        switch(this.arrayType) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public String getName() {
        switch (this.arrayType) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
