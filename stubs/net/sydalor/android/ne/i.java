// Stands in for the unserved consent SDK: a list header of its screens (text property title)
package net.sydalor.android.ne;

import net.sydalor.android.adshield.TextProperty;

public class i {
    public Object title = new TextProperty(1);
    public i(int kind) {
    }
}
