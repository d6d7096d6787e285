/*
 * An empty class that the @Keep annotation keeps through code shrinking.
 */
package com.torvalix.app.migration

import androidx.annotation.Keep

@Keep
class TagPositions
