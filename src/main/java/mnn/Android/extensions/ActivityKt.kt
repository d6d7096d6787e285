@file:JvmName("ActivityKt")

package mnn.Android.extensions

import android.app.Activity

/**
 * Method to detect if an activity is translucent/transparent or not
 *
 * @receiver Activity obtained from Context
 * @return Boolean value
 */
fun Activity.isTranslucent(): Boolean {
    var translucent = false

    // Reads only windowIsTranslucent from the activity's theme; index 0 below refers to it.
    val attrs = this.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))

    if (attrs.length() > 0) {
        translucent = attrs.getBoolean(0, false)
    }

    // The typed array must be recycled after use, so the value is copied out first.
    attrs.recycle()

    return translucent
}
