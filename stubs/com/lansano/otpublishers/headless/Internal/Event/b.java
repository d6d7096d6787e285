// Stands in for the unserved consent SDK: a UI event of its screens (a type, a sub-type and the
// event's name in d), handed to the screens' event listener.
package com.lansano.otpublishers.headless.Internal.Event;

public final class b {
    public final int a;
    public final int b;
    public String d;

    public b(int type, int subType) {
        this.a = type;
        this.b = subType;
    }
}
