/*
 * Subclasses the platform Switch without adding or changing any behaviour.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class VFSwitch extends Switch {
    public VFSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
