// Stands in for the unserved consent SDK: a list header of its screens (text property c_3)
package net.sydalor.android.ne;

import net.sydalor.android.adshield.TextProperty;

public class i {
    public Object c_3 = new TextProperty(1);
    public i(int kind) {
    }
}
