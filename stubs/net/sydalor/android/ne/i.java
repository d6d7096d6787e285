// Stands in for the unserved consent SDK: a list header of its screens (text property c_3)
package net.sydalor.android.ne;

import net.sydalor.android.adshield.l8;

public class i {
    public Object c_3 = new l8(1);
    public i(int kind) {
    }
}
