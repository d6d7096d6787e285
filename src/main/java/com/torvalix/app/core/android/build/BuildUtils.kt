/*
 * isDebug returns the constant false for every build.
 */
package com.torvalix.app.core.android.build

import androidx.annotation.Keep

@Keep
fun isDebug(): Boolean {
    return false
}
