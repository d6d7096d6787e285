package net.sydalor.android.viewproperty

import android.util.Property
import android.view.View

/**
 * A view attribute that an animation drives: the platform property to animate and the view's
 * current value of it (UiHelper's horizontal translation is one).
 */
interface ViewFloatProperty {

    fun property(): Property<*, *>

    fun getValue(view: View): Float
}
